/*
 * Response body that serializes one object to JSON with a shared Gson each time its text is
 * requested, sent as application/json.
 */
package com.github.zalmefen.in;

import com.google.gson.Gson;

import java.util.function.Supplier;

public class Json<T> extends Textual {

  public static <T> Json<T> json(final Supplier<T> obj) {
    // The supplier is called here at once, not when the response is sent.
    return json(obj.get());
  }

  public static <T> Json<T> json(final T obj) {
    return new Json<>(obj);
  }

  private static final Gson gson = new Gson();
  private final T obj;

  /**
   * Private, so instances come only from the json factories.
   */
  private Json(final T obj) {
    this.obj = obj;
  }

  @Override
  protected String getContentType() {
    return "application/json";
  }

  @Override
  protected String getText() {
    return gson.toJson(obj);
  }

}
