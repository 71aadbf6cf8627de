/*
 * Colour helpers for a collapsing header: a scroll fraction from an AppBarLayout offset, a linear
 * blend between two ARGB colours at a given fraction, and tinting of drawables.
 */
package com.ca.jalvabex.customer.app.orderdetail.view;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.material.appbar.AppBarLayout;

public class ColorUtils {
    //计算渐变色
    public static int caculateColor(int enterpriseBannerBgColor, int enterpriseRedPackageColor, float percent) {
        // %08x writes all 32 bits as eight hex digits, alpha first, so the string overload can
        // slice fixed two-digit channels. A negative int such as opaque black prints as ff000000.
        String startColor = String.format("#%08x", enterpriseBannerBgColor);
        String endColor = String.format("#%08x", enterpriseRedPackageColor);

        String color = caculateColor(startColor, endColor, percent);
        return Color.parseColor(color);
    }

    public static String caculateColor(String startColor, String endColor, float ratio) {
        int aS = Integer.parseInt(startColor.substring(1, 3), 16);//16进制->10进制
        int rS = Integer.parseInt(startColor.substring(3, 5), 16);
        int gS = Integer.parseInt(startColor.substring(5, 7), 16);
        int bS = Integer.parseInt(startColor.substring(7), 16);

        int aE = Integer.parseInt(endColor.substring(1, 3), 16);//16进制->10进制
        int rE = Integer.parseInt(endColor.substring(3, 5), 16);
        int gE = Integer.parseInt(endColor.substring(5, 7), 16);
        int bE = Integer.parseInt(endColor.substring(7), 16);

        // Each channel moves linearly and is truncated toward zero. Blending #ff000000 to
        // #ffffffff at 0.5 gives red 0 + 255 * 0.5 = 127.5, cut to 127, so the result is
        // #ff7f7f7f. A ratio of 0 returns the start channels and 1 returns the end channels.
        int a = (int) (aS + (aE - aS) * ratio);
        int r = (int) (rS + (rE - rS) * ratio);
        int g = (int) (gS + (gE - gS) * ratio);
        int b = (int) (bS + (bE - bS) * ratio);
        return "#" + getHexString(a) + getHexString(r) + getHexString(g) + getHexString(b);
    }

    public static String getHexString(int value) {
        String hexString = Integer.toHexString(value);
        // Pads single-digit values so each channel keeps two characters: 10 becomes 0a, not a,
        // which would shift every later channel.
        if (hexString.length() == 1) {
            hexString = "0" + hexString;
        }
        return hexString;
    }

    public static Drawable tintDrawable(Drawable drawable, int tintColor) {
        // The wrapped drawable is the one that carries the tint, so callers must use the returned
        // object.
        Drawable drawable1 = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(drawable1, tintColor);
        return drawable1;
    }

    public static Drawable tintListDrawable(Drawable drawable, ColorStateList colorStateList) {
        Drawable drawable1 = DrawableCompat.wrap(drawable);
        DrawableCompat.setTintList(drawable1, colorStateList);
        return drawable1;
    }

    /**
     * 获取AppbarLayout滑动百分比
     *
     * @param appBarLayout 用户传入的AppbarLayout view
     * @param verticalOffset AppbarLayout 返回的verticalOffset
     * @return 在0~1之间，否则返回-1
     */
    public static float getAppbarLayoutOffsetPercent(AppBarLayout appBarLayout, int verticalOffset) {
        int totalScrollRange = appBarLayout.getTotalScrollRange();
        // The offset is negative as the bar collapses, so its magnitude is used. A range of 200
        // and an offset of -50 give 0.25. A zero range, or an offset past the range, gives -1.
        verticalOffset = Math.abs(verticalOffset);
        if (verticalOffset <= totalScrollRange && totalScrollRange > 0) {
            return (float) verticalOffset / totalScrollRange;
        }
        return -1;
    }

    /**
     * 获取AppbarLayout滑动百分比
     *
     * @param appBarLayout 用户传入的AppbarLayout view
     * @param verticalOffset AppbarLayout 返回的verticalOffset
     * @param maxScrollRange 最大可滑动的范围
     * @return 在0~1之间，否则返回-1
     */
    public static float getAppbarLayoutOffsetPercent(AppBarLayout appBarLayout, int verticalOffset, int maxScrollRange) {
        //取累计滑动值和最大可滑动之间的小值
        int totalScrollRange = appBarLayout.getTotalScrollRange();
        // Capping the range makes the fraction reach 1 sooner. A total of 300, a max of 150 and an
        // offset of -75 give 0.5, while an offset of -200 exceeds 150 and gives -1.
        totalScrollRange = Math.min(totalScrollRange, maxScrollRange);
        verticalOffset = Math.abs(verticalOffset);
        if (verticalOffset <= totalScrollRange && totalScrollRange > 0) {
            return (float) verticalOffset / totalScrollRange;
        }
        return -1;
    }
}
