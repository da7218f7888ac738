/*
 * Handler whose one filter throws when the request has no X-CSRF header, so the body is never
 * written and InContainer answers 500.
 */
package com.github.zalmefen.in.handler;

import org.simpleframework.http.Request;
import org.simpleframework.http.Response;

public class CSRFHandler extends Handler {

	public CSRFHandler() {
		with((req, res) -> {
			if (req.getValue("X-CSRF") == null) {
				throw new RuntimeException(
						"X-CSRF header was not found. To prevent CSRF attck please set the X-CSRF header");
			}
		});
	}

}
