package ca.jalvabex.android.payment.dropin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * Root of the payment browser page: a vertical-or-horizontal LinearLayout that fits the system windows, so its
 * toolbar and web view stay clear of the status bar and the keyboard.
 */
public class FitLinerLayout extends LinearLayout {

    public FitLinerLayout(Context context) {
        this(context, null);
    }

    public FitLinerLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FitLinerLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFitsSystemWindows(true);
    }
}
