// Stand-in for Intercom's messenger SDK (io.intercom.android:intercom-sdk), which is served but whose POM imports an
// unserved Compose BOM, and whose messenger servers can't be reached here: the attributes of a user, kept as given.
package io.intercom.android.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

public class UserAttributes {
    private final Map<String, Object> attributes;
    private final Map<String, Object> customAttributes;

    private UserAttributes(Map<String, Object> attributes, Map<String, Object> customAttributes) {
        this.attributes = attributes;
        this.customAttributes = customAttributes;
    }

    public static class Builder {
        private final Map<String, Object> attributes = new LinkedHashMap<>();
        private final Map<String, Object> custom = new LinkedHashMap<>();

        public Builder withName(String name) {
            attributes.put("name", name);
            return this;
        }

        public Builder withEmail(String email) {
            attributes.put("email", email);
            return this;
        }

        public Builder withPhone(String phone) {
            attributes.put("phone", phone);
            return this;
        }

        public Builder withCustomAttribute(String key, Object value) {
            custom.put(key, value);
            return this;
        }

        public UserAttributes build() {
            return new UserAttributes(new LinkedHashMap<>(attributes), new LinkedHashMap<>(custom));
        }
    }
}
