/*
 * Holds the payment-token reply: a Stripe API key, a publishable key, a token and a nested
 * ephemeral key object. Gson maps each field from its snake_case JSON name through SerializedName.
 * The class inherits message, status and errors from BaseResponse. Its static nested classes
 * mirror the ephemeral key object and that object's list of associated objects, and every class
 * exposes plain getters and setters.
 */
package com.talmetec.talmetec.api.response.payment;

import com.talmetec.talmetec.api.response.base.BaseResponse;

import java.util.List;

public class GetPaymentTokenResponse extends BaseResponse {

    @com.google.gson.annotations.SerializedName("stripe_api_key")
    private String stripeApiKey;
    /**
     * Null when the reply has no stripe_ephemeral_key object. Callers must check it before reading
     * any nested value.
     */
    @com.google.gson.annotations.SerializedName("stripe_ephemeral_key")
    private StripeEphemeralKeyBean stripeEphemeralKey;
    @com.google.gson.annotations.SerializedName("stripe_publishable_key")
    private String stripePublishableKey;
    @com.google.gson.annotations.SerializedName("token")
    private String token;

    public String getStripeApiKey() {
        return stripeApiKey;
    }

    public StripeEphemeralKeyBean getStripeEphemeralKey() {
        return stripeEphemeralKey;
    }

    public String getStripePublishableKey() {
        return stripePublishableKey;
    }

    public String getToken() {
        return token;
    }

    public void setStripeApiKey(String stripeApiKey) {
        this.stripeApiKey = stripeApiKey;
    }

    public void setStripeEphemeralKey(StripeEphemeralKeyBean stripeEphemeralKey) {
        this.stripeEphemeralKey = stripeEphemeralKey;
    }

    public void setStripePublishableKey(String stripePublishableKey) {
        this.stripePublishableKey = stripePublishableKey;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Declared static so Gson can create it without an instance of the outer class. Each field is
     * filled only when its JSON name is present in the reply.
     */
    public static class StripeEphemeralKeyBean {

        @com.google.gson.annotations.SerializedName("id")
        private String id;
        @com.google.gson.annotations.SerializedName("object")
        private String object;
        /**
         * created and expires are whole numbers held as int. Gson fails to parse a value outside
         * the int range instead of truncating it.
         */
        @com.google.gson.annotations.SerializedName("created")
        private int created;
        @com.google.gson.annotations.SerializedName("expires")
        private int expires;
        /**
         * Being a primitive, livemode reads false when the key is missing, just as created and
         * expires read 0.
         */
        @com.google.gson.annotations.SerializedName("livemode")
        private boolean livemode;
        /**
         * The secret is kept exactly as received. This class neither checks nor hides it.
         */
        @com.google.gson.annotations.SerializedName("secret")
        private String secret;
        /**
         * Null, not an empty list, when associated_objects is absent.
         */
        @com.google.gson.annotations.SerializedName("associated_objects")
        private List<AssociatedObjectsBean> associatedObjects;

        public String getId() {
            return id;
        }

        public String getObject() {
            return object;
        }

        public int getCreated() {
            return created;
        }

        public int getExpires() {
            return expires;
        }

        public boolean isLivemode() {
            return livemode;
        }

        public String getSecret() {
            return secret;
        }

        public List<AssociatedObjectsBean> getAssociatedObjects() {
            return associatedObjects;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setObject(String object) {
            this.object = object;
        }

        public void setCreated(int created) {
            this.created = created;
        }

        public void setExpires(int expires) {
            this.expires = expires;
        }

        public void setLivemode(boolean livemode) {
            this.livemode = livemode;
        }

        public void setSecret(String secret) {
            this.secret = secret;
        }

        public void setAssociatedObjects(List<AssociatedObjectsBean> associatedObjects) {
            this.associatedObjects = associatedObjects;
        }

        /**
         * Each entry pairs a type string with an id, and the id is kept as a string rather than a
         * number.
         */
        public static class AssociatedObjectsBean {

            @com.google.gson.annotations.SerializedName("type")
            private String type;
            @com.google.gson.annotations.SerializedName("id")
            private String id;

            public String getType() {
                return type;
            }

            public String getId() {
                return id;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
