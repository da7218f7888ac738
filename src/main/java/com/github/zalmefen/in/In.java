/*
 * Starts the HTTP server: use only stores the port, and start binds a Simple socket connection on
 * it whose container hands every request to an InContainer, wrapping a bind failure as an
 * unchecked exception.
 */
package com.github.zalmefen.in;

import java.io.IOException;
import java.net.InetSocketAddress;

import org.simpleframework.http.core.ContainerServer;
import org.simpleframework.transport.connect.SocketConnection;

/**
 * The application
 */
public class In {

	private final int port;

	public static In use(int port) {
		return new In(port);
	}

	private In(int port) {
		this.port = port;
	}

	public void start() {
		try {
			new SocketConnection(new ContainerServer(new InContainer())).connect(new InetSocketAddress(port));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	
}
