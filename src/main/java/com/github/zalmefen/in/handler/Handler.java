/*
 * Handler that, during init, fills each @In field declared on the concrete class from the request
 * parameter of the same name, and keeps cookies as JSON. A String field takes the raw text; other
 * types go through Gson, so a parameter 42 on an int field stores 42. The single-argument cookie
 * methods throw, so cookies go through Gson both ways, and written cookies get the maximum expiry.
 */
package com.github.zalmefen.in.handler;

import com.google.gson.Gson;

import java.lang.reflect.Field;

import org.simpleframework.http.Cookie;
import org.simpleframework.http.Request;

public abstract class Handler extends AbstractHandler {

	private final static Gson gson = new Gson();

	private void setFieldValue(Field field, Request req) {
		field.setAccessible(true);
		setFieldValue(field, req.getParameter(field.getName()), field.getType());
	}

	/**
	 * A missing parameter gives null, which object fields accept but primitive fields reject,
	 * surfacing as the RuntimeException here.
	 */
	private void setFieldValue(Field field, String val, Class<?> type) {
		try {
			if (type.equals(String.class)) {
				field.set(this, val);
			} else {
				field.set(this, gson.fromJson(val, type));
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	protected String getCookie(String name) {
		throw new UnsupportedOperationException("use getCookie(String name, Class<T> type)");
	}

	protected <T> T getCookie(String name, Class<T> type) {
		return gson.fromJson(super.getCookie(name), type);
	}

	@Override
	protected void init() {
		try {
			for (Field field : getClass().getDeclaredFields()) {
				if (field.getAnnotation(In.class) != null) {
					setFieldValue(field, req);
				}
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	protected void setCookie(Cookie cookie) {
		throw new UnsupportedOperationException("use setCookie(String name, Object val)");
	}

	protected void setCookie(String name, Object val) {
		Cookie cookie = new Cookie(name, gson.toJson(val));
		cookie.setExpiry(Integer.MAX_VALUE);
		super.setCookie(cookie);
	}

}
