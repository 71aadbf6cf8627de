/*
 * Blends two ARGB colors channel by channel and reports how far an AppBarLayout has collapsed as a
 * fraction. The int blend formats both colors as "#AARRGGBB" strings, hands them to the string
 * blend, and parses the result back with Color.parseColor. Drawables are wrapped before a tint is
 * applied.
 */
package com.jalvabex.utils;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.material.appbar.AppBarLayout;

public class CommonColorUtils {
    public static int caculateColor(int color0, int color1, float percent) {
        // 补齐为8位ARGB十六进制
        String color0Tmp = "#" + String.format("%08x", color0);
        // %x prints the int as unsigned, so an opaque color such as 0xFF112233, negative as an
        // int, becomes ff112233.
        String color1Tmp = "#" + String.format("%08x", color1);
        String tmp = caculateColor(color0Tmp, color1Tmp, percent);
        return Color.parseColor(tmp);
    }

    public static String caculateColor(String color0, String color1, float percent) {
        int alpha0 = Integer.parseInt(color0.substring(1, 3), 16);
        int red0 = Integer.parseInt(color0.substring(3, 5), 16);
        int green0 = Integer.parseInt(color0.substring(5, 7), 16);
        int blue0 = Integer.parseInt(color0.substring(7), 16);

        int alpha1 = Integer.parseInt(color1.substring(1, 3), 16);
        int red1 = Integer.parseInt(color1.substring(3, 5), 16);
        int green1 = Integer.parseInt(color1.substring(5, 7), 16);
        int blue1 = Integer.parseInt(color1.substring(7), 16);

        // Each channel moves linearly and is truncated. Blending 0xFF000000 to 0xFFFFFFFF at 0.5
        // gives red 127.5, truncated to 127 (7f), while alpha stays 255, so the result is
        // "#ff7f7f7f".
        int alpha2 = (int) (alpha0 + (alpha1 - alpha0) * percent);
        int red2 = (int) (red0 + (red1 - red0) * percent);
        int green2 = (int) (green0 + (green1 - green0) * percent);
        int blue2 = (int) (blue0 + (blue1 - blue0) * percent);

        String str = "#" + getHexString(alpha2) + getHexString(red2) + getHexString(green2) + getHexString(blue2);
        return str;

    }

    public static String getHexString(int value) {
        String result = Integer.toHexString(value);
        // Pads a single hex digit so each channel is two characters: 5 becomes "05".
        if (result.length() == 1) {
            result = 0 + result;
        }
        return result;
    }

    public static Drawable tintDrawable(Drawable drawable, int color) {
        drawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(drawable, color);
        return drawable;
    }

    public static Drawable tintListDrawable(Drawable drawable, ColorStateList colorStateList) {
        drawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTintList(drawable, colorStateList);
        return drawable;
    }

    public static float getAppbarLayoutOffsetPercent(AppBarLayout appBarLayout, int offset) {
        int total = appBarLayout.getTotalScrollRange();
        int verticalOffsetPositive = Math.abs(offset);
        // The offset is usually negative as the bar collapses: -150 with a range of 300 gives 0.5.
        // Anything past the range returns -1 as an out-of-range marker.
        if (verticalOffsetPositive <= total) {
            return verticalOffsetPositive / (float) total;
        }
        return -1F;
    }

    public static float getAppbarLayoutOffsetPercent(AppBarLayout appBarLayout, int offset, int compareTotal) {
        // The range is capped at compareTotal: with a range of 300, compareTotal 100 and offset
        // -50, the result is 0.5. A zero total returns -1 rather than dividing.
        int total = Math.min(appBarLayout.getTotalScrollRange(), compareTotal);
        int verticalOffsetPositive = Math.abs(offset);
        if (verticalOffsetPositive <= total) {
            if (total > 0) {
                return verticalOffsetPositive / (float) total;
            }
            return -1F;
        }
        return -1F;
    }
}
