/*
 * Builds a minimal XML document that only references the XSLT stylesheet at the given path.
 */
package com.github.zalmefen.in.out;

public class Xslt extends Textual {

	public static Xslt xslt(String path) {
		return new Xslt(path);
	}

	private final String path;
	private Xslt(String path) {
		this.path = path;
	}

	@Override
	public String getContentType() {
		return "text/xml";
	}

	@Override
	protected String getText() {
		// The empty in element is the whole input that the referenced stylesheet gets to
		// transform.
		return new StringBuilder()
				.append("<?xml version='1.0' encoding='UTF-8'?>")
				.append("<?xml-stylesheet type='text/xsl' href='").append(path).append("'?>")
				.append("<in/>")
				.toString();
	}
}
