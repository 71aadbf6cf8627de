/*
 * Binds the coupon_exchange_guide_view_layout layout, whose views are inflated straight into a
 * required parent, so the parent itself serves as the binding's root. inflate adds the layout to
 * that parent and then calls bind on the parent. bind looks up three children by id and throws
 * NullPointerException with the resource name of the first one missing.
 */
package ca.jalvabex.android.coupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.coupon.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class CouponExchangeGuideViewLayoutBinding implements ViewBinding {
    /**
     * Typed as a plain View because the root is whatever container the caller passed in, not a
     * view created from the layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final LinearLayout llCouponExchange;

    @NonNull
    public final RelativeLayout rlExchangeTitle;

    @NonNull
    public final AppCompatTextView tvGuide;

    private CouponExchangeGuideViewLayoutBinding(@NonNull View rootView,
            @NonNull LinearLayout llCouponExchange, @NonNull RelativeLayout rlExchangeTitle,
            @NonNull AppCompatTextView tvGuide) {
        this.rootView = rootView;
        this.llCouponExchange = llCouponExchange;
        this.rlExchangeTitle = rlExchangeTitle;
        this.tvGuide = tvGuide;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CouponExchangeGuideViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // @NonNull is not enforced at run time, so this explicit check fails early with a clear
        // message instead of inside LayoutInflater.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent, so the layout's views become children of
        // parent.
        inflater.inflate(R.layout.coupon_exchange_guide_view_layout, parent);
        // The parent is passed instead of inflate's return value; searching the parent finds the
        // freshly added children.
        return bind(parent);
    }

    @NonNull
    public static CouponExchangeGuideViewLayoutBinding bind(@NonNull View rootView) {
        // Leaving the block early means the view with this id is missing.
        int id;
        // Each id is recorded before its lookup, so a break leaves id naming the first absent
        // view.
        missingId:
        {
            id = R.id.ll_coupon_exchange;
            LinearLayout llCouponExchange = ViewBindings.findChildViewById(rootView, id);
            if (llCouponExchange == null) {
                break missingId;
            }

            id = R.id.rl_exchange_title;
            RelativeLayout rlExchangeTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlExchangeTitle == null) {
                break missingId;
            }

            id = R.id.tv_guide;
            AppCompatTextView tvGuide = ViewBindings.findChildViewById(rootView, id);
            if (tvGuide == null) {
                break missingId;
            }

            return new CouponExchangeGuideViewLayoutBinding(rootView, llCouponExchange,
                    rlExchangeTitle, tvGuide);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
