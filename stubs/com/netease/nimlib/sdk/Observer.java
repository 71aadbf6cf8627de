// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which no registry here serves and whose servers
// can't be reached: an observer of the stand-in's in-memory events (com.netease.nimlib.local).
package com.netease.nimlib.sdk;

public interface Observer<T> {
    void onEvent(T t);
}
