/*
 * Handler that fills @In fields from request parameters during init and stores cookies as JSON
 * through one shared Gson. The base class's plain string cookie methods throw here, so every
 * cookie value is JSON-encoded on write and JSON-decoded on read.
 */
package com.github.zalmefen.in;

import com.google.gson.Gson;

import java.lang.reflect.Field;

import org.simpleframework.http.Cookie;
import org.simpleframework.http.Request;

public abstract class Handler extends AbstractHandler {

  private static final Gson gson = new Gson();

  @Override
  protected String getCookie(final String name) {
    throw new UnsupportedOperationException("use getCookie(String name, Class<T> type)");
  }

  protected <T> T getCookie(final String name, final Class<T> type) {
    // A missing cookie gives a null string, which Gson turns into a null result.
    return gson.fromJson(super.getCookie(name), type);
  }

  @Override
  protected void init() {
    try {
      // getDeclaredFields covers only this class's own fields, not inherited ones. Each @In field
      // takes the request parameter with the same name: a String raw, any other type as JSON.
      for (final Field field : getClass().getDeclaredFields()) {
        if (field.getAnnotation(In.class) != null) {
          setFieldValue(field, req);
        }
      }
    } catch (final Exception e) {
      // init cannot declare checked exceptions, so reflection and parse failures are rethrown
      // unchecked.
      throw new RuntimeException(e);
    }
  }

  @Override
  protected void setCookie(final Cookie cookie) {
    throw new UnsupportedOperationException("use setCookie(String name, Object val)");
  }

  protected void setCookie(final String name, final Object val) {
    final Cookie cookie = new Cookie(name, gson.toJson(val));
    // The largest int expiry keeps the cookie for as long as the client allows.
    cookie.setExpiry(Integer.MAX_VALUE);
    super.setCookie(cookie);
  }

  private void setFieldValue(final Field field, final Request req) throws Exception {
    field.setAccessible(true);
    // An absent parameter gives null; for a primitive field, field.set then throws and init
    // rethrows it.
    final String val = req.getParameter(field.getName());
    // For example, age=42 goes into an int field as the parsed JSON number 42, while a String
    // field receives "42" as is, with no JSON quoting needed.
    field.set(this,
        field.getType().equals(String.class) ? val : gson.fromJson(val, field.getType()));
  }

}
