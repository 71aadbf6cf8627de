/*
 * Binds the coupon_guide_red_package_divider_layout layout, which inflates into a required parent,
 * to its single ImageView. inflate attaches the layout's views to the parent and binds on that
 * parent, which then serves as the root. bind throws NullPointerException naming iv_space if that
 * view is absent.
 */
package ca.jalvabex.android.coupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.coupon.R;

public final class CouponGuideRedPackageDividerLayoutBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView ivSpace;

    private CouponGuideRedPackageDividerLayoutBinding(@NonNull View rootView,
            @NonNull ImageView ivSpace) {
        this.rootView = rootView;
        this.ivSpace = ivSpace;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CouponGuideRedPackageDividerLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Explicit null check, because the annotation alone does not stop a null at run time.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.coupon_guide_red_package_divider_layout, parent);
        // bind receives the parent, since the two-argument inflate attached the divider's views
        // into it.
        return bind(parent);
    }

    @NonNull
    public static CouponGuideRedPackageDividerLayoutBinding bind(@NonNull View rootView) {
        // Leaving the block early means the view with this id is missing.
        int id;
        missingId:
        {
            // Only one id is checked, so this is the only name the missing-view exception can
            // report.
            id = R.id.iv_space;
            ImageView ivSpace = ViewBindings.findChildViewById(rootView, id);
            if (ivSpace == null) {
                break missingId;
            }

            return new CouponGuideRedPackageDividerLayoutBinding(rootView, ivSpace);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
