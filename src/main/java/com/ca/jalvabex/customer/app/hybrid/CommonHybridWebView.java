/*
 * Opens a web page in the shared hybrid container activity. The start helpers put the URL, and
 * optionally a second string, into the launching Intent. onCreate then applies
 * AndroidBug5497Workaround and records a Sentry breadcrumb holding the page URL. getWebViewClient
 * supplies the client that handles the page's loading.
 */
package com.ca.jalvabex.customer.app.hybrid;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebViewClient;

import ca.jalvabex.android.metrics.SentryMetricsV2;
import ca.jalvabex.common.hybrid.CustomerBaseHybridActivity;
import ca.jalvabex.common.ktx.AndroidBug5497Workaround;

import com.ca.jalvabex.customer.app.hybrid.client.CustomerWebViewClient;

import java.util.HashMap;
import java.util.Map;

/**
 * 通用的网页容器
 * 不可扩展 若要扩展请继承CustomerBaseHybridActivity
 */
public class CommonHybridWebView extends CustomerBaseHybridActivity {

  public static void start(Context context, String url) {
    Intent intent = new Intent(context, CommonHybridWebView.class);
    intent.putExtra("url", url);
    context.startActivity(intent);
  }

  public static void start(Context context, String url, String href) {
    Intent intent = new Intent(context, CommonHybridWebView.class);
    intent.putExtra("url", url);
    intent.putExtra("extra", href);
    context.startActivity(intent);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AndroidBug5497Workaround.Companion.assistActivity(this);
    // Recorded as a breadcrumb, so later Sentry events from this session show which URL was open.
    reportCommonHybridWebViewUrlBreadcrumb();
  }

  @Override protected WebViewClient getWebViewClient() {
    // Built anew on each call from the base class's loading delegate and the hybrid web request
    // manager.
    return new CustomerWebViewClient(mLoadingDelegate, this, instrumentation.getHBWebRequestManager());
  }

  private void reportCommonHybridWebViewUrlBreadcrumb(){
    // HashMap accepts null values, so building this map does not fail if getWebUrl returns null.
    Map<String,String> map = new HashMap<>();
    map.put("url",getWebUrl());
    SentryMetricsV2.addBreadcrumb("CommonHybridWebView页","behavior",null,map);
  }

}
