/*
 * Checks and formats a US ZIP code of five digits with an optional hyphenated extension.
 * checkRegex accepts partial input such as "123" or "12345-67", and format strips hyphens and puts
 * one back after the fifth digit.
 */
package ca.jalvabex.android.payment.business.bind.credit.view;

import ca.jalvabex.android.widgets.edittext.formatter.RegexFormatter;

import java.util.regex.Pattern;

/**
 * Describe: 美国邮编输入过滤正则
 */
@Deprecated
public class UsZipCodeFormatter implements RegexFormatter {

    private final static String REGEX = "^(\\d{0,5}|(\\d{5}-(\\d*)))";

    /**
     * E.g. "123456789" becomes "12345-6789". Beyond nine digits each extra digit joins the
     * extension, so "1234567890" becomes "12345-67890".
     */
    private String formatMobile(String str){
        if (str == null) {
            return "";
        }
        int length = str.length();
        String formatStr;
        if (length <= 5) {
            formatStr = str.replaceAll("(.{0,5})", "$1");
        } else if (length <= 9) {
            formatStr = str.replaceAll("(.{5})(.{0,4})", "$1-$2");
        } else {
            formatStr = str.replaceAll("(.{5})(.+)", "$1-$2");
        }
        return formatStr;
    }

    @Override
    public String format(String str) {
        String strTemp = str.trim().replaceAll(separator(), "");
        return formatMobile(strTemp);
    }

    @Override
    public boolean checkRegex(String str) {
        if (str == null) {
            return false;
        }
        return Pattern.matches(REGEX, str);
    }

    @Override
    public String separator() {
        return "-";
    }

    @Override
    public String getOriginData(String str) {
        return str.trim().replaceAll(separator(), "");
    }
}
