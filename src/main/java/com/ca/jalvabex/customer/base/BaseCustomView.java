package com.ca.jalvabex.customer.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A view made of one layout: the subclass names the layout and binds its views in initView; views
 * given this as click listener get each click only once per 300 ms, in onNotFastClickCallBack.
 */
public abstract class BaseCustomView extends FrameLayout implements View.OnClickListener {

    protected Context context;

    private long lastClick;

    public BaseCustomView(Context context) {
        this(context, null);
    }

    public BaseCustomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public BaseCustomView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        context = getContext();
        View view = LayoutInflater.from(getContext()).inflate(setLayoutId(), this, true);
        initView(view);
    }

    protected abstract int setLayoutId();

    protected abstract void initView(View view);

    public abstract void onNotFastClickCallBack(View v);

    @Override
    public void onClick(View v) {
        if (!isFastClick()) {
            onNotFastClickCallBack(v);
        }
    }

    private boolean isFastClick() {
        if ((System.currentTimeMillis() - lastClick) <= 300) {
            return true;
        }
        lastClick = System.currentTimeMillis();
        return false;
    }
}
