/*
 * Routes each HTTP request to a handler class named after the request path, loads it by
 * reflection, then runs set, handle and close on it. A RedirectException from any of those steps
 * becomes a 303 with a Location header. Any other exception sets 500 and is logged; when debug
 * logging is on, its stack trace is also printed into the response body before the response is
 * closed.
 */
package com.github.zalmefen.in;

import com.github.zalmefen.in.handler.AbstractHandler;

import java.io.IOException;

import org.simpleframework.http.Request;
import org.simpleframework.http.Response;
import org.simpleframework.http.Status;
import org.simpleframework.http.core.Container;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class InContainer implements Container {

	static final Logger log = LoggerFactory.getLogger(InContainer.class);

	@Override
	public void handle(Request req, Response res) {
		try {
			loadHandler(getHandlerName(req)).set(req, res).handle().close();
		} catch (RedirectException redirect) {
			redirect(res, redirect.getTo());
		} catch (Exception e) {
			res.setStatus(Status.INTERNAL_SERVER_ERROR);
			logError(req, e, res);
			close(res);
		}
	}

	private void close(Response res) {
		try {
			res.close();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	private String getHandlerName(Request req)  {
		return "www" + req.getPath().getPath().replaceAll("/", ".") + "Index";
	}

	private AbstractHandler loadHandler(String name) throws ClassNotFoundException {
		try {
			return Class.forName(name, false, InContainer.class.getClassLoader())
					.asSubclass(AbstractHandler.class)
					.newInstance();
		} catch (InstantiationException | IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	private void logError(Request req, Exception e, Response res) {
		try {
			log.error("error serviing request:\n " + req, e);
			if (log.isDebugEnabled()) {
				e.printStackTrace(res.getPrintStream());
			}
		} catch (IOException ex) {
			throw new RuntimeException(ex);
		}
	}

	private void redirect(Response res, String to) {
		try {
			res.setStatus(Status.SEE_OTHER);
			res.setValue("Location", to);
			res.close();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
	

}
