package com.velsavio.ratfishing;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game as a phone would and prints what it shows. Run it with
 * mvn test -Dtest=GameLauncher (plain mvn test skips it).
 */
@RunWith(RobolectricTestRunner.class)
public class GameLauncher {

	@Test
	public void start() {
		System.out.println(Play.describe(Play.start()));
	}
}
