// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which no registry here serves and whose servers
// can't be reached: the attachment type of video messages; nothing here builds one (no video is recorded or received).
package com.netease.nimlib.sdk.msg.attachment;

public class VideoAttachment implements MsgAttachment {
    @Override
    public String toJson(boolean send) {
        return "{}";
    }
}
