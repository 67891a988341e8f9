// Stand-in for the missing level class of the bundled logging library (com.google.b.a):
// the levels its callers name.
package com.google.b.a;

public class a_2 {

	public static final a_2 DEBUG = new a_2("DEBUG");

	private final String name;

	private a_2(String name) {
		this.name = name;
	}

	public String toString() {
		return name;
	}
}
