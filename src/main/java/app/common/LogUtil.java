/*
 * Thin wrappers over android.util.Log by level; the error variants pass an empty string in place
 * of a null message.
 */
package app.common;

import android.util.Log;

public class LogUtil {

	public static void debug(String tag, String message){
		Log.d(tag, message);
	}

	public static void error(String tag, String message){
		Log.e(tag, message == null? "" : message);
	}

	public static void errorWithThrowable(String tag, String message, Throwable throwable){
		Log.e(tag, message == null? "" : message, throwable);
	}

	public static void info(String tag, String message){
		Log.i(tag, message);
	}
}
