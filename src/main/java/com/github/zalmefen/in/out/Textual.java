package com.github.zalmefen.in.out;

import java.nio.charset.StandardCharsets;

/**
 * An output whose body is text, sent as UTF-8.
 */
public abstract class Textual implements Out {

	@Override
	public byte[] getBytes() {
		return getText().getBytes(StandardCharsets.UTF_8);
	}

	protected abstract String getText();

}
