// Stand-in for the OpenFeint SDK's OpenFeint class: no server, the life-cycle calls do nothing.
package com.openfeint.api;

public class OpenFeint {

	public static void onResume() {
	}

	public static void onPause() {
	}

	public static void onExit() {
	}
}
