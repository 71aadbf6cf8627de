/*
 * Parses a price string into a BigDecimal, logging at verbose level whenever a parse fails.
 */
package com.ca.jalvabex.customer.app.restaurantdetail;

import ca.jalvabex.android.logger.FtLogger;

import java.math.BigDecimal;

public class NumberPriceUtils {

    public static BigDecimal convert(String data, String def) {

        BigDecimal value;
        String logTag = "NumberPriceUtils";
        try {
            // Any exception, including a null or malformed data string, falls through to def. For
            // example, data "abc" with def "1.5" gives 1.5. If def also fails, the result is 0.00
            // with scale 2.
            value = new BigDecimal(data);
        } catch (Exception e) {
            FtLogger.v(logTag, "convertBigDecimalError:" + data);
            try {
                value = new BigDecimal(def);
            } catch (Exception e1) {
                FtLogger.v(logTag, "convertDefaultError:" + def);
                value = new BigDecimal("0.00");
            }
        }

        return value;

    }
}
