/*
 * Renders a detached view to a Bitmap. The view is placed in a new FrameLayout with drawing cache
 * enabled, and the tree is measured at its natural size and laid out. The drawing cache is then
 * returned, or null on any failure.
 */
package com.jalvabex.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class BitmapUtils {
    public static Bitmap getBitmapFromView(Context context, View view) {
        if (view == null) {
            return null;
        }
        // A view that already has a parent cannot be added to the new FrameLayout, so null is
        // returned instead.
        if (view.getParent() != null) {
            return null;
        }
        try {
            final FrameLayout layout = new FrameLayout(context);
            layout.addView(view);
            layout.setDrawingCacheEnabled(true);
            return getBitmapFromView(layout);
        } catch (Exception e) {
            return null;
        }
    }

    private static Bitmap getBitmapFromView(View view) {
        try {
            banTextViewHorizontallyScrolling(view);
            view.destroyDrawingCache();
            // UNSPECIFIED in both directions lets the tree take its own desired size, which then
            // becomes the layout bounds and the bitmap size.
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            return view.getDrawingCache();
        } catch (Throwable throwable) {
            return null;
        }
    }

    private static void banTextViewHorizontallyScrolling(View view) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                banTextViewHorizontallyScrolling(((ViewGroup) view).getChildAt(i));
            }
        } else if (view instanceof TextView) {
            ((TextView) view).setHorizontallyScrolling(false);
        }
    }

}
