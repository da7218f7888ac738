/*
 * Runs handlers in memory with TestRequest and TestResponse instead of a server. It also checks
 * that raw cookie reads and writes throw UnsupportedOperationException.
 */
package com.github.zalmefen.in.test;

import static com.github.zalmefen.in.out.Text.text;
import static org.junit.Assert.assertEquals;

import com.github.zalmefen.in.handler.Handler;

import org.junit.Test;
import org.simpleframework.http.Cookie;

public class TestKitTest {

	@Test
	public void runsHandlerInMemory() {
		TestResponse res = TestResponse.res();
		// With no parameters both fields stay null, giving "[null,null]".
		new www.Index().set(TestRequest.req(), res).handle();
		assertEquals("[null,null]", res.getResponse());
	}

	@Test(expected = UnsupportedOperationException.class)
	public void rawCookieReadIsRefused() {
		new Handler() {
			{
				out = () -> text(getCookie("c"));
			}
		}.set(TestRequest.req(), TestResponse.res()).handle();
	}

	@Test(expected = UnsupportedOperationException.class)
	public void rawCookieWriteIsRefused() {
		new Handler() {
			{
				// The exception is expected during construction, because the initializer calls
				// setCookie before handle is ever reached.
				setCookie(new Cookie("c", "1"));
			}
		};
	}

}
