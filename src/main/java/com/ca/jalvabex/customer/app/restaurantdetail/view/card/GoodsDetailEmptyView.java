/*
 * Shows the full-page empty-data state for goods detail. It inflates the shared error layout with
 * its back icon, then adds a centred BlankPageView holding empty-data text and an icon but no
 * button. Back clicks go to OnEmptyClickListener when one is set.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import ca.jalvabex.android.widgets.emptyview.BlankPageView;

import com.ca.jalvabex.customer.R;

public class GoodsDetailEmptyView extends RelativeLayout {

    /**
     * Read at click time; while null, back clicks are ignored.
     */
    private OnEmptyClickListener listener;

    public GoodsDetailEmptyView(Context context) {
        super(context);
    }

    public GoodsDetailEmptyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GoodsDetailEmptyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public GoodsDetailEmptyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Inflation has to come first so that back_iv exists when addServerErrorPage looks it up.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.goods_detail_error_layout, this, true);
        addServerErrorPage();
    }


    private void addServerErrorPage() {
        ImageView mBackView = findViewById(R.id.back_iv);
        mBackView.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                if (listener == null) {
                    return;
                }
                listener.back();
            }
        });
        // Built in code and added after the inflated children, so it is drawn above them.
        BlankPageView mBlankPageView = new BlankPageView.Builder()
                .setContent(getResources().getString(R.string.common_empty_data_prompt_text))
                .isShowSureBtn(false)
                .setIcon(R.mipmap.common_empty_data_icon)
                .build(getContext());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Centres the blank page inside this view, whatever the inflated layout contains.
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        mBlankPageView.setLayoutParams(params);
        addView(mBlankPageView);
    }

    public void setOnEmptyClickListener(OnEmptyClickListener listener) {
        this.listener = listener;
    }

    /**
     * Only one callback, because this page has no reload button.
     */
    public interface OnEmptyClickListener{
        void back();
    }
}
