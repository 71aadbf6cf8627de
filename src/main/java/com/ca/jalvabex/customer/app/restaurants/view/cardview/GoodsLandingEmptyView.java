/*
 * Shows a full-screen blank state with a back button. Each constructor that takes an AttributeSet
 * inflates the error layout and then adds a centred BlankPageView with the empty-message text, the
 * server-empty icon and no confirm button. The back button forwards to the OnEmptyClickListener
 * set later, if any.
 */
package com.ca.jalvabex.customer.app.restaurants.view.cardview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import ca.jalvabex.android.widgets.emptyview.BlankPageView;

import com.ca.jalvabex.customer.R;

/**
 * 空白页
 */
public class GoodsLandingEmptyView extends RelativeLayout {

    private OnEmptyClickListener listener;

    /**
     * This constructor does not call initView, so a view created through it has no inflated
     * content and no back-button handler.
     */
    public GoodsLandingEmptyView(Context context) {
        super(context);
    }

    public GoodsLandingEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GoodsLandingEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public GoodsLandingEmptyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.goods_detail_error_layout, this, true);
        addServerErrorPage();
    }


    private void addServerErrorPage() {
        ((ImageView) findViewById(R.id.back_iv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so it may be set after inflation; with none
                // set the click is ignored.
                if (listener == null) {
                    return;
                }
                listener.back();
            }
        });
        BlankPageView blankPageView = new BlankPageView.Builder().setContent(getResources().getString(R.string.newUser_emptyMessage)).isShowSureBtn(false).setIcon(R.drawable.common_server_empty_icon).build(getContext());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Added after inflation, the blank page draws above the inflated children and is centred
        // in this RelativeLayout.
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        blankPageView.setLayoutParams(params);
        addView(blankPageView);
    }

    /**
     * 返回按钮点击事件
     */
    public interface OnEmptyClickListener {
        void back();
    }

    public void setOnEmptyClickListener(OnEmptyClickListener listener) {
        this.listener = listener;
    }

}
