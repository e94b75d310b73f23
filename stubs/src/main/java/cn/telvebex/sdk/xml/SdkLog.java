/*
 * Stand-in for the billing SDK's log helper (outside code that ships as a jar with the game).
 * It only forwards to android.util.Log.
 */
package cn.telvebex.sdk.xml;

import android.util.Log;

public class SdkLog {
	public static void i(String tag, String msg) {
		Log.i(tag, msg);
	}
}
