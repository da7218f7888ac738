/*
 * Response for tests that captures only the body: the output and print streams share one byte
 * buffer, which getResponse decodes as UTF-8. Setters, header, cookie and status calls do nothing,
 * and the getters return null, zero or false. A test can check the written text but not the
 * status, headers or cookies a handler set.
 */
package com.github.zalmefen.in.test;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.nio.channels.WritableByteChannel;
import java.util.List;

import org.simpleframework.http.ContentType;
import org.simpleframework.http.Cookie;
import org.simpleframework.http.Response;
import org.simpleframework.http.Status;

public class TestResponse implements Response {

	public static TestResponse res() {
		return new TestResponse();
	}

	private final ByteArrayOutputStream outputStream;
	private final PrintStream printStream;

	private TestResponse() {
		this.outputStream = new ByteArrayOutputStream();
		// Both streams write into one buffer, so body text and anything printed land in the same
		// capture; printed text is UTF-8, as getResponse() reads it.
		try {
			this.printStream = new PrintStream(this.outputStream, false, "utf-8");
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public void addDate(String name, long date) {
	}

	@Override
	public void addInteger(String name, int value) {
	}

	@Override
	public void addValue(String name, String value) {
	}

	/**
	 * No-op, so the buffer stays readable after InContainer or a handler closes the response.
	 */
	@Override
	public void close() throws IOException {
	}

	@Override
	public void commit() throws IOException {
	}

	@Override
	public WritableByteChannel getByteChannel() throws IOException {
		return null;
	}

	@Override
	public WritableByteChannel getByteChannel(int size) throws IOException {
		return null;
	}

	@Override
	public int getCode() {
		// Always 0, since setCode and setStatus keep nothing.
		return 0;
	}

	@Override
	public long getContentLength() {
		return 0;
	}

	@Override
	public ContentType getContentType() {
		return null;
	}

	@Override
	public Cookie getCookie(String name) {
		return null;
	}

	@Override
	public List<Cookie> getCookies() {
		return null;
	}

	@Override
	public long getDate(String name) {
		return 0;
	}

	@Override
	public String getDescription() {
		return null;
	}

	@Override
	public CharSequence getHeader() {
		return null;
	}

	@Override
	public int getInteger(String name) {
		return 0;
	}

	@Override
	public int getMajor() {
		return 0;
	}

	@Override
	public int getMinor() {
		return 0;
	}

	@Override
	public List<String> getNames() {
		return null;
	}

	@Override
	public OutputStream getOutputStream() throws IOException {
		return this.outputStream;
	}

	@Override
	public OutputStream getOutputStream(int size) throws IOException {
		// The size hint is ignored; the same shared buffer is returned.
		return this.outputStream;
	}

	@Override
	public PrintStream getPrintStream() throws IOException {
		return this.printStream;
	}

	@Override
	public PrintStream getPrintStream(int size) throws IOException {
		return this.printStream;
	}

	/**
	 * Returns the whole capture, body bytes and printed text in write order, without clearing it,
	 * so repeated calls return the accumulated text.
	 */
	public String getResponse() {
		try {
			return outputStream.toString("utf-8");
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public long getResponseTime() {
		return 0;
	}

	@Override
	public Status getStatus() {
		return null;
	}

	@Override
	public String getTransferEncoding() {
		return null;
	}

	@Override
	public String getValue(String name) {
		return null;
	}

	@Override
	public String getValue(String name, int index) {
		return null;
	}

	@Override
	public List<String> getValues(String name) {
		return null;
	}

	@Override
	public boolean isCommitted() {
		return false;
	}

	@Override
	public boolean isKeepAlive() {
		return false;
	}

	@Override
	public void reset() throws IOException {
	}

	@Override
	public void setCode(int code) {
	}

	@Override
	public void setContentLength(long length) {
	}

	@Override
	public void setContentType(String type) {
	}

	@Override
	public Cookie setCookie(Cookie cookie) {
		// Discards the cookie and returns null, so cookies written by Handler.setCookie are not
		// kept.
		return null;
	}

	@Override
	public Cookie setCookie(String name, String value) {
		return null;
	}

	@Override
	public void setDate(String name, long date) {
	}

	@Override
	public void setDescription(String text) {
	}

	@Override
	public void setInteger(String name, int value) {
	}

	@Override
	public void setLong(String name, long value) {
	}

	@Override
	public void setMajor(int major) {
	}

	@Override
	public void setMinor(int minor) {
	}

	@Override
	public void setStatus(Status status) {
	}

	/**
	 * Discarded, so a redirect's Location header is not captured.
	 */
	@Override
	public void setValue(String name, String value) {
	}

}
