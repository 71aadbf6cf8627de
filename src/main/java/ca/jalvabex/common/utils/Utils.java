/*
 * Static helpers shared across screens: dp, sp and pixel conversion, screen and view geometry,
 * number parsing and rounding to fixed decimals, manufacturer checks, showing and hiding the soft
 * keyboard, and small string and collection tasks. The class holds no state and most methods stand
 * alone; calculateHeightAccordingScale builds on getWindowWidth and dip2px, doubleKeepDecimal on
 * convertToDouble, and getFtDeviceType on isHuaweiPhone. Number formatters swap commas for dots so
 * output stays dot-decimal in locales that print a comma, and the parsing helpers mostly return a
 * default instead of throwing.
 */
package ca.jalvabex.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.LocaleList;
import android.os.Looper;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Android class for utils such as formatting, judgement or calculating result
 */

public class Utils {

    /**
     * Callback that editTextSeachClick invokes when the configured keyboard action fires.
     */
    public interface EditTextSeachClickListener {
        void click();
    }

    /**
     * The input is in dp despite its name; adding 0.5 before the int cast rounds to nearest, e.g.
     * 10 dp at density 2.625 gives 26.25 + 0.5, which becomes 26. Without usable metrics the value
     * is returned truncated and unscaled.
     */
    public static int dip2px(Context context, float pxValue) {
        if (context != null && context.getResources() != null && context.getResources().getDisplayMetrics() != null) {
            final float scale = context.getResources().getDisplayMetrics().density;
            return (int) (pxValue * scale + 0.5f);
        } else {

            return (int) pxValue;
        }
    }


