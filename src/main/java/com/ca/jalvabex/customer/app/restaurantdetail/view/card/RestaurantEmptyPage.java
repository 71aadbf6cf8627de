/*
 * A view that, once built, holds a blank-page view showing the empty-data prompt text and icon,
 * centered, with no confirm button. Every constructor builds it the same way, so it works both
 * from code and from a layout file.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.card;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import ca.jalvabex.android.widgets.emptyview.BlankPageView;

import com.ca.jalvabex.customer.R;

public class RestaurantEmptyPage extends RelativeLayout {

    public RestaurantEmptyPage(Context context) {
        super(context);
        initView(context);
    }

    public RestaurantEmptyPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RestaurantEmptyPage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public RestaurantEmptyPage(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        addEmptyPage();
    }

    private void addEmptyPage() {
        // Built in code from the builder rather than inflated from a layout.
        BlankPageView view = new BlankPageView.Builder()
                .setContent(getResources().getString(R.string.common_empty_data_prompt_text))
                .isShowSureBtn(false)
                .setIcon(R.mipmap.common_empty_data_icon).build(getContext());
        // This resolves to RelativeLayout.LayoutParams, since the class extends RelativeLayout;
        // wrap content plus CENTER_IN_PARENT keeps the blank page centered.
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        view.setLayoutParams(lp);
        // Each construction adds exactly one blank page.
        addView(view);
    }
}
