/*
 * Formats and checks a postal code by the rules of one PaymentCountry. The country regex is
 * compiled once in the constructor, format regroups the text by length-based rules and upper-cases
 * it, and separator, getOriginData and getSelectIndex use the country's separator.
 */
package ca.jalvabex.android.payment.business.bind.credit.view.adapter;

import android.text.TextUtils;

import ca.jalvabex.android.payment.business.bind.credit.view.widgets.PaymentRegexFormatter;
import ca.jalvabex.android.payment.model.response.bind.PaymentCountry;
import ca.jalvabex.android.payment.model.response.bind.PaymentCountryPostRule;

import java.util.regex.Pattern;

/**
 * Describe: 邮编编辑输入过滤正则
 */
public class PaymentPostalCodeRuleFormatter implements PaymentRegexFormatter {
    private PaymentCountry paymentCountry;
    Pattern pattern;

    public PaymentPostalCodeRuleFormatter(PaymentCountry paymentCountry) {
        this.paymentCountry = paymentCountry;
        // An invalid country regex throws here, when the formatter is built, not later during
        // checks.
        pattern = Pattern.compile(paymentCountry.regex);
    }

    @Override
    public String format(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        String strTemp = str.trim().replaceAll(separator(), "");
        String formatStr = null;
        int length = strTemp.length();
        // The first rule whose length covers the stripped text is applied once: a rule of length 6
        // with (.{3})(.{0,3}) and $1 $2 turns "k1a0b1" into "K1A 0B1". If no rule covers it, the
        // original text is upper-cased and returned.
        for (PaymentCountryPostRule rule : paymentCountry.rules) {
            if (length <= rule.length) {
                formatStr = strTemp.replaceAll(rule.regex, rule.replacement);
                break;
            }
        }
        if (null == formatStr) {
            formatStr = str;
        }
        return formatStr.toUpperCase();
    }

    @Override
    public boolean checkRegex(String str) {
        // Checks the text as shown, separators included.
        return pattern.matcher(str).matches();
    }

    @Override
    public String separator() {
        return paymentCountry.separator;
    }

    @Override
    public String getOriginData(String str) {
        return str.trim().replaceAll(separator(), "");
    }

    @Override
    public int getSelectIndex(String text) {
        return format(text).length();
    }
}
