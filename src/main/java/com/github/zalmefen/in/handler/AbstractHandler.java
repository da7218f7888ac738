/*
 * Base of request handlers: set stores the request and response and calls the subclass's init,
 * then handle runs the filters in the order they were added before writing the body and content
 * type from the out supplier. Subclasses add filters in their constructors through with, and must
 * assign out before handle, because sendResponse calls out.get() without a check.
 */
package com.github.zalmefen.in.handler;

import com.github.zalmefen.in.RedirectException;
import com.github.zalmefen.in.out.Out;

import java.io.IOException;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.LinkedList;
import java.util.List;
import java.util.function.Supplier;

import org.simpleframework.http.Cookie;
import org.simpleframework.http.Request;
import org.simpleframework.http.Response;

public abstract class AbstractHandler {

	@Target(ElementType.FIELD)
	@Retention(RetentionPolicy.RUNTIME)
	public @interface In {
	}

	private final List<Filter> filters;
	protected Supplier<Out> out;
	protected Request req;
	protected Response res;

	public AbstractHandler() {
		this.filters = new LinkedList<>();
	}

	public Response handle() {
		invokeFilters();
		sendResponse();
		return res;
	}

	public final AbstractHandler set(Request req, Response res) {
		this.req = req;
		this.res = res;
		init();
		return this;
	}

	private void invokeFilters() {
		for (Filter filter : filters) {
			filter.doFilter(req, res);
		}
	}

	private void sendResponse() {
		try {
			Out o = out.get();
			res.setContentType(o.getContentType());
			res.getOutputStream().write(o.getBytes());
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	protected String getCookie(String name) {
		Cookie cookie = req.getCookie(name);
		return cookie == null ? null : cookie.getValue();
	}

	protected abstract void init();

	/**
	 * Always throws, so the generic return type only serves to let a caller write return
	 * redirect(url) in a method of any return type.
	 */
	protected <T> T redirect(String url) {
		throw new RedirectException(url);
	}

	protected void setCookie(Cookie cookie) {
		res.setCookie(cookie);
	}

	protected void with(Filter filter) {
		filters.add(filter);
	}

}
