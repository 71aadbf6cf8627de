/*
 * Opens the terms or privacy page in the shared web screen through FeatureJavaHook, and does
 * nothing when the URL is null or empty.
 */
package ca.jalvabex.android.login.utils;

import android.content.Context;
import android.text.TextUtils;

import ca.jalvabex.android.login.R;

public class PrivacyLink {
    /**
     * Without a title argument the localized terms or privacy title resource is used; the
     * three-argument forms pass the caller's title through.
     */
    public static void directToTerms(Context context, String url) {
        if(TextUtils.isEmpty(url))
            return;
        FeatureJavaHook.INSTANCE.startCommonWebActivity(context,url,context.getResources().getString(R.string.login_privacy_terms));
    }

    public static void directToTerms(Context context, String url,String title) {
        if(TextUtils.isEmpty(url))
            return;
        FeatureJavaHook.INSTANCE.startCommonWebActivity(context,url,title);
    }

    public static void directToPrivacy(Context context, String url) {
        if(TextUtils.isEmpty(url))
            return;
        FeatureJavaHook.INSTANCE.startCommonWebActivity(context,url, context.getResources().getString(R.string.login_privacy_policy));
    }

    public static void directToPrivacy(Context context, String url,String title) {
        if(TextUtils.isEmpty(url))
            return;
        FeatureJavaHook.INSTANCE.startCommonWebActivity(context,url,title);
    }
}
