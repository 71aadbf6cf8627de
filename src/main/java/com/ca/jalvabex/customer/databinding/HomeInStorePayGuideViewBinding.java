/*
 * Binds a layout inflated into a caller's container and exposes three of its descendants: a
 * LinearLayout, a MineInStorePayCardLayout and a text view. inflate attaches the layout to parent
 * and binds parent, so the container is the root. bind requires all three ids and throws on the
 * first one missing.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.mine_v3.view.cards.MineInStorePayCardLayout;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class HomeInStorePayGuideViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final LinearLayout llMainInStorePay;

    @NonNull
    public final MineInStorePayCardLayout mainInStorePay;

    @NonNull
    public final AppCompatTextView tvGuide;

    private HomeInStorePayGuideViewBinding(@NonNull View rootView,
            @NonNull LinearLayout llMainInStorePay, @NonNull MineInStorePayCardLayout mainInStorePay,
            @NonNull AppCompatTextView tvGuide) {
        this.rootView = rootView;
        this.llMainInStorePay = llMainInStorePay;
        this.mainInStorePay = mainInStorePay;
        this.tvGuide = tvGuide;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeInStorePayGuideViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent is rejected up front, since it both receives the inflated views and
        // becomes the root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent; its returned view is unused because bind
        // works from parent.
        inflater.inflate(R.layout.home_in_store_pay_guide_view, parent);
        return bind(parent);
    }

    @NonNull
    public static HomeInStorePayGuideViewBinding bind(@NonNull View rootView) {
        int id;
        // Lookups go in the order ll_main_in_store_pay, main_in_store_pay, tv_guide. If the card
        // is absent, id still holds main_in_store_pay when the block is left, so tv_guide is never
        // searched.
        missingId: {
            id = R.id.ll_main_in_store_pay;
            LinearLayout llMainInStorePay = ViewBindings.findChildViewById(rootView, id);
            if (llMainInStorePay == null) {
                break missingId;
            }

            id = R.id.main_in_store_pay;
            MineInStorePayCardLayout mainInStorePay = ViewBindings.findChildViewById(rootView, id);
            if (mainInStorePay == null) {
                break missingId;
            }

            id = R.id.tv_guide;
            AppCompatTextView tvGuide = ViewBindings.findChildViewById(rootView, id);
            if (tvGuide == null) {
                break missingId;
            }

            // Only reached with all three views found.
            return new HomeInStorePayGuideViewBinding(rootView, llMainInStorePay, mainInStorePay, tvGuide);
        }
        // The failing id is turned into its resource name so the error shows which view the layout
        // lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
