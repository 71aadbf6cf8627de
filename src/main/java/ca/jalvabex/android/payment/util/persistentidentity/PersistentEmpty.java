/*
 * Identity bound to the EMPTY key whose serializer passes strings through and saves null as an
 * empty string; PersistentLoader returns it for blank or unrecognized names.
 */
package ca.jalvabex.android.payment.util.persistentidentity;

import android.content.SharedPreferences;

import java.util.concurrent.Future;

public class PersistentEmpty extends PersistentIdentity<String> {

	public PersistentEmpty(Future<SharedPreferences> storedPrefs) {
		super(storedPrefs, PersistentLoader.PersistentName.EMPTY, new PersistentSerializer<String>() {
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
				return "";
			}
		});
	}
}
