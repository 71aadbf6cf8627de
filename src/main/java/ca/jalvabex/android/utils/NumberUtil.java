/*
 * Static helpers for rounding and formatting numbers, parsing strings with fallback defaults, and
 * converting between timestamps and "yyyy-MM-dd HH:mm:ss" text. Rounding is done either through
 * BigDecimal built from decimal strings, which avoids binary artifacts, or through DecimalFormat.
 * DecimalFormat output has "," replaced with "." because its decimal separator follows the default
 * locale. Most parsing helpers swallow bad input and return a default instead of throwing.
 */
package ca.jalvabex.android.utils;

import android.text.TextUtils;
import android.util.Log;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 有关数字的处理
 *
 */
public class NumberUtil {

    private NumberUtil() {
    }



    /**
     * 强制一位小数，四舍五入，最小值是1
     *
     * @param d
     * @return
     */
    public static String round(double d) {
        //把所有的小数进四舍五入，都保留1位小数
        BigDecimal bd1 = new BigDecimal(Double.toString(d));
        // Dividing by 1 with scale 1 just rounds half-up to one decimal. For example, 2.45 becomes
        // 2.5 and returns "2.5", 3.04 becomes 3.0 and returns "3", and 0.3 is raised to 1.0 and
        // returns "1".
        BigDecimal bd2 = new BigDecimal("1");
        double v = bd1.divide(bd2, 1, BigDecimal.ROUND_HALF_UP).doubleValue();
        if (v < 1) {
            v = 1.0;
        }
        return String.valueOf(v).replace(".0", "");
    }

    /**
     * 四舍五入到二位小数，返回其double值的字符串
     *
     * @param s
     * @return
     */
    public static String formatDoubleTwo(String s) {
        if (TextUtils.isEmpty(s)) return "";

        BigDecimal bd = new BigDecimal(s);
        // Rounds half-up, so "1.005" becomes 1.01. Converting back through double drops trailing
        // zeros, so "2.5" returns "2.5", not "2.50". Non-numeric text throws NumberFormatException
        // from the BigDecimal constructor.
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
        return String.valueOf(bd.doubleValue());
    }

    public static double roundUpTwoDecimalPlaces(String s) {
        BigDecimal bd = new BigDecimal(s);
        // ROUND_UP moves away from zero whenever any digit is discarded: "1.231" gives 1.24 and
        // "-1.231" gives -1.24.
        bd = bd.setScale(2, BigDecimal.ROUND_UP);
        return bd.doubleValue();
    }

    /**
     * 提供精确的减法运算。
     *
     * @param v1 被减数
     * @param v2 减数
     * @return 两个参数的差
     */

    public static double doubleSub(double v1, double v2) {
        // Building from Double.toString keeps the short decimal form of each value, so 0.3 minus
        // 0.1 yields 0.2 instead of the raw double result 0.19999999999999998.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.subtract(b2).doubleValue();
    }

    /**
     * 保留2位小数
     *
     * @param s
     * @return
     */
    public static String roundScale2ToString(String s) {
        // The "0.00" pattern keeps the leading zero, e.g. 0.5 formats as "0.50" and -0.5 as "-0.50".
        DecimalFormat df = new DecimalFormat("0.00");
        try {
            // null or unparsable text falls back to "0.00" through the catch below.
            return df.format(Double.parseDouble(s)).replace(",", ".");

        } catch (NumberFormatException | NullPointerException e) {
            return "0.00";
        }
    }

    public static String roundScale1ToString(String s) {
        // The "#.0" pattern rounds half-even by default and omits the leading zero, so 0.46
        // formats as ".5" and gets a "0" prefixed. The final parse-and-print step normalizes the
        // form, so an input of 3 returns "3.0".
        DecimalFormat df = new DecimalFormat("#.0");
        try {
            String res = df.format(Double.parseDouble(s)).replace(",", ".");
            res = res.startsWith(".") ? ("0" + res) : res;
            return String.valueOf(Double.parseDouble(res));
        } catch (NumberFormatException | NullPointerException e) {
            return "0";
        }
    }

    /**
     * 保留2位小数
     *
     * @param s
     * @return
     */
    public static String roundScale2ToString(double s) {
        DecimalFormat df = new DecimalFormat("0.00");
        try {
            return df.format(s).replace(",", ".");

        } catch (NumberFormatException | NullPointerException e) {
            return "0.00";
        }
    }


    /**
     * 保留2位小数
     *
     * @param s
     * @return
     */
    public static double roundScale2(double s) {
        // Here "#.00" drops the integer zero, so 0.456 formats as ".46" and parses back to 0.46.
        // If the formatted text cannot be parsed, 0.0 is returned.
        DecimalFormat df = new DecimalFormat("#.00");
        String res = df.format(s).replace(",", ".");

        try {
            return Double.parseDouble(res);
        } catch (Exception e) {
            return 0.0;
        }
    }

    /**
     * 将String转化为int类型
     *
     * @param s
     * @param defValue, 如果转换失败，返回的默认值
     * @return
     */
    public static int convertToInt(String s, int defValue) {
        int res;
        // TextUtils.isEmpty covers both null and "". Any parse failure, such as "12.5" or a value
        // beyond the int range like "3000000000", also yields defValue.
        if (!TextUtils.isEmpty(s)) {
            try {
                res = Integer.parseInt(s);
            } catch (Exception e) {
                res = defValue;
            }
        } else {
            res = defValue;
        }
        return res;
    }

