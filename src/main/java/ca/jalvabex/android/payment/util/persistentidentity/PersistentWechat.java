/*
 * Binds the WECHAT_ID key to a string serializer that loads stored text unchanged. When saving
 * null, it creates an identifier the same way as the device ID: getUniqueDeviceId with a random
 * UUID, passed through MD5Util.md5 and upper-cased.
 */
package ca.jalvabex.android.payment.util.persistentidentity;

import android.content.SharedPreferences;

import ca.jalvabex.android.payment.net.utils.ContextUtils;
import ca.jalvabex.android.payment.util.DeviceUtils;
import ca.jalvabex.android.payment.util.MD5Util;

import java.util.UUID;
import java.util.concurrent.Future;

public class PersistentWechat extends PersistentIdentity<String> {
	public PersistentWechat(Future<SharedPreferences> storedPrefs) {
		super(storedPrefs, PersistentLoader.PersistentName.WECHAT_ID,
				new PersistentSerializer<String>() {

					@Override
					public String load(String value) {
						return value;
					}

					@Override
					public String save(String value) {
						return value == null ? create() : value;
					}

					@Override
					public String create() {
						return MD5Util.md5(DeviceUtils.getUniqueDeviceId(ContextUtils.getContext(), UUID.randomUUID().toString())).toUpperCase();
						
					}

				});
	}

}
