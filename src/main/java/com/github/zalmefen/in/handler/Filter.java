/*
 * Check run on each request before a handler writes its body; throwing aborts the request.
 */
package com.github.zalmefen.in.handler;

import org.simpleframework.http.Request;
import org.simpleframework.http.Response;

public interface Filter {

	void doFilter(Request req, Response res);

}
