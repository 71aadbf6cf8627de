/*
 * Binds the DEVICE_ID key to a string serializer that loads stored text unchanged. When asked to
 * save null, the serializer creates a fresh identifier from getUniqueDeviceId with a random UUID,
 * then passes it through MD5Util.md5 and upper-cases it.
 */
package ca.jalvabex.android.payment.util.persistentidentity;

import android.content.Context;
import android.content.SharedPreferences;

import ca.jalvabex.android.payment.net.utils.ContextUtils;
import ca.jalvabex.android.payment.util.DeviceUtils;
import ca.jalvabex.android.payment.util.MD5Util;

import java.util.UUID;
import java.util.concurrent.Future;

public class PersistentDeviceID extends PersistentIdentity<String> {
	public PersistentDeviceID(Future<SharedPreferences> storedPrefs, final Context context) {
		super(storedPrefs, PersistentLoader.PersistentName.DEVICE_ID,
				new PersistentSerializer<String>() {

					@Override
					public String load(String value) {
						return value;
					}
					/**
					 * 存到本地
					 */
					@Override
					public String save(String value) {
						// Null is replaced by a newly created identifier, so no null value is
						// handed back for storage.
						return value == null ? create() : value;
					}
					/**
					 * 如果为空生成新的唯一ID
					 */
					@Override
					public String create() {
						return MD5Util.md5(DeviceUtils.getUniqueDeviceId(ContextUtils.getContext(), UUID.randomUUID().toString())).toUpperCase();
					}
				});
	}

}
