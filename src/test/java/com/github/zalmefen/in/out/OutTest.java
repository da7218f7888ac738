/*
 * Checks each Out factory by its content type and its exact body bytes, comparing them against the
 * expected string encoded as UTF-8.
 */
package com.github.zalmefen.in.out;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import org.junit.Test;

public class OutTest {

	/**
	 * Comparing bytes rather than strings catches wrong encodings, such as é needing two bytes in
	 * textIsUtf8.
	 */
	private static void assertOut(String type, String body, Out out) {
		assertEquals(type, out.getContentType());
		assertArrayEquals(body.getBytes(StandardCharsets.UTF_8), out.getBytes());
	}

	@Test
	public void jsonOfObjectAndSupplier() {
		assertOut("application/json", "[1,2]", Json.json(Arrays.asList(1, 2)));
		Supplier<List<String>> supplier = () -> Arrays.asList("a");
		// The supplier is called and its list is serialized, giving ["a"].
		assertOut("application/json", "[\"a\"]", Json.json(supplier));
	}

	@Test
	public void xsltPointsAtStylesheet() {
		assertOut("text/xml", "<?xml version='1.0' encoding='UTF-8'?>"
				+ "<?xml-stylesheet type='text/xsl' href='/s.xsl'?><in/>", Xslt.xslt("/s.xsl"));
	}

	@Test
	public void textIsUtf8() {
		assertOut("text/plain", "héllo", Text.text("héllo"));
	}

}
