// Stand-in for AndEngine's library R: the two resource ids PopUpDialog uses, equal to the app's.
package org.andengine;

public final class R {
	public static final class layout {
		public static final int alert_content = 0x7f030000;
	}

	public static final class id {
		public static final int content = 0x7f090000;
	}
}
