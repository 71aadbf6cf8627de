/*
 * Keeps strings and Java-serialized objects in the private SharedPreferences file "payment_sdk",
 * which every method opens. The string setters and removers write with commit and return its
 * result, falling back to false and a log line on any exception. saveObj serializes an object,
 * base64-encodes it and stores it as a string with apply. getObj reverses that, returning null
 * when nothing is stored or reading fails.
 */
package ca.jalvabex.android.payment.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class SPForeverUtil {
	/**
	 * Every key, including saved objects, lives in this one file, so removeShareValAll wipes them
	 * all.
	 */
	private static final String CUSTOMER_SHARED_PREFS = "payment_sdk";
	public static final String TAG = "SPForeverUtil";

	public static boolean setValue(Context context, String key, String value) {
		try {
			SharedPreferences.Editor editor = context.getSharedPreferences(CUSTOMER_SHARED_PREFS, Context.MODE_PRIVATE).edit();
			editor.putString(key, value);
			// commit writes synchronously and reports whether the write succeeded.
			return editor.commit();
		} catch (Exception e) {
			Log.d(TAG, e.toString());
			return false;
		}
	}

	public static String getValue(Context context, String key) {
		try {
			SharedPreferences sp = context.getSharedPreferences(CUSTOMER_SHARED_PREFS, Context.MODE_PRIVATE);
			// A missing key yields ""; null is returned only when an exception was caught.
			return sp.getString(key, "");
		} catch (Exception e) {
			Log.d(TAG, e.toString());
			return null;
		}
	}

	public static boolean removeShareVal(Context context, String key) {
		try {
			SharedPreferences.Editor editor = context.getSharedPreferences(CUSTOMER_SHARED_PREFS, Context.MODE_PRIVATE).edit();
			editor.remove(key);
			return editor.commit();
		} catch (Exception e) {
			Log.d(TAG, e.toString());
		}
		return false;
	}

	public static boolean removeShareValAll(Context context) {
		try {
			SharedPreferences.Editor editor = context.getSharedPreferences(CUSTOMER_SHARED_PREFS, Context.MODE_PRIVATE).edit();
			editor.clear();
			return editor.commit();
		} catch (Exception e) {
			Log.e(TAG, e.toString());
		}
		return false;
	}

	/**
	 * data must be Serializable; otherwise writeObject throws an IOException, which is caught, and
	 * nothing is stored.
	 */
	public static void saveObj(Context context, String key, Object data) {
		SharedPreferences preferences = context.getSharedPreferences(CUSTOMER_SHARED_PREFS,Context.MODE_PRIVATE);
		ByteArrayOutputStream boas = new ByteArrayOutputStream();
		try {
			ObjectOutputStream ops = new ObjectOutputStream(boas);
			ops.writeObject(data);
			// Flag 0 is Base64.DEFAULT; getObj decodes with the same flag.
			String content = new String(Base64.encode(boas.toByteArray(), 0));
			preferences.edit()
					.putString(key, content)
					.apply();
			ops.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static Object getObj(Context context, String key) {
		SharedPreferences preferences = context.getSharedPreferences(CUSTOMER_SHARED_PREFS,Context.MODE_PRIVATE);

		String base64DataString = preferences.getString(key, null);
		// A missing or empty entry returns null, the same result as a failed read.
		if(TextUtils.isEmpty(base64DataString)) {
			return null;
		}
		byte[] base64Data = Base64.decode(base64DataString.getBytes(), 0);
		ByteArrayInputStream bais = new ByteArrayInputStream(base64Data);

		ObjectInputStream ois;
		Object obj = null;
		try {
			ois = new ObjectInputStream(bais);
			// The stored class must still be loadable; any exception, ClassNotFoundException
			// included, is printed and null is returned.
			obj = ois.readObject();
			ois.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return obj;
	}
	
}
