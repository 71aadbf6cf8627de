/*
 * Tracks whether the user has accepted the privacy policy and shows consent dialogs until they do.
 * Acceptance is stored as the app's version name under one key in a private preferences file. Any
 * non-empty stored value counts as accepted, so a version change does not prompt again.
 * checkPrivacyPolicy either calls onAgree at once, or turns off JPush collection and opens the
 * first dialog. Disagreeing opens a second dialog that leads back to the first, until the user
 * agrees or picks exit.
 */
package com.ca.jalvabex.customer.app.splash.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import ca.jalvabex.android.login.utils.PrivacyLink;
import ca.jalvabex.common.cache.ApplicationMemory;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.base.FTApplication;
import com.ca.jalvabex.datastore.BuildConfigDelegate;

import jalvabex.common.android.prompt.xpopup.impl.PromptDialog;

public class PrivacyPolicyDelegate {
    private static final String PRIVACY_FILE = "privacy_file";
    private static final String PRIVACY_KEY = "privacy_key";

    /**
     * Cached on first use from whichever context arrives first; later calls reuse it whatever
     * context they pass.
     */
    private SharedPreferences mSharedPreferences;


    /**
     * Lazy holder idiom: INSTANCE is created on the first getInstance call, and class
     * initialization guarantees a single instance without explicit locking.
     */
    private static class Holder {
        private static final PrivacyPolicyDelegate INSTANCE = new PrivacyPolicyDelegate();
    }

    public static PrivacyPolicyDelegate getInstance() {
        return Holder.INSTANCE;
    }

    private PrivacyPolicyDelegate() {
    }

    /**
     * 同意隐私政策
     */
    public void agreementPrivacyPoly(Context context) {
        // Writes the current version name, the same value the agree button stores.
        getSharedPreferences(context).edit().putString(PRIVACY_KEY, BuildConfigDelegate.INSTANCE.getVERSION_NAME()).apply();
    }

    private SharedPreferences getSharedPreferences(Context context) {
        if (mSharedPreferences == null) {
            mSharedPreferences = context.getSharedPreferences(PRIVACY_FILE, Context.MODE_PRIVATE);
        }
        return mSharedPreferences;
    }

    public boolean isAgreementPrivacyPolicy(Context context) {
        String versionName = getSharedPreferences(context).getString(PRIVACY_KEY, null);
        return !TextUtils.isEmpty(versionName);
    }

    /**
     * 对隐私协议进行检查：
     * 已经同意：直接调用协议的回调
     * 未同意：1、禁止极光初始化 2、弹出隐私政策对话框
     *
     * @param activity    搭建对话框的Activity
     * @param onPrivacyPolicyCallback 对话框回调
     */
    public void checkPrivacyPolicy(Context activity, OnPrivacyPolicyCallback onPrivacyPolicyCallback) {
        // Uses the application context, so that if this is the first access, the cached
        // preferences are not created from the activity.
        String versionName = getSharedPreferences(FTApplication.getApp()).getString(PRIVACY_KEY, null);
        if (!TextUtils.isEmpty(versionName)) {
            if (onPrivacyPolicyCallback != null) {
                onPrivacyPolicyCallback.onAgree();
            }
            return;
        }
        //拦截极光初始化
        interceptJpushInit(activity);
        showPrivacyPolicyDialog(activity, onPrivacyPolicyCallback);
    }

    private void interceptJpushInit(Context context) {
        // Collection authorisation is set to false before JPush init is called, so init runs with
        // collection denied.
        JCollectionAuth.setAuth(context, false);
        JPushInterface.init(context);
    }

