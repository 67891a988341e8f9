// Stand-in for the missing logger class of the bundled logging library (com.google.b.a):
// a named logger of a repository that holds its level.
package com.google.b.a;

import com.google.b.a.d.c;

public class b_2 {

	private final String name;
	private final c repository;
	private a_2 level;

	public b_2(String name, c repository) {
		this.name = name;
		this.repository = repository;
	}

	public void a(a_2 level) {
		this.level = level;
	}
}
