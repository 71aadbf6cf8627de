/*
 * Names its layout through setLayoutId and puts a click handler on the root view passed to
 * initView. Accepted taps go to the listener set through setSearchRestaurantsOrGoodsViewListener.
 * The listener is read at tap time, not when the handler is installed, so it may be set before or
 * after initView.
 */
package com.ca.jalvabex.customer.app.homev2.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import ca.jalvabex.android.utils.NoDoubleClickListener;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.base.BaseCustomView;

/**
 * @description 直接搜索 搜索餐厅或者商品
 */
public class SearchRestaurantsOrGoodsView extends BaseCustomView {
    /**
     * Optional callback; while it is null, taps are dropped.
     */
    private SearchRestaurantsOrGoodsViewListener listener;

    public SearchRestaurantsOrGoodsView(Context context) {
        super(context);
    }

    public SearchRestaurantsOrGoodsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchRestaurantsOrGoodsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SearchRestaurantsOrGoodsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.home_search_view_v2;
    }

    @Override
    protected void initView(View view) {
        // The handler sits on the root view, so a tap anywhere on the view counts.
        view.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Checked on each tap, so taps before any listener is set are ignored rather than
                // failing.
                if (listener != null) {
                    // Both arguments are always empty strings here, so receivers cannot tell these
                    // taps apart by url or id.
                    listener.onClickSearchRestaurantsOrGoodsView("", "");
                }
            }
        });
    }

    public void setSearchRestaurantsOrGoodsViewListener(SearchRestaurantsOrGoodsViewListener listener) {
        this.listener = listener;
    }

    @Override
    public void onNotFastClickCallBack(View v) {

    }
    /**
     * Has a single method, so it can be implemented as a lambda.
     */
    public interface SearchRestaurantsOrGoodsViewListener {
        void onClickSearchRestaurantsOrGoodsView(String url,String id);
    }
}
