// Stand-in for the NetEase IM UIKit's TimeUtil (not in the tree, not served): the delivery time the rider's order
// header shows (hour and minute of an epoch time in seconds or milliseconds, with the date in front when asked).
package ca.jalvabex.android.im.common.util.sys;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    public static String getDeliveryTimeShowString(long time, boolean showDate) {
        long millis = time < 100_000_000_000L ? time * 1000 : time;
        String pattern = showDate ? "MM-dd HH:mm" : "HH:mm";
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
