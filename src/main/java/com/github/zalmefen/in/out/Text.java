package com.github.zalmefen.in;

public class Text extends Textual {

  public static Text text(final String text) {
    return new Text(text);
  }

  private final String text;

  private Text(final String text) {
    this.text = text;
  }

  @Override
  protected String getContentType() {
    return "text/plain";
  }

  @Override
  protected String getText() {
    // Returned exactly as passed to text().
    return text;
  }

}
