/*
 * Out that holds an object and turns it into JSON text with Gson each time getText is called,
 * typed application/json; the Supplier overload calls its supplier at once.
 */
package com.github.zalmefen.in.out;

import com.google.gson.Gson;

import java.util.function.Supplier;

public final class Json<T> extends Textual {

	private static final Gson gson = new Gson();

	public static <T> Json<T> json(Supplier<T> obj) {
		return json(obj.get());
	}

	public static <T> Json<T> json(T obj) {
		return new Json<>(obj);
	}

	private final T obj;

	private Json(T obj) {
		this.obj = obj;
	}

	@Override
	public String getContentType() {
		return "application/json";
	}

	@Override
	protected String getText() {
		return gson.toJson(obj);
	}

}
