/*
 * Holds one string as plain-text content; instances come only from the static text() factory,
 * because the constructor is private.
 */
package com.github.zalmefen.in.out;

public class Text extends Textual {

  public static Text text(final String text) {
    return new Text(text);
  }

  private final String text;

  private Text(final String text) {
    this.text = text;
  }

  @Override
  public String getContentType() {
    // The same type is reported for every instance, whatever the string holds.
    return "text/plain";
  }

  @Override
  protected String getText() {
    // Returned exactly as passed to text().
    return text;
  }

}
