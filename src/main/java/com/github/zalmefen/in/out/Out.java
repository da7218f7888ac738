/*
 * Response body as bytes plus its content type, which AbstractHandler writes out.
 */
package com.github.zalmefen.in.out;

public interface Out {
	
	byte[] getBytes();
	String getContentType();
	
}
