/*
 * Handler that rejects, before any output is sent, every request lacking an X-CSRF header.
 */
package com.github.zalmefen.in;

public class CSRFHandler extends Handler {

  public CSRFHandler() {
    with((req, res) -> {
      // Only the header's presence is checked; its value is ignored.
      if (req.getValue("X-CSRF") == null) {
        throw new RuntimeException(
                "X-CSRF header was not found. To prevent CSRF attck please set the X-CSRF header");
      }
    });
  }

}
