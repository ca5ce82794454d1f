// Stand-in for OpenFeint's dashboard, which is not rebuilt: there is none to open here.
package com.openfeint.api.ui;

public class Dashboard {
	public static void open() {
		throw new IllegalStateException("No OpenFeint dashboard in this build");
	}
}