    /**
     * 将String转化为float类型
     *
     * @param s
     * @param defValue, 如果转换失败，返回的默认值
     * @return
     */
    public static float convertToFloat(String s, float defValue) {
        float res;
        if (!TextUtils.isEmpty(s)) {
            try {
                res = Float.parseFloat(s);
            } catch (Exception e) {
                res = defValue;
            }
        } else {
            res = defValue;
        }
        return res;
    }

    /**
     * Same fallback rules as convertToInt, using Double.parseDouble.
     */
    public static double convertToDouble(String s, double defValue) {
        double res;
        if (!TextUtils.isEmpty(s)) {
            try {
                res = Double.parseDouble(s);
            } catch (Exception e) {
                res = defValue;
            }
        } else {
            res = defValue;
        }
        return res;
    }

    /**
     * String是“/”分割的。这里需要提取“/”后面的部分
     */
    public static String cutOutContent(String s) {
        if (TextUtils.isEmpty(s)) return "";

        // split drops trailing empty strings: "a/b/c" and "a/b/" return "c" and "b", text without
        // a slash is returned whole, and "/" produces an empty array, which returns "".
        String[] ss = s.split("/");
        if (ss.length == 0) return "";
        return ss[ss.length - 1];
    }

    /***
     * 提取19.8km中数字部分
     * @param s
     * @return
     */
    public static String justNumbers(String s) {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(s)) {
            for (int i = 0; i < s.length(); i++) {
                // The range 48 to 57 is the ASCII codes of '0' to '9'. Every other character,
                // including the decimal point, is skipped, so "19.8km" yields "198".
                if (s.charAt(i) >= 48 && s.charAt(i) <= 57) {
                    sb.append(s.charAt(i));
                }
            }
        }

        return sb.toString();
    }

    /**********************************************************
     * double数据按给定格式保留小数
     * @param
     *********************************************************/
    public static double doubleKeepDecimal(double value, String valueString) {

        // The caller supplies the DecimalFormat pattern. For example, "0.0" with 2.36 gives "2.4".
        // Output that cannot be parsed yields 0.0.
        DecimalFormat fnum = new DecimalFormat(valueString);
        String p = fnum.format(value);
        p = p.replace(",", ".");
        return NumberUtil.convertToDouble(p, 0.0);
    }

    /**
     * 去除 1.000小数后面多余的0 变为1
     *
     * @return
     */
    public static String removeZeros(String values) {
        if (!TextUtils.isEmpty(values)) {
            // Stripping happens only when a dot follows at least one character, so "100" keeps its
            // zeros and ".50" is left as is. "1.000" becomes "1." and then "1", while "10.50"
            // becomes "10.5". null is returned unchanged.
            if (values.indexOf(".") > 0) {
                values = values.replaceAll("0+?$", "");
                values = values.replaceAll("[.]$", "");
            }
            return values;
        }
        return values;
    }
    /**
     * int[] 转为 字符串数组
     *
     * @param intList
     * @return
     */
    public static ArrayList<String> intListToStringList(ArrayList<Integer> intList) {
        ArrayList<String> stringList = new ArrayList<>();
        // null and empty input both give a new empty list, never null.
        if (intList != null && !intList.isEmpty()) {
            for (Integer i : intList) {
                stringList.add(String.valueOf(i));
            }
        }
        return stringList;
    }

    /**
     * 字符串数组转为int数组
     *
     * @param strList
     * @return
     */
    public static ArrayList<Integer> stringListToIntList(ArrayList<String> strList) {
        ArrayList<Integer> intList = new ArrayList<>();
        if (strList != null && !strList.isEmpty()) {
            for (String s : strList) {
                // Unparsable entries become 0 rather than being skipped, so the result keeps the
                // same size and positions as the input.
                int i = NumberUtil.convertToInt(s, 0);
                intList.add(i);
            }
        }
        return intList;
    }

    //去掉重复的数，按顺序保持list中数据的顺序不变
    @Deprecated
    public static List removeDuplicate(List list) {
        // The input list is modified in place and returned. The inner loop walks backwards from
        // the end so removals never shift an index not yet visited, and the first occurrence of
        // each value is kept: [a, b, a, c, b] becomes [a, b, c].
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(j).equals(list.get(i))) {
                    list.remove(j);
                }
            }
        }
        return list;
    }

    public static long timeStamp(String stime) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // This value is returned if parsing fails, so bad input yields the current time in
        // milliseconds rather than an error. Parsing uses the default time zone.
        long millionSeconds = System.currentTimeMillis();
        try {
            Date date = simpleDateFormat.parse(stime);
            millionSeconds = date.getTime();
        } catch (Exception e) {
            Log.d("error", e.getMessage());
        }
        return millionSeconds; //毫秒
    }

    /**
     * 时间戳转时间
     *
     * @param stime
     * @return
     */
    public static String stampToDate(String stime) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // The string must be decimal epoch milliseconds. Non-numeric text is logged and "0" is
            // returned. The output is formatted in the default time zone.
            long lt = new Long(stime);
            Date date = new Date(lt);
            return simpleDateFormat.format(date);
        } catch (Exception e) {
            Log.d("error", e.getMessage());
            return "0";
        }
    }
}
