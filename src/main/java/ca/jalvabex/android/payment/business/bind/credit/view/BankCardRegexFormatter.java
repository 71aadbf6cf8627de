/*
 * Validates and groups credit card numbers typed into an edit field. checkRegex strips spaces,
 * sorts the digits by leading prefix into an unsupported, Amex, Visa or Mastercard family, records
 * the grouping style in cardType and reports the family through the optional CardCheckInterface.
 * format strips spaces again and regroups the digits: Amex as 4-6-5 and every other family as
 * 4-4-4-4. checkRegex must run before format for the grouping to follow the current prefix; until
 * then format uses the Visa grouping.
 */
package ca.jalvabex.android.payment.business.bind.credit.view;

import ca.jalvabex.android.widgets.edittext.formatter.RegexFormatter;

import java.util.regex.Pattern;

/**
 * Describe: 信用卡编辑输入过滤正则
 */
@Deprecated
public class BankCardRegexFormatter implements RegexFormatter {

    //不支持的卡正则（按visa格式处理）
    private final static String CARD_REGEX = "^(2[0189]((\\d)*))|(3[01235689]((\\d)*))|(5[06789]((\\d)*))|([016789]((\\d)*))";
    //万事达正则
    private final static String MASTERCARD_REGEX = "^((2[234567](\\d)*)|(5[12345](\\d)*))";
    //VISA卡
    private final static String VISA_REGEX = "^(4(\\d*))";
    //美国运通卡
    private final static String AMEX_REGEX = "^(3[47]((\\d)*))";

    /**
     * Accepts a partly typed number already split into groups of four: "4111 11" matches, while
     * "411111" fails because a fifth digit needs a space before it.
     */
    private final static String VISA_FORMAT = "^(\\d{0,4}|(\\d{4} (\\d{0,4}))|(\\d{4} (\\d{4}) (\\d{0,4}))|(\\d{4} (\\d{4}) (\\d{4}) (\\d{0,4})))";
    /**
     * Same idea for Amex with groups of 4, 6 and 5 digits, e.g. "3782 822463 1" matches.
     */
    private final static String AMEX_FORMAT = "^(\\d{0,4}|(\\d{4} (\\d{0,6}))|(\\d{4} (\\d{6}) (\\d{0,5})))";

    private final static String VISA = "visa";
    private final static String AMEX = "amex";
    private String cardType;
    //回调
    private CardCheckInterface mCheckInterface;
    public interface CardCheckInterface {
        void onBadCard();
        void isVISACard();
        void isMastercard();
        void isAmesCard();
        void isNormal();
    }

    @Override
    public boolean checkRegex(String amount) {
        if (amount == null) {
            return false;
        }
        //去掉空格后匹配卡类型
        String checkStr = amount.trim().replaceAll(" ", "");
        // Order matters: the unsupported prefixes are tested first and are still grouped like
        // Visa, and Mastercard numbers also get the Visa format and cardType. The format checks
        // run on the original text with its spaces, so that text must already be grouped. An empty
        // string or a lone 2, 3 or 5 matches none of the prefix patterns, so it falls to isNormal
        // and is accepted.
        if (Pattern.matches(CARD_REGEX, checkStr)) {
            cardType = VISA;
            if (mCheckInterface != null) {
                mCheckInterface.onBadCard();
            }
            return Pattern.matches(VISA_FORMAT, amount);
        }else if (Pattern.matches(AMEX_REGEX, checkStr)) {
            cardType = AMEX;
            if (mCheckInterface != null) {
                mCheckInterface.isAmesCard();
            }
            return Pattern.matches(AMEX_FORMAT, amount);
        }else if (Pattern.matches(VISA_REGEX, checkStr)) {
            cardType = VISA;
            if (mCheckInterface != null) {
                mCheckInterface.isVISACard();
            }
            return Pattern.matches(VISA_FORMAT, amount);
        }else if (Pattern.matches(MASTERCARD_REGEX, checkStr)) {
            cardType = VISA;
            if (mCheckInterface != null) {
                mCheckInterface.isMastercard();
            }
            return Pattern.matches(VISA_FORMAT, amount);
        } else {
            if (mCheckInterface != null) {
                mCheckInterface.isNormal();
            }
            return true;
        }
    }

    /**
     * Groups as 4-4-4-4: "4111111111" (10 characters) becomes "4111 1111 11", and text of 4 or
     * fewer comes back as is. Past 16 characters the extra ones stay joined to the last group, so
     * 17 characters give "1234 5678 9012 34567".
     */
    private String formatVisa(String str){
        if (str == null) {
            return "";
        }
        int length = str.length();
        String formatStr;
        if (length <= 4) {
            formatStr = str.replaceAll("(.{0,4})", "$1");
        } else if (length <= 8) {
            formatStr = str.replaceAll("(.{4})(.{0,4})", "$1 $2");
        } else if (length <= 12) {
            formatStr = str.replaceAll("(.{4})(.{4})(.{0,4})", "$1 $2 $3");
        } else {
            formatStr = str.replaceAll("(.{4})(.{4})(.{4})(.{0,4})", "$1 $2 $3 $4");
        }
        return formatStr;
    }

    /**
     * Groups as 4-6-5, e.g. "378282246310005" becomes "3782 822463 10005".
     */
    private String formatAmex(String str){
        if (str == null) {
            return "";
        }
        int length = str.length();
        String formatStr;
        if (length <= 4) {
            formatStr = str.replaceAll("(.{0,4})", "$1");
        } else if (length <= 10) {
            formatStr = str.replaceAll("(.{4})(.{0,6})", "$1 $2");
        } else {
            formatStr = str.replaceAll("(.{4})(.{6})(.{0,5})", "$1 $2 $3");
        }
        return formatStr;
    }

    @Override
    public String format(String str) {
        // The separator is removed first, so already grouped text is regrouped from scratch on
        // each edit.
        String strTemp = str.trim().replaceAll(separator(), "");
        String formatStr;
        if (VISA.equals(cardType)){
            formatStr = formatVisa(strTemp);
        }else if (AMEX.equals(cardType)){
            formatStr = formatAmex(strTemp);
        }else {
            formatStr = formatVisa(strTemp);
        }
        return formatStr;
    }

    @Override
    public String separator() {
        return " ";
    }

    @Override
    public String getOriginData(String str) {
        return str.trim().replaceAll(separator(), "");
    }


    public void setOnCardCheckInterface(CardCheckInterface mCheckInterface) {
        this.mCheckInterface = mCheckInterface;
    }
}
