/*
 * Shows the restaurant header with the restaurant's name and a status prompt view. initData sets
 * the name and then binds the prompt, while the two single-update methods refresh only the prompt
 * or its countdown. When a discount text exists, the name is measured after layout and the
 * discount is appended only if the name already wraps or leaves enough spare width.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.card;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ca.jalvabex.common.utils.Utils;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantNameAndLogoCardModule;
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.prompt.RestaurantStatusPromptView;
import com.jalvabex.utils.phone.ScreenUtil;

public class RestaurantNameAndLogoCardView extends ConstraintLayout {

    /**
     * Spare width, in dp, that must be left beside a one-line name before the discount text is
     * appended.
     */
    private final int SAGETY_CLEARANCE = 28;
    private TextView mRestaurantName;
    private RestaurantStatusPromptView mPromptView;

    public RestaurantNameAndLogoCardView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public RestaurantNameAndLogoCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RestaurantNameAndLogoCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public RestaurantNameAndLogoCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.restaurant_detail_name_logo_layout, this, true);
        mRestaurantName = findViewById(R.id.restaurant_name_tv);
        mPromptView = findViewById(R.id.status_view);
    }

    public void initData(final RestaurantNameAndLogoCardModule module) {
        initRestaurantNameView(module);
        mPromptView.bindDataWithRestaurant(module);
    }

    public void setStatusPromptGone() {
        mPromptView.setVisibility(GONE);
    }

    /**
     * Rebinds only the prompt and leaves the name text as it is.
     */
    public void singleUpdatePromptView(RestaurantNameAndLogoCardModule module) {
        mPromptView.bindDataWithRestaurant(module);
    }

    public void singleUpdateCountDownTimerView(long timeMillis) {
        mPromptView.updateCountDownView(timeMillis);
    }

    private void initRestaurantNameView(RestaurantNameAndLogoCardModule module) {
        mRestaurantName.setText(module.getRestaurantName());
        if (!TextUtils.isEmpty(module.getRestaurantDiscountText())) {
            // Posting waits until the set name has been laid out, so getWidth and getLineCount
            // describe that text.
            mRestaurantName.post(() -> {
                // For example, a 1080px screen, 40px padding on each side and a 900px wide view
                // leave 100px. At density 3, SAGETY_CLEARANCE comes to 84px, and since 100 is more
                // than 84 the discount is appended.
                final int remainder = ScreenUtil.getScreenWidthPx(getContext()) -
                        mRestaurantName.getPaddingStart() - mRestaurantName.getPaddingEnd() -
                        mRestaurantName.getWidth();
                final int maxLines = mRestaurantName.getLineCount();
                // Locks the line count to the name's current count so that appending the discount
                // cannot make the header taller.
                mRestaurantName.setMaxLines(maxLines);
                if (maxLines > 1 || remainder > Utils.dip2px(getContext(), SAGETY_CLEARANCE)) {
                    mRestaurantName.setText(module.getRestaurantName() + module.getRestaurantDiscountText());
                }
            });
        }
    }
}
