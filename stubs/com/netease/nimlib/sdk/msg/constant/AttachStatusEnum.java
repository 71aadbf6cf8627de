// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which no registry here serves and whose servers
// can't be reached: an attachment's transfer state (transferred: its file is at hand).
package com.netease.nimlib.sdk.msg.constant;

public enum AttachStatusEnum {
    transferred
}
