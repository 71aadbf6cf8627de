/*
 * Formats a digit string as a phone number in 3-3-rest groups joined by hyphens, checks partly
 * typed text against that shape, and strips the hyphens again to recover the bare digits.
 */
package ca.jalvabex.android.widgets.phonetext.formatter;

import ca.jalvabex.android.widgets.edittext.formatter.RegexFormatter;

import java.util.regex.Pattern;

public class USPhoneFormatter implements RegexFormatter {
    private static final String REGEX = "^(\\d{0,3}|(\\d{3}-(\\d{0,3}))|(\\d{3}-(\\d{3})-(\\d*)))";

    /**
     * 格式化手机号（如：123-456-7890）
     *
     * @param mobileNumber
     * @return
     */
    private String formatMobile(String mobileNumber) {
        if (mobileNumber == null) {
            return "";
        }
        int length = mobileNumber.length();
        // Chooses the grouping by length: up to 3 digits are returned unchanged, 4 to 6 become
        // 3-rest, and longer become 3-3-rest; e.g. 12345 gives 123-45 and 1234567890 gives
        // 123-456-7890.
        if (length <= 3) {
            return mobileNumber.replaceAll("(.{0,3})", "$1");
        } else if (length <= 6) {
            return mobileNumber.replaceAll("(.{3})(.{0,3})", "$1-$2");
        } else {
            return mobileNumber.replaceAll("(.{3})(.{3})(.+)", "$1-$2-$3");
        }
    }

    @Override
    public String format(String originText) {
        // Existing hyphens are removed before they are reinserted, so already formatted text comes
        // back the same.
        return formatMobile(originText.trim().replaceAll(separator(), ""));
    }

    @Override
    public boolean checkRegex(String finalText) {
        if (finalText == null) {
            return false;
        }
        // The whole text must match, so partial input such as 123-4 passes but 12-34 fails.
        return Pattern.matches(REGEX, finalText);
    }

    @Override
    public String separator() {
        return "-";
    }

    @Override
    public String getOriginData(String finalText) {
        return finalText.trim().replaceAll(separator(), "");
    }
}
