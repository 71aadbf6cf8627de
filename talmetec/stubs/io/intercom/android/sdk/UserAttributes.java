// Stand-in for the Intercom SDK's user attributes (see Intercom.java): nobody keeps them here, so the builder only
// lets the calls run.
package io.intercom.android.sdk;

public final class UserAttributes {
    private UserAttributes() {
    }

    public static final class Builder {
        public Builder withEmail(String email) {
            return this;
        }

        public Builder withName(String name) {
            return this;
        }

        public Builder withPhone(String phone) {
            return this;
        }

        public Builder withCustomAttribute(String key, Object value) {
            return this;
        }

        public UserAttributes build() {
            return new UserAttributes();
        }
    }
}
