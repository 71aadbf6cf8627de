// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which no registry here serves and whose servers
// can't be reached: the audio recording format setting.
package com.netease.nimlib.sdk.media.record;

public enum RecordType {
    AAC
}
