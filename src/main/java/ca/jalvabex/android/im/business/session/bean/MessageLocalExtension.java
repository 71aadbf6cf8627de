/*
 * Serializable wrapper around one optional Data object that holds a translated text, its provider
 * and a show flag. toMap turns it into nested HashMaps under the single key "data", so the
 * extension can be passed on as a plain map. The static factory and the one-argument constructor
 * build the same object.
 */
package ca.jalvabex.android.im.business.session.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * MessageExtension
 */
public class MessageLocalExtension implements Serializable {
    private Data data;

    public MessageLocalExtension(Data data) {
        this.data = data;
    }

    public MessageLocalExtension() {
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Always returns a map with exactly one key, "data"; for example, Data(true) with nothing else
     * set yields {data={translateContent=null, provider=null, isShow=true}}.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> param = new HashMap<>();
        if (data != null) {
            Map<String, Object> dataMap = new HashMap<>();
            dataMap.put("translateContent", data.getTranslateContent());
            dataMap.put("provider", data.getProvider());
            dataMap.put("isShow", data.isShow());
            param.put("data", dataMap);
        } else {
            // The key is kept even when there is no data; HashMap accepts a null value, so callers
            // see "data" mapped to null rather than absent.
            param.put("data", null);
        }

        return param;

    }

    public static MessageLocalExtension createMessageLocalExtension(Data data) {
        return new MessageLocalExtension(data);

    }


    public static class Data implements Serializable {
        private String translateContent;
        private String provider;
        private boolean isShow;


        /**
         * The only constructor takes the show flag; text and provider stay null until their
         * setters run.
         */
        public Data(boolean isShow) {
            this.isShow = isShow;
        }

        public String getTranslateContent() {
            return translateContent;
        }

        public void setTranslateContent(String translateContent) {
            this.translateContent = translateContent;
        }

        public String getProvider() {
            return provider;
        }

        public void setProvider(String provider) {
            this.provider = provider;
        }

        public boolean isShow() {
            return isShow;
        }

        public void setShow(boolean show) {
            isShow = show;
        }
    }
}
