/*
 * Starts one server on a free local port before any test runs. Each test then sends real HTTP GETs
 * to it and checks the status, content type, headers and bodies that the www handlers produce for
 * each path.
 */
package com.github.zalmefen.in;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Runs the handlers under src/test/java/www through a real server.
 */
public class InTest {

	private static int port;

	@BeforeClass
	public static void start() throws IOException {
		// Binding port 0 makes the OS pick a free port. The socket is closed at once so the server
		// can bind that same port.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		In.use(port).start();
	}

	private static HttpURLConnection get(String path, String... headers) throws IOException {
		HttpURLConnection con = (HttpURLConnection) new URL("http://127.0.0.1:" + port + path).openConnection();
		// Redirects are not followed, so the 303 and its Location header stay visible to the test.
		con.setInstanceFollowRedirects(false);
		// Headers come as name, value pairs, so the array needs an even length for headers[i + 1]
		// to exist.
		for (int i = 0; i < headers.length; i += 2) {
			con.setRequestProperty(headers[i], headers[i + 1]);
		}
		return con;
	}

	private static String body(HttpURLConnection con) throws IOException {
		try (Scanner scanner = new Scanner(con.getInputStream(), "UTF-8")) {
			// The \\A delimiter matches only at the start of input, so next() returns the whole
			// body as one token.
			return scanner.useDelimiter("\\A").next();
		}
	}

	@Test
	public void fillsInFieldsAndAnswersJson() throws IOException {
		HttpURLConnection con = get("/?name=bob&nums=" + URLEncoder.encode("[1,2]", "UTF-8"));
		assertEquals(200, con.getResponseCode());
		assertEquals("application/json", con.getContentType());
		// The numbers come back as 1.0 and 2.0, which shows that the nums parameter was parsed
		// from JSON into doubles before being echoed.
		assertEquals("[\"bob\",[1.0,2.0]]", body(con));
	}

	@Test
	public void answers500ForMissingHandlerBadJsonOrMissingPrimitive() throws IOException {
		assertEquals(500, get("/nope/").getResponseCode());
		assertEquals(500, get("/?nums=oops").getResponseCode());
		// count is an int field, so a request without the parameter answers 500 instead of leaving
		// it at 0.
		assertEquals(500, get("/count/").getResponseCode());
		assertEquals("3", body(get("/count/?count=3")));
	}

	@Test
	public void csrfFilterNeedsHeader() throws IOException {
		assertEquals(500, get("/csrf/").getResponseCode());
		HttpURLConnection con = get("/csrf/", "X-CSRF", "1");
		assertEquals(200, con.getResponseCode());
		assertEquals("ok", body(con));
	}

	@Test
	public void redirectAnswers303() throws IOException {
		HttpURLConnection con = get("/redirect/");
		assertEquals(303, con.getResponseCode());
		assertEquals("/there", con.getHeaderField("Location"));
	}

	@Test
	public void cookieIsSetAsJsonAndReadBack() throws IOException {
		// Only the name=value part before the first ';' is kept and sent back as the Cookie
		// header. The value is raw JSON, including the space.
		String cookie = get("/cookie/").getHeaderField("Set-Cookie").split(";")[0];
		assertEquals("c=[\"a b\",\"c\"]", cookie);
		assertEquals("[\"a b\",\"c\"]", body(get("/cookie/", "Cookie", cookie)));
	}

}
