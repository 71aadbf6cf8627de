/*
 * Binds the order_success_reward_points_multi_card_layout layout without exposing any child views.
 * Only the root is kept, so bind never searches the hierarchy.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ca.jalvabex.android.order.R;

/**
 * 存在2个积分卡的布局。
 */
public final class OrderSuccessRewardPointsMultiCardLayoutBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private OrderSuccessRewardPointsMultiCardLayoutBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Attaches the layout to the required parent, which then becomes the root returned by getRoot.
     */
    @NonNull
    public static OrderSuccessRewardPointsMultiCardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        inflater.inflate(R.layout.order_success_reward_points_multi_card_layout, parent);
        return bind(parent);
    }

    @NonNull
    public static OrderSuccessRewardPointsMultiCardLayoutBinding bind(@NonNull View rootView) {
        // No child ids are looked up, so the only failure bind can report is a null rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new OrderSuccessRewardPointsMultiCardLayoutBinding(rootView);
    }
}
