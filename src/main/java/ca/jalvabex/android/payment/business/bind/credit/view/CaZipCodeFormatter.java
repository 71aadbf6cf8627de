/*
 * Checks and formats a postal code made of two three-character alphanumeric halves split by a
 * space. checkRegex accepts partial input such as "K1A" or "K1A 0", and format strips spaces and
 * puts one back after the third character.
 */
package ca.jalvabex.android.payment.business.bind.credit.view;

import ca.jalvabex.android.widgets.edittext.formatter.RegexFormatter;

import java.util.regex.Pattern;

/**
 * Describe: 加拿大邮编输入过滤正则
 */
@Deprecated
public class CaZipCodeFormatter implements RegexFormatter {

    private final static String REGEX = "^([0-9a-zA-Z]{0,3}|[0-9a-zA-Z]{3} [0-9a-zA-Z]{0,3})";

    private String formatUsZipCode(String str){
        if (str == null) {
            return "";
        }
        int length = str.length();
        String formatStr;
        if (length <= 3) {
            formatStr = str.replaceAll("(.{0,3})", "$1");
        } else {
            // E.g. "K1A0B1" becomes "K1A 0B1"; letter case is kept as typed.
            formatStr = str.replaceAll("(.{3})(.{0,3})", "$1 $2");
        }
        return formatStr;
    }

    @Override
    public String format(String str) {
        String strTemp = str.trim().replaceAll(separator(), "");
        return formatUsZipCode(strTemp);
    }

    @Override
    public boolean checkRegex(String str) {
        return Pattern.matches(REGEX, str);
    }

    @Override
    public String separator() {
        return " ";
    }

    @Override
    public String getOriginData(String str) {
        return str.trim().replaceAll(separator(), "");
    }
}
