// Stand-in for the missing configurator of the bundled logging library (com.google.b.a):
// a(Context) gives a configurator whose a() sets the root logger's level.
package com.google.b.a.b;

import android.content.Context;

import com.google.b.a.a_2;
import com.google.b.a.d.c;

public class a {

	private final Context context;

	private a(Context context) {
		this.context = context;
	}

	public static a a(Context context) {
		return new a(context);
	}

	public void a() {
		c.INSTANCE.a().a(a_2.DEBUG);
	}
}
