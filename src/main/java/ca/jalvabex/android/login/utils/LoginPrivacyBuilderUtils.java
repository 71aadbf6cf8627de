/*
 * Builds the login consent sentence as a SpannableStringBuilder in which the terms phrase and the
 * privacy policy phrase are clickable spans that open their pages through PrivacyLink. The
 * sentence comes from a format resource filled with the two phrases plus an extra text that is
 * added only when the stored country code is CA. Callers choose whether the links are underlined
 * and whether they are coloured.
 */
package ca.jalvabex.android.login.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import ca.jalvabex.android.login.R;
import ca.jalvabex.common.cache.ApplicationMemory;

public class LoginPrivacyBuilderUtils {

    /**
     * Plain variant: the links can be tapped but are neither underlined nor coloured.
     */
    public static SpannableStringBuilder getCheckBuilder(Context context){
        return createPrivacyText(context,false,false);
    }

    @SuppressLint("StringFormatMatches")
    public static SpannableStringBuilder createPrivacyText(final Context context, final boolean underLine,final boolean highLighted){
        String countryCode = ApplicationMemory.getInstance().getCountryCode("CA");
        String otherDes = TextUtils.equals(countryCode,"CA") ?
                context.getString(R.string.ft_login_privacy_extra_text)
                : "";
        String termsAgree = context.getResources().getString(R.string.ft_login_privacy_terms_agree);
        String policyAgree = context.getResources().getString(R.string.ft_login_privacy_policy_agree);
        String despText = context.getResources().getString(R.string.ft_login_privacy_content_regex,termsAgree,policyAgree,otherDes);
        SpannableStringBuilder builder = new SpannableStringBuilder(despText);
        //term 文本范围确定
        int termsStart = despText.indexOf(termsAgree);
        int termLength = termsAgree.length();
        int termsEnd = termsStart + termLength;
        //隐私政策范围确定
        int policyStart = despText.indexOf(policyAgree);
        int policyLength = policyAgree.length();
        int policyEnd = policyStart + policyLength;
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // The URL is read when the link is tapped, not when the text is built, so a later
                // change in ApplicationMemory is picked up; an empty URL makes PrivacyLink do
                // nothing.
                String termUrl = ApplicationMemory.getInstance().getUserAgreement();
                PrivacyLink.directToTerms(context,
                        termUrl);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // The override never calls ClickableSpan's default, so no link colour or underline
                // appears unless requested. setFlags replaces every paint flag, which is why
                // anti-aliasing is turned back on after it.
                ds.setLinearText(false);
                if(underLine){
                    ds.setFlags(Paint.UNDERLINE_TEXT_FLAG);
                }
                ds.setAntiAlias(true);
            }
        }, termsStart, termsEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The colour span covers the same range as the clickable span and is the only source of
        // link colour.
        if(highLighted){
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context,R.color.common_color_13C2C2)),termsStart,termsEnd,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                String privacyUrl = ApplicationMemory.getInstance().getPrivacyPolicy("");
                PrivacyLink.directToPrivacy(context,
                        privacyUrl);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setLinearText(false);
                if(underLine){
                    ds.setFlags(Paint.UNDERLINE_TEXT_FLAG);
                }
                ds.setAntiAlias(true);
            }
        }, policyStart, policyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        if(highLighted){
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context,R.color.common_color_13C2C2)),policyStart,policyEnd,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }
}
