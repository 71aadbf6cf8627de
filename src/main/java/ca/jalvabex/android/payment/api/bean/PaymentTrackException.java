/*
 * Plain data object, not a Throwable, that describes one tracked event: module, key, description,
 * a JSON extra, a parameter map and a tag map. The constructor is private, so instances are made
 * through Builder, whose setters chain and whose build passes the collected values in. Objects of
 * this type are what IPaymentFeatureProvider.trackException receives.
 */
package ca.jalvabex.android.payment.api.bean;

import ca.jalvabex.android.payment.model.base.PaymentBaseEntity;

import java.util.Map;

import org.json.JSONObject;

public class PaymentTrackException extends PaymentBaseEntity {
    private Map<String, String> tagMap;
    private Map<String, Object> paramsMap;

    private String eventModule;
    private String eventKey;
    private String desc;
    private JSONObject extra;


    /**
     * Holds a category, a message and a map, all set once in the constructor; there are no
     * setters.
     */
    public static class PaymentTrackAddStepInfo extends PaymentBaseEntity {

        private Map<String, Object> map;
        private String category;
        private String message;

        public String getCategory() {
            return category;
        }

        public String getMessage() {
            return message;
        }

        public Map<String, Object> getMap() {
            return map;
        }

        public PaymentTrackAddStepInfo(String category, String message, Map<String, Object> map) {
            this.map = map;
            this.category = category;
            this.message = message;
        }
    }

    /**
     * The comment argument is stored as desc.
     */
    private PaymentTrackException(String eventModule, String eventKey, String comment, JSONObject extra, Map<String, Object> paramsMap, Map<String, String> tagMap) {
        this.eventModule = eventModule;
        this.eventKey = eventKey;
        this.desc = comment;
        this.extra = extra;
        this.paramsMap = paramsMap;
        this.tagMap = tagMap;
    }

    /**
     * Prints only eventKey, desc (labelled comment) and extra; module, params and tags are left
     * out.
     */
    @Override
    public String toString() {
        return "PaymentTrackException{" +
                "eventKey='" + eventKey + '\'' +
                ", comment='" + desc + '\'' +
                ", extra=" + extra +
                '}';
    }

    public String getEventModule() {
        return eventModule;
    }


    public String getEventKey() {
        return eventKey;
    }


    public String getDesc() {
        return desc;
    }


    public Map<String, String> getTagMap() {
        return tagMap;
    }


    public JSONObject getExtra() {
        return extra;
    }

    public Map<String, Object> getParamsMap() {
        return paramsMap;
    }

    /**
     *  构建者模式，定义可变参数
     */
    public static class Builder {
        /**
         * Every field starts null, and any left unset reaches the built object as null.
         */
        private Map<String, String> tagMap;
        private Map<String, Object> paramsMap;

        private String eventModule;
        private String eventKey;
        private String desc;

        private JSONObject extra;


        public Builder setEventModule(String eventModule) {
            this.eventModule = eventModule;
            return this;
        }

        public Builder setEventKey(String eventKey) {
            this.eventKey = eventKey;
            return this;
        }

        public Builder setDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public Builder setExtra(JSONObject extra) {
            this.extra = extra;
            return this;
        }

        public Builder setParamsMap(Map<String, Object> map) {
            this.paramsMap = map;
            return this;
        }

        public Builder setTagMap(Map<String, String> tagMap) {
            this.tagMap = tagMap;
            return this;
        }

        /**
         * Passes the current values, so one builder can build several objects and later setter
         * calls do not change objects already built. The maps and JSONObject are shared by
         * reference, so changing them afterwards affects every object built with them.
         */
        public PaymentTrackException build() {
            return new PaymentTrackException(eventModule, eventKey, desc, extra, paramsMap, tagMap);
        }
    }
}
