/*
 * Keeps a lazily created singleton that stores the application context and starts loading one
 * private preferences file on a background thread. loadPersistent then builds identity objects by
 * name over that shared pending preferences Future. If initLoader was not called first,
 * loadPersistent creates the singleton itself from ContextUtils.
 */
package ca.jalvabex.android.payment.util.persistentidentity;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import ca.jalvabex.android.payment.net.utils.ContextUtils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.concurrent.Future;

public class PersistentLoader {
	private static volatile PersistentLoader instance;
	private static Context context;
	private static Future<SharedPreferences> storedPreferences;

	private PersistentLoader(Context context) {
		// Stores the application context rather than the caller's, so an Activity passed in is not
		// held by the static field.
		PersistentLoader.context = context.getApplicationContext();
		SharedPreferencesLoader sharedPrefsLoader = new SharedPreferencesLoader();
		PersistentLoader.storedPreferences = sharedPrefsLoader.loadPreferences(
				context, "ca.jalvabex.android.payment.sdk.DataAPI");
	}

	public static PersistentLoader initLoader(Context context) {
		// Double-checked locking on the volatile field means only the first caller builds the
		// instance, and contexts passed on later calls are ignored.
		if (instance == null) {
			synchronized (PersistentLoader.class) {
				if (instance == null)
					instance = new PersistentLoader(context);
			}
		}
		return instance;
	}

	public static PersistentIdentity loadPersistent(
			@PersistentName String sourceName) {
		if (PersistentLoader.instance == null) {
			initLoader(ContextUtils.getContext());
		}
		// Null or empty names get the EMPTY identity, the same as the default branch for
		// unrecognized names.
		if (TextUtils.isEmpty(sourceName))
			return new PersistentEmpty(storedPreferences);
		switch (sourceName) {
		case PersistentName.DEVICE_ID:
			return new PersistentDeviceID(storedPreferences, instance.context);
		case PersistentName.WECHAT_ID:
			return new PersistentWechat(storedPreferences);
		default:
			return new PersistentEmpty(storedPreferences);
		}
	}

	@Retention(RetentionPolicy.SOURCE)
	@Target({ ElementType.PARAMETER})
	public @interface PersistentName {
		/*微信身份ID*/
		String WECHAT_ID = "payment_wechat_id";
		/*设备ID*/
		String DEVICE_ID = "payment_device_id";
		/*空白身份ID*/
		String EMPTY = "payment_empty";
	}
}
