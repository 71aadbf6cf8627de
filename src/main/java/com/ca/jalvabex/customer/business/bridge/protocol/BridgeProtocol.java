/*
 * Parses a URL-style bridge string into public fields: scheme, host, the last path segment as
 * path, the version, extra and client query parameters as given, and the untouched input in
 * originUrl. The query parameter is Base64-decoded and then URL-decoded, and any failure there
 * leaves query empty rather than failing the parse.
 */
package com.ca.jalvabex.customer.business.bridge.protocol;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import java.io.Serializable;
import java.net.URLDecoder;

public class BridgeProtocol implements Serializable {

    public static final String CLIENT = "client";
    public static final String VERSION = "version";
    public static final String QUERY = "query";
    public static final String EXTRA = "extra";

    public String scheme;
    public String path;
    public String query;
    public String version;
    public String extra;
    public String client;

    //原始链接
    public String originUrl;

    public String host;

    /**
     * Private so instances only come from create, which returns null for empty input.
     */
    private BridgeProtocol() {

    }

    public static BridgeProtocol create(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        BridgeProtocol protocolBean = new BridgeProtocol();
        Uri uri = Uri.parse(url);
        protocolBean.scheme = uri.getScheme();
        protocolBean.path = uri.getLastPathSegment();

        //携带host
        protocolBean.host = uri.getHost();
        try {
            // query 参数为 Base64 编码后的 URL 编码字符串
            String query = uri.getQueryParameter(QUERY);
            // An absent or empty query becomes "" rather than null, while version, extra and
            // client stay null when absent.
            if (TextUtils.isEmpty(query)) {
                protocolBean.query = "";
            } else {
                byte[] data = Base64.decode((query).getBytes(), Base64.DEFAULT);
                protocolBean.query = URLDecoder.decode(new String(data));
            }
        } catch (Exception e) {
            protocolBean.query = "";
        }


        protocolBean.version = uri.getQueryParameter(VERSION);
        protocolBean.extra = uri.getQueryParameter(EXTRA);
        protocolBean.client = uri.getQueryParameter(CLIENT);

        // web->client参数
        protocolBean.originUrl = url;
        return protocolBean;
    }

    public static class ComponentData implements Serializable {



    }
}
