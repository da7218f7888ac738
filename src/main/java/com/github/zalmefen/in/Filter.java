/*
 * A check run on each request before output; throwing aborts handling.
 */
package com.github.zalmefen.in;

import org.simpleframework.http.Request;
import org.simpleframework.http.Response;

public interface Filter {
    public void doFilter(Request req, Response res);
}
