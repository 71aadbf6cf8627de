// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which no registry here serves and whose servers
// can't be reached: a private-deployment server setting; the stand-in connects to no server.
package com.netease.nimlib.sdk;

public class ServerAddresses {
}
