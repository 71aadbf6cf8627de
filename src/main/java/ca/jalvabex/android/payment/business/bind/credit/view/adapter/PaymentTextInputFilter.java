package ca.jalvabex.android.payment.business.bind.credit.view.adapter;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Describe: 文本筛选
 */
public class PaymentTextInputFilter implements InputFilter {
    Pattern pattern;
    /**
     * Matches one character that is not a space, digit or ASCII letter.
     */
    String defaultRegex = "[^ 0-9a-zA-Z]";
    String textRegex = "[^ 0-9a-zA-Z]";
    String numRegex = "[^ 0-9]";

    /**
     * Any openType other than "text" or "number", null included, uses the default set, which
     * equals the text set.
     */
    public PaymentTextInputFilter(String openType) {
        if (TextUtils.equals(openType , "text")){
            pattern = Pattern.compile(textRegex);
        }else if (TextUtils.equals(openType , "number")){
            pattern = Pattern.compile(numRegex);
        }else {
            pattern = Pattern.compile(defaultRegex);
        }

    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        Matcher matcher = pattern.matcher(source.toString());
        // find() looks for a disallowed character anywhere in the source, so typed single
        // characters and longer pastes containing such characters are both blocked.
        if (matcher.find()) {
            return "";
        }
        return null;
    }
}
