/*
 * Forwards verbose log messages to Android's Log.v under the caller's tag.
 */
package com.ixsara.util;

import android.util.Log;

public class IKALog {
	public static void v(String tag, String msg) {
		Log.v(tag, msg);
	}
}
