/*
 * Unchecked signal carrying a target URL, which InContainer answers with a 303 redirect.
 */
package com.github.zalmefen.in;

public class RedirectException extends RuntimeException {
	
	private final String to;
	
	public RedirectException(String url) {
		this.to =url;
	}
	
	public String getTo() {
		return to;
	}
	
	
}