    /**
     * 构建对话框
     */
    private void showPrivacyPolicyDialog(Context context, OnPrivacyPolicyCallback onPrivacyPolicyCallback) {
        SpannableStringBuilder builder = getPrivacyPolicyDesc(context);
        new PromptDialog.Builder()
                .setTitle(context.getResources().getString(R.string.dialogTitle_privacyPolicy))
                .setContent(builder)
                .setLeftButton(context.getResources().getString(R.string.dialogTitle_dialogBtn_disagree), (view, dialog) -> {
                    dialog.dismiss();
                    showPrivacyPolicySecondDialog(context, onPrivacyPolicyCallback);
                })
                .setRightButton(context.getResources().getString(R.string.dialogTitle_dialogBtn_agree), (view, dialog) -> {
                    dialog.dismiss();
                    if (onPrivacyPolicyCallback != null)
                        onPrivacyPolicyCallback.onAgree();
                    // onAgree runs before acceptance is stored; apply updates the in-memory
                    // preferences at once and writes to disk in the background.
                    getSharedPreferences(FTApplication.getApp()).edit().putString(PRIVACY_KEY, BuildConfigDelegate.INSTANCE.getVERSION_NAME()).apply();
                })
                .setDismissOnTouchOutside(false)
                .setDismissOnBackPressed(false)
                .build(context)
                .showDialog();
    }

    private void showPrivacyPolicySecondDialog(Context context, OnPrivacyPolicyCallback onPrivacyPolicyCallback) {
        new PromptDialog.Builder()
                .setTitle(context.getResources().getString(R.string.dialogTitle_privacyPolicy))
                .setContent(context.getResources().getString(R.string.dialogDesc_agreePrivacy))
                .setLeftButton(context.getResources().getString(R.string.dialogBtn_exitApp), (view, dialog) -> {
                    if (onPrivacyPolicyCallback != null)
                        onPrivacyPolicyCallback.onRefuse();
                })
                .setRightButton(context.getResources().getString(R.string.dialogBtn_goAgree), (view, dialog) -> {
                    dialog.dismiss();
                    // Reopens the first dialog, so a refusal can loop between the two dialogs any
                    // number of times.
                    showPrivacyPolicyDialog(context, onPrivacyPolicyCallback);
                })
                .setDismissOnTouchOutside(false)
                .setDismissOnBackPressed(false)
                .build(context)
                .showDialog();
    }

    public SpannableStringBuilder getPrivacyPolicyDesc(final Context context) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The text is built as start + terms + and + policy + end, with the terms and policy parts
        // made clickable.
        String start = context.getResources().getString(R.string.dialogTitle_privacyStart);
        String terms = context.getResources().getString(R.string.dialogTitle_terms);
        String andStr = context.getResources().getString(R.string.dialogTitle_privacyAnd);
        String policy = context.getResources().getString(R.string.dialogTitle_policy);
        String endStr = context.getResources().getString(R.string.dialogTitle_privacyEnd);

        builder.append(start);
        builder.append(terms);
        // The terms span runs from start.length() to the current end, which covers exactly the
        // terms text. For example, a 10-char start and 5-char terms give the range 10 to 15.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PrivacyLink.directToTerms(context,
                        ApplicationMemory.getInstance().getUserAgreement(), context.getResources().getString(R.string.ft_login_privacy_terms));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Does not call super, so the default underline is not applied; only the color
                // resource and linear text are set.
                ds.setColor(context.getResources().getColor(R.color.color_13C2C2));
                ds.setLinearText(false);
            }
        }, start.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(andStr);
        builder.append(policy);
        // The policy span begins after the start, terms and joiner text. With lengths 10, 5 and 3
        // and an 8-char policy, it covers 18 to 26. Both ends are exclusive, so the end text
        // appended afterwards is not absorbed.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PrivacyLink.directToPrivacy(context,
                        ApplicationMemory.getInstance().getPrivacyPolicy(""), context.getResources().getString(R.string.ft_login_privacy_policy));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(context.getResources().getColor(R.color.color_13C2C2));
                ds.setLinearText(false);
            }
        }, start.length() + terms.length() + andStr.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(endStr);
        return builder;
    }


    /**
     * onAgree fires once per check, either at once or from the agree button. onRefuse fires on
     * each tap of the exit button, since that dialog stays open.
     */
    public interface OnPrivacyPolicyCallback {

        /**
         * 同意隐私政策
         */
        void onAgree();


        /**
         * 拒绝隐私政策
         */
        void onRefuse();
    }
}
