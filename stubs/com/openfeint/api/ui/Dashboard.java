// Stand-in for the OpenFeint SDK's Dashboard: shows nothing, counts the opens.
package com.openfeint.api.ui;

public class Dashboard {

	public static int openCount;

	public static void open() {
		openCount++;
	}
}
