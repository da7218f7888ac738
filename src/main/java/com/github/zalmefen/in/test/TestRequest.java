/*
 * In-memory Request for tests, created through req(), whose getters return whatever its fields
 * hold. Maps start empty and the other fields stay null, zero or false. Only attributes have a
 * public setter, setAttribute, which returns this for chaining. Cookie and part lists are fresh
 * copies of the map values, in no fixed order, so changing them leaves the request unchanged.
 */
package com.github.zalmefen.in.test;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.simpleframework.http.Address;
import org.simpleframework.http.ContentType;
import org.simpleframework.http.Cookie;
import org.simpleframework.http.Part;
import org.simpleframework.http.Path;
import org.simpleframework.http.Query;
import org.simpleframework.http.Request;
import org.simpleframework.transport.Certificate;

public class TestRequest implements Request {

	public static TestRequest req() {
		return new TestRequest();
	}

	/**
	 * The same map is returned by getAttributes, so entries put through it are seen by
	 * getAttribute.
	 */
	private final Map<Object, Object> attributes;
	private Address address;
	private Certificate certificate;
	private String content;
	private ContentType contentType;
	private final Map<String, Cookie> cookies;
	private final Map<String, Long> dates;
	private CharSequence header;
	private InetSocketAddress clientAddress;
	private final Map<String, Integer> integers;
	private List<Locale> locales;
	private int major;
	private String method;
	private int minor;
	private List<String> names;
	private final Map<String, String> parameters;
	private final Map<String, Part> parts;
	private Path path;
	private Query query;
	private long requestTime;
	private String target;
	private final Map<String, String> values;

	/**
	 * Each map is created here so lookups on names never set find nothing instead of failing,
	 * apart from the unboxing getters.
	 */
	private TestRequest() {
		this.attributes = new HashMap<>();
		this.cookies = new HashMap<>();
		this.dates = new HashMap<>();
		this.integers = new HashMap<>();
		this.parameters = new HashMap<>();
		this.parts = new HashMap<>();
		this.values = new HashMap<>();
	}

	@Override
	public Address getAddress() {
		return this.address;
	}

	@Override
	public Object getAttribute(Object key) {
		return this.attributes.get(key);
	}

	@Override
	public Map<Object, Object> getAttributes() {
		return this.attributes;
	}

	/**
	 * No byte channel is offered; content is read through getContent or getInputStream.
	 */
	@Override
	public ReadableByteChannel getByteChannel() throws IOException {
		return null;
	}

	@Override
	public InetSocketAddress getClientAddress() {
		return this.clientAddress;
	}

	@Override
	public Certificate getClientCertificate() {
		return this.certificate;
	}

	/**
	 * Null unless content is set; the length and stream methods treat that as no content.
	 */
	@Override
	public String getContent() throws IOException {
		return this.content;
	}

	@Override
	public long getContentLength() {
		// Like a request without a Content-Length header, -1 when there is no content.
		return this.content == null ? -1 : this.content.getBytes(StandardCharsets.UTF_8).length;
	}

	@Override
	public ContentType getContentType() {
		return this.contentType;
	}

	@Override
	public Cookie getCookie(String name) {
		return this.cookies.get(name);
	}

	@Override
	public List<Cookie> getCookies() {
		return new ArrayList<>(this.cookies.values());
	}

	@Override
	public long getDate(String name) {
		// Unboxing a missing entry throws NullPointerException instead of returning a default.
		return this.dates.get(name);
	}

	@Override
	public CharSequence getHeader() {
		return this.header;
	}

	@Override
	public InputStream getInputStream() throws IOException {
		// The content is supplied as its UTF-8 bytes; without content the stream is empty.
		return new ByteArrayInputStream(
				this.content == null ? new byte[0] : this.content.getBytes("utf-8"));
	}

	@Override
	public int getInteger(String name) {
		// As with getDate, an absent name throws NullPointerException when unboxed.
		return this.integers.get(name);
	}

	@Override
	public List<Locale> getLocales() {
		return this.locales;
	}

	@Override
	public int getMajor() {
		return this.major;
	}

	@Override
	public String getMethod() {
		return this.method;
	}

	@Override
	public int getMinor() {
		return this.minor;
	}

	@Override
	public List<String> getNames() {
		return this.names;
	}

	@Override
	public String getParameter(String name) {
		return this.parameters.get(name);
	}

	@Override
	public Part getPart(String name) {
		return this.parts.get(name);
	}

	@Override
	public List<Part> getParts() {
		return new ArrayList<>(this.parts.values());
	}

	@Override
	public Path getPath() {
		return this.path;
	}

	@Override
	public Query getQuery() {
		return this.query;
	}

	@Override
	public long getRequestTime() {
		return this.requestTime;
	}

	@Override
	public String getTarget() {
		return this.target;
	}

	/**
	 * Header lookups read values, which has no public setter, so every header, X-CSRF included, is
	 * absent and CSRFHandler rejects such a request.
	 */
	@Override
	public String getValue(String name) {
		return this.values.get(name);
	}

	@Override
	public String getValue(String name, int index) {
		// The index is ignored; each name holds one value.
		return this.values.get(name);
	}

	@Override
	public List<String> getValues(String name) {
		// Returns null rather than an empty list for every name.
		return null;
	}

	/**
	 * Fixed answers: the connection is never kept alive and never secure.
	 */
	@Override
	public boolean isKeepAlive() {
		return false;
	}

	@Override
	public boolean isSecure() {
		return false;
	}

	public TestRequest setAttribute(Object key, Object val) {
		this.attributes.put(key, val);
		return this;
	}

}