    /**
     * 根据手机的分辨率从 sp 的单位 转成为 px(像素)
     */
    public static int sp2px(Context context, float spValue) {
        // applyDimension applies the user's font scaling for sp, and the int cast truncates rather
        // than rounds, so 38.5 px becomes 38.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, context
                .getResources().getDisplayMetrics());
    }

    /*
        * 是否是中文语言设置
        * */
    public static boolean isLunarSetting() {
        // Only the first locale in the user's preference list is checked, and any language code
        // containing "zh" counts.
        String language = LocaleList.getDefault().get(0).getLanguage();
        return language != null && language.contains("zh");
    }

    public static int getWindowWidth(Context context) {
        // Reads the default display's metrics; 0 is returned when the window service is
        // unavailable.
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(dm);
            return dm.widthPixels;
        }
        return 0;
    }

    public static int getWindowHeight(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(dm);
            return dm.heightPixels;
        }
        return 0;
    }

    public static int[] getViewLocationInWindow(View view) {
        // Stays {0, 0} if the lookup throws, e.g. for a null view, so a caller cannot tell a
        // failure from a view at the origin.
        int[] location = new int[2];
        try {
            view.getLocationInWindow(location);
        } catch (Exception e) {

        }
        return location;
    }

    public static int[] getViewLocationOnScreen(View view) {
        int[] location = new int[2];
        try {
            view.getLocationOnScreen(location);
        } catch (Exception e) {

        }
        return location;
    }


    /**
     * @param designWidth   设计竖直方向宽度
     * @param designHeight  设计竖直方向高度
     * @param horizontal_dp 设计左右约束值
     */
    public static int calculateHeightAccordingScale(Context mContext, int designWidth, int designHeight, int horizontal_dp) {
        // The same dp margin is removed on both sides before scaling by the design ratio. Example:
        // a 1080 px screen with 16 dp margins at density 3 (48 px each) leaves 984; a 375 by 200
        // design gives 200 * 984 / 375 = 524 after integer division, multiplying first to keep
        // precision.
        int right_width = Utils.getWindowWidth(mContext.getApplicationContext()) - Utils.dip2px(mContext.getApplicationContext(), horizontal_dp)
                - Utils.dip2px(mContext.getApplicationContext(), horizontal_dp);
        // 通过left and right 约束获取需要显示的宽度, 通过(横向约束)right_width 获取需要显示的高度(纵向高度)

        int designWideHeight = designHeight * right_width / designWidth;
        return designWideHeight;
    }

    public static String setTextColor(String textColor, String content) {
        // Returns HTML markup as text, e.g. ("#FF0000", "Hi") gives <font
        // color='#FF0000'>Hi</font>.
        return "<font color='" + textColor + "'>" + content + "</font>";
    }

    public static String setTextBold(String content) {
        return "<b>" + content + "</b>";
    }

    public static String round(double value) {
        // Going through Double.toString rounds the printed decimal, so 2.45 becomes 2.5; results
        // under 1 are raised to 1 and a ".0" is removed, e.g. 0.3 gives "1" and 3.04 gives "3".
        BigDecimal b = new BigDecimal(Double.toString(value));
        //保留一位，四舍五入
        double res = b.divide(new BigDecimal("1"), 1, BigDecimal.ROUND_HALF_UP).doubleValue();
        res = (res < 1) ? 1 : res;
        return String.valueOf(res).replace(".0", "");
    }


    public static String formatDoubleTwo(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        // Non-numeric text makes the BigDecimal constructor throw; the result passes through
        // double, so trailing zeros vanish: "1.205" gives "1.21" and "1.5" gives "1.5".
        BigDecimal d = new BigDecimal(value);
        d = d.setScale(2, BigDecimal.ROUND_HALF_UP);
        return String.valueOf(d.doubleValue());
    }

    public static double roundUpTwoDecimalPlaces(String amountValue) {//保留两位小数（向上取整）
        // ROUND_UP moves away from zero whenever any digit remains, e.g. "1.231" gives 1.24 and
        // "-1.231" gives -1.24; null or non-numeric text throws.
        BigDecimal d = new BigDecimal(amountValue);
        d = d.setScale(2, BigDecimal.ROUND_UP);
        return d.doubleValue();
    }


    public static double doubleSub(double v1, double v2) {
        // Converting through Double.toString avoids binary error, so 0.3 minus 0.1 returns 0.2
        // instead of 0.19999999999999998.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.subtract(b2).doubleValue();
    }

    public static boolean isHuaweiPhone() {
        // These checks compare Build.MANUFACTURER with one exact name ignoring case, so "HUAWEI"
        // matches but no other spelling does.
        return "huawei".equalsIgnoreCase(android.os.Build.MANUFACTURER);
    }

    public static boolean isXiaomiPhone() {
        return "xiaomi".equalsIgnoreCase(android.os.Build.MANUFACTURER);
    }

    public static boolean isVivoPhone() {
        return "vivo".equalsIgnoreCase(android.os.Build.MANUFACTURER);
    }

    public static boolean isSamSungPhone() {
        return "samsung".equalsIgnoreCase(android.os.Build.MANUFACTURER);
    }

    public static boolean isOppoPhone() {
        return "oppo".equalsIgnoreCase(android.os.Build.MANUFACTURER);
    }

    public static String roundScale2ToString(String value) {//四舍五入保留两位小数
        String result = "";
        // DecimalFormat is set to round HALF_UP, e.g. 0.125 gives "0.13". "0.00" prints 0.5 as
        // "0.50". The comma is replaced for locales that use it as the decimal mark.
        DecimalFormat df = new DecimalFormat("0.00");
        df.setRoundingMode(RoundingMode.HALF_UP);
        try {
            // Parsing happens inside the try, so null or non-numeric input lands in the catch and
            // yields "0.00".
            result = df.format(Double.parseDouble(value)).replace(",", ".");
        } catch (NumberFormatException | NullPointerException e) {
            result = "0.00";
        }
        return result;
    }

    public static String roundScale1ToString(String value) {//四舍五入保留一位小数
        String result = "";
        // The "#.0" pattern keeps one decimal but prints no leading zero, e.g. 0.26 becomes ".3",
        // and it uses DecimalFormat's default rounding rather than HALF_UP.
        DecimalFormat df = new DecimalFormat("#.0");
        try {
            result = df.format(Double.parseDouble(value)).replace(",", ".");
            // Restores the leading zero, turning ".3" into "0.3".
            if (result.startsWith(".")) result = "0" + result;
            // Round-tripping through double returns Java's own text for the rounded value, e.g.
            // "0.3" or "12.0"; null or non-numeric input gives "0".
            result = String.valueOf(Double.parseDouble(result));
        } catch (NumberFormatException | NullPointerException e) {
            result = "0";
        }
        return result;
    }

    public static String roundScale2ToString(double value) {//四舍五入保留两位小数
        String result = "";
        // Same "0.00" HALF_UP output as the String overload but formats the double directly, e.g.
        // 1.375 gives "1.38" and 2.5 gives "2.50".
        DecimalFormat df = new DecimalFormat("0.00");
        df.setRoundingMode(RoundingMode.HALF_UP);
        try {
            result = df.format(value).replace(",", ".");
        } catch (NumberFormatException | NullPointerException e) {
            result = "0.00";
        }
        return result;
    }

    public static double roundScale2(double value) {//四舍五入保留两位小数,返回double类型
        // "#.00" prints 0.5 as ".50", which Double.parseDouble still reads as 0.5; 1.375 gives
        // "1.38" and then 1.38.
        DecimalFormat df = new DecimalFormat("#.00");
        // Same HALF_UP rounding as above; the parse turns "2.50" into 2.5.
        df.setRoundingMode(RoundingMode.HALF_UP);
        String result = df.format(value).replace(",", ".");
        double dResult = 0d;
        try {
            dResult = Double.parseDouble(result);
        } catch (Exception e) {
            dResult = 0d;
        }
        return dResult;
    }

    protected static Context fixCreateConfigurationContextNoMethod(Context context, Configuration configuration) {
        try {
            // Looks up createConfigurationContext by reflection on the runtime class; when found,
            // a new context carrying the configuration is returned and the original is left as is.
            Method createConfigurationContext = context.getClass().getMethod("createConfigurationContext", Configuration.class);
            if (createConfigurationContext != null) {
                return context.createConfigurationContext(configuration);
            }
            Resources resources = context.getResources();
            DisplayMetrics metrics = resources.getDisplayMetrics();
            // This path changes the existing Resources in place and hands back the same context.
            Method updateConfiguration = resources.getClass().getMethod("updateConfiguration", Configuration.class, DisplayMetrics.class);
            if (updateConfiguration != null) {
                resources.updateConfiguration(configuration, metrics);
                return context;
            }
        } catch (Exception e) {
            // Any exception from the lookups or calls ends here, and the original context is
            // returned unchanged.
            e.printStackTrace();
        }
        return context;
    }

    /**
     * Empty, null and unparseable text all give the default, e.g. ("12", 0) gives 12, ("1.5", 0)
     * gives 0 and ("", 7) gives 7.
     */
    public static int convertToInt(String valueString, int defaultValue) {
        if (!TextUtils.isEmpty(valueString)) {
            try {
                return Integer.parseInt(valueString);
            } catch (Exception e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    /**
     * Same pattern for float: "1.5" parses, "abc" returns the default.
     */
    public static float convertToFloat(String valueString, float defaultValue) {
        if (!TextUtils.isEmpty(valueString)) {
            try {
                return Float.parseFloat(valueString);
            } catch (Exception e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    /**
     * Same pattern for double; convertToDouble also backs doubleKeepDecimal.
     */
    public static double convertToDouble(String valueString, double defaultValue) {
        if (!TextUtils.isEmpty(valueString)) {
            try {
                return Double.parseDouble(valueString);
            } catch (Exception e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    /**
     * Same pattern for long, so values past int range such as "3000000000" parse here.
     */
    public static long convertToLong(String valueString, long defaultValue) {
        if (!TextUtils.isEmpty(valueString)) {
            try {
                return Long.parseLong(valueString);
            } catch (Exception e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    public static String cutOutContent(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        // Returns the text after the last slash, e.g. "a/b/c.png" gives "c.png"; split drops
        // trailing empty parts, so "a/b/" gives "b", and text without a slash comes back whole.
        String[] strArray = str.split("/");
        return strArray[strArray.length - 1];
    }

    public static String justNumbers(String str) {//只保留数字
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(str)) {
            for (int i = 0; i < str.length(); i++) {
                // Only ASCII digits are kept, e.g. "+1 (555) 12" gives "155512"; null or empty
                // gives "".
                if (str.charAt(i) >= '0' && str.charAt(i) <= '9') {
                    sb.append(str.charAt(i));
                }
            }
        }
        return sb.toString();
    }

    /**
     * double类型小数位数进行处理
     *
     * @param value   double值
     * @param pattern 需要的格式
     * @return 按格式保留小数后的double
     */
    public static double doubleKeepDecimal(double value, String pattern) {
        // Formats with the given pattern and reads the text back, e.g. "#.00" turns 3.14159 into
        // "3.14" and then 3.14; text that fails to parse becomes 0.
        DecimalFormat df1 = new DecimalFormat(pattern);
        String result = df1.format(value).replace(",", ".");
        double dResult = convertToDouble(result, 0);
        return dResult;
    }

    public static String removeZeros(String result) {
        if (!TextUtils.isEmpty(result)) {
            int length = result.indexOf(".");
            // Zeros are stripped only when a dot appears after the first character, then a bare
            // trailing dot goes, e.g. "12.500" gives "12.5" and "3.000" gives "3", while "1200"
            // keeps its zeros.
            if (length > 0) result = result.replaceAll("0+?$", "").replaceAll("[.]$", "");
        }
        return result;
    }

    public static void hideKeyboard(Context context) { //软键盘隐藏
        try {
            // Needs an Activity context with a focused view; a failed cast, missing service or no
            // focus is swallowed and nothing happens.
            InputMethodManager inputMethodManager = (InputMethodManager) Objects.requireNonNull(context.getSystemService(Context.INPUT_METHOD_SERVICE));
            inputMethodManager.hideSoftInputFromWindow(((Activity) context).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
        }
    }

    public static void hideSoftKeyboard(View v) {
        // A null view returns early; the keyboard is hidden for that view's window token.
        if (v == null) return;
        InputMethodManager inputMethodManager = (InputMethodManager) v.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    public static void popUpKeyboard(final EditText editText) {
        try {
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Cancelling inside run stops the Timer's background thread after its single
                    // run.
                    timer.cancel();
                    //延迟后开子线程,再发到主线程弹出软键盘
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Focus and keyboard calls are posted to the main looper because views
                            // must be touched on the UI thread; focus is requested first so
                            // showSoftInput has a focused target.
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    editText.setFocusableInTouchMode(true);
                                    editText.requestFocus();
                                    InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                                    if (imm != null)
                                        imm.showSoftInput(editText, 0);
                                }
                            });
                        }
                    }).start();
                }
            }, 200);
        } catch (Exception e) {
        }
    }

    public static void popupKeyboard(EditText editText) {//软键盘弹出控制
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Shows the keyboard at once with SHOW_FORCED; unlike popUpKeyboard there is no delay and
        // no focus request, so the field should already be focused.
        if (imm != null)
            imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
    }

    /**
     * The context must be an Activity, otherwise the cast throws.
     */
    public static void hintKeyBoard(Context mContext) {
        //拿到InputMethodManager
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        //如果view不为空
        View view = ((Activity) mContext).getWindow().peekDecorView();
        if (view != null) {
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    public static void editTextSeachClick(EditText editText, final int imeOptions, final EditTextSeachClickListener listener) {
        editText.setImeOptions(imeOptions);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the action id equal to the configured imeOptions fires the listener and
                // consumes the event, e.g. passing EditorInfo.IME_ACTION_SEARCH makes the search
                // key call click(); other actions return false so default handling continues.
                if (actionId == imeOptions) {
                    listener.click();
                    return true;
                }
                return false;
            }
        });
    }


    /**
     * @Description : 求两个集合的交集
     */
    public static <E> Collection<E> retainAll(Collection<E> one, Collection<E> two) {
        // Keeps the first collection's order and duplicates and skips nulls, e.g. [a, b, a, null]
        // with [a] gives [a, a]; a null argument gives an empty list.
        if (one == null || two == null) return new ArrayList<>();
        List<E> retList = new ArrayList<>();
        for (E obj : one) {
            if (obj != null && two.contains(obj)) {
                retList.add(obj);
            }
        }
        return retList;
    }

    /**
     * @Description : 地址为null时返回空字符串
     */
    public static String assembleImageUrl(String url) {
        String retUrl = url;
        if (url == null) {
            retUrl = "";
        }
        return retUrl;
    }

    /**
     * @Description : 判断是否为网络地址
     */
    public static boolean isNetUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return url.startsWith("http://") || url.startsWith("https://");
    }

    public static android.text.SpannableString highlight(String src, String key, int color) {
        if (TextUtils.isEmpty(src)) {
            // Empty source returns null rather than an empty span.
            return null;
        }
        android.text.SpannableString ss = new android.text.SpannableString(src);
        if (!TextUtils.isEmpty(key)) {
            // 查找所有符合条件的字符串，并设置高亮
            Pattern p = Pattern.compile(Pattern.quote(key), Pattern.CASE_INSENSITIVE);
            Matcher m = p.matcher(src);
            while (m.find()) {
                ss.setSpan(new ForegroundColorSpan(color), m.start(), m.end(), android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new StyleSpan(Typeface.BOLD), m.start(), m.end(), android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return ss;
    }

    // 获取FtDeviceType参数
    public static String getFtDeviceType() {
        // Only a Huawei manufacturer changes the value; every other device reports "android".
        String FtDeviceType = "android";
        if (Utils.isHuaweiPhone()) {
            FtDeviceType = "huawei";
        } else {
            FtDeviceType = "android";
        }
        return FtDeviceType;
    }

}
