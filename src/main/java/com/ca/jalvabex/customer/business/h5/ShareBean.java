/*
 * Carries the share data and its nested gio event set. Apart from EventDataBean.addData, nothing
 * in these classes writes a field, so every value comes from what was parsed into them.
 */
package com.ca.jalvabex.customer.business.h5;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 云梯 H5 页通过 setShareInfo 传来的分享信息（JSON 解析而来）
 */
public class ShareBean {
    private String title;
    private String description;
    private String image;
    private String content;
    private String shareUrl;
    private List<String> sharePlatform;
    private GioBean gio;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getContent() {
        return content;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public List<String> getSharePlatform() {
        return sharePlatform;
    }

    public GioBean getGio() {
        return gio;
    }

    /**
     * 分享按钮的埋点：图标曝光、图标点击、渠道点击
     */
    public static class GioBean {
        private EventDataBean shareIconView;
        private EventDataBean iconClick;
        private EventDataBean channelClick;

        public EventDataBean getShareIconView() {
            return shareIconView;
        }

        public EventDataBean getIconClick() {
            return iconClick;
        }

        public EventDataBean getChannelClick() {
            return channelClick;
        }

        public static class EventDataBean {
            private String eventKey;
            private Map<String, Object> data;

            public String getEventKey() {
                return eventKey;
            }

            public Map<String, Object> getData() {
                return data;
            }

            /**
             * Creates the map on first use, so adding works when the parsed data had no map, and a
             * repeated key replaces the earlier value. For example, addData("a", 1) on a null map
             * gives {a=1}, and a later addData("a", 2) gives {a=2}.
             */
            public void addData(String key, Object value) {
                if (data == null) {
                    data = new HashMap<>();
                }
                data.put(key, value);
            }
        }
    }
}
