/*
 * Base for request handlers. set binds one request and response and then runs the subclass init
 * hook. handle runs every registered filter in the order added, then asks the out supplier for an
 * output and sends it. Redirects are signalled by throwing RedirectException instead of writing to
 * the response.
 */
package com.github.zalmefen.in;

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

  /**
   * Filters return nothing, so a filter can only stop the request by throwing; the exception
   * leaves handle before any output is sent.
   */
  private final List<Filter> filters = new LinkedList<>();

  /**
   * Must be set before handle is called; the supplier is invoked once per handle, after all
   * filters pass.
   */
  protected Supplier<Out> out;

  protected Request req;
  protected Response res;

  protected String getCookie(final String name) {
    final Cookie cookie = req.getCookie(name);
    // Yields null when the request carries no cookie of that name.
    return cookie == null ? null : cookie.getValue();
  }

  public void handle() {
    for (final Filter filter : filters) {
      filter.doFilter(req, res);
    }
    out.get().send(req, res);
  }

  protected abstract void init();

  protected void redirect(final String url) {
    throw new RedirectException(url);
  }

  /**
   * Final so req and res are always assigned before init reads them; returning this allows
   * set(req, res).handle().
   */
  public final AbstractHandler set(final Request req, final Response res) {
    this.req = req;
    this.res = res;
    init();
    return this;
  }

  protected void setCookie(final Cookie cookie) {
    res.setCookie(cookie);
  }

  protected void with(final Filter filter) {
    filters.add(filter);
  }

  /**
   * Marker read by reflection while running, which is why it needs RUNTIME retention.
   */
  @Target(ElementType.FIELD)
  @Retention(RetentionPolicy.RUNTIME)
  public @interface In {

  }

}
