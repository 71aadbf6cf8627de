package ca.jalvabex.common.shareinfo;

import java.util.Map;

/**
 * What an H5 page asks to share (the JSON handed to the onShareWechat bridge call): type
 * "webpage" or "miniProgram", the message shown, the link to copy, and the tracking event of the
 * share click.
 */
public class ShareInfoBean {

    public String type;
    public Message message;
    public Gio gio;
    public String copyLinkContent;
    public boolean festivalActivity;

    public boolean isFestivalActivity() {
        return festivalActivity;
    }

    public static class Message {
        public String title;
        public String description;
        public String thumb;
        public String url;
        public MiniProgram miniProgram;
    }

    public static class MiniProgram {
        public String userName;
        public String path;
        public String webpageUrl;
    }

    public static class Gio {
        public ShareClick shareClick;

        public static class ShareClick {
            public String eventName;
            public Map<String, Object> parameterList;
        }
    }
}
