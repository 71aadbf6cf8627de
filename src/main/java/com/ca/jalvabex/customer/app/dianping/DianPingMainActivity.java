/*
 * Web-view page built on CommonHybridWebView. start launches it through an explicit Intent that
 * holds the given URL under the extra key "url".
 */
package com.ca.jalvabex.customer.app.dianping;

import android.content.Context;
import android.content.Intent;

import com.ca.jalvabex.customer.app.hybrid.CommonHybridWebView;

public class DianPingMainActivity extends CommonHybridWebView {

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, DianPingMainActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
}
