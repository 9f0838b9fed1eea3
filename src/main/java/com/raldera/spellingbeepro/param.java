/*
 * Fixed name/value pair that geturl URL-encodes as one field of its POST body.
 */
package com.raldera.spellingbeepro;

/**
 * One form field of a request to the word server.
 */
public class param {

	private final String name;
	private final String value;

	public param(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}
}
