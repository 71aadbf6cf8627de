/*
 * Binds the activity_select_coupons_v2 layout to typed references so callers reach its seven child
 * views without repeated lookups. Either inflate overload builds the view tree and hands its root
 * to bind. bind looks up each required child by id in a fixed order and stops at the first one
 * that is absent. A complete set yields a holder whose root is the layout's LinearLayout, and an
 * incomplete set raises NullPointerException naming the missing id. All fields are final and
 * public, so callers read them directly after construction.
 */
package ca.jalvabex.android.coupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import ca.jalvabex.android.coupon.R;
import ca.jalvabex.common.ui.widgets.notification.SystemNotificationTopView;

import com.ca.jalvabex.coupon.list.view.widget.CouponListTitleView;
import com.ca.jalvabex.coupon.list.view.widget.CouponsExchangeView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;
import com.library.kit.indicator.MagicIndicator;

public final class ActivitySelectCouponsV2Binding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot. bind casts the passed view to LinearLayout
     * only after every child is found, so a root of another type fails with ClassCastException
     * rather than the missing-view message.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CouponListTitleView cusTitle;

    @NonNull
    public final FrameLayout flIndicator;

    @NonNull
    public final CouponsExchangeView layoutExchange;

    @NonNull
    public final MagicIndicator miCoupons;

    @NonNull
    public final SystemNotificationTopView systemNotificationView;

    @NonNull
    public final AppCompatTextView tvNotUseCoupons;

    @NonNull
    public final ViewPager2 vpCoupons;

    /**
     * Private, so bind is the only way to create an instance, and every field has been found
     * non-null by then.
     */
    private ActivitySelectCouponsV2Binding(@NonNull LinearLayout rootView,
            @NonNull CouponListTitleView cusTitle, @NonNull FrameLayout flIndicator,
            @NonNull CouponsExchangeView layoutExchange, @NonNull MagicIndicator miCoupons,
            @NonNull SystemNotificationTopView systemNotificationView,
            @NonNull AppCompatTextView tvNotUseCoupons, @NonNull ViewPager2 vpCoupons) {
        this.rootView = rootView;
        this.cusTitle = cusTitle;
        this.flIndicator = flIndicator;
        this.layoutExchange = layoutExchange;
        this.miCoupons = miCoupons;
        this.systemNotificationView = systemNotificationView;
        this.tvNotUseCoupons = tvNotUseCoupons;
        this.vpCoupons = vpCoupons;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflate(inflater, null, false): nothing is attached, and the caller must add
     * getRoot() to a container itself.
     */
    @NonNull
    public static ActivitySelectCouponsV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectCouponsV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and adding the view by hand keeps the return value as the layout's own
        // root; with true, LayoutInflater returns the parent, and bind would search the wrong
        // view.
        View root = inflater.inflate(R.layout.activity_select_coupons_v2, parent, false);
        // With attachToParent true and a null parent, addView throws NullPointerException, so a
        // parent is required in that case.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectCouponsV2Binding bind(@NonNull View rootView) {
        // Leaving the block early means the view with this id is missing.
        int id;
        // Each step stores its id before the lookup, so after a break, id still holds the one that
        // failed. For example, if fl_indicator is absent, id equals R.id.fl_indicator, and
        // cus_title was already found.
        missingId:
        {
            id = R.id.cus_title;
            CouponListTitleView cusTitle = ViewBindings.findChildViewById(rootView, id);
            if (cusTitle == null) {
                break missingId;
            }

            id = R.id.fl_indicator;
            FrameLayout flIndicator = ViewBindings.findChildViewById(rootView, id);
            if (flIndicator == null) {
                break missingId;
            }

            id = R.id.layout_exchange;
            CouponsExchangeView layoutExchange = ViewBindings.findChildViewById(rootView, id);
            if (layoutExchange == null) {
                break missingId;
            }

            id = R.id.mi_coupons;
            MagicIndicator miCoupons = ViewBindings.findChildViewById(rootView, id);
            if (miCoupons == null) {
                break missingId;
            }

            id = R.id.system_notification_view;
            SystemNotificationTopView systemNotificationView = ViewBindings.findChildViewById(rootView, id);
            if (systemNotificationView == null) {
                break missingId;
            }

            id = R.id.tv_not_use_coupons;
            AppCompatTextView tvNotUseCoupons = ViewBindings.findChildViewById(rootView, id);
            if (tvNotUseCoupons == null) {
                break missingId;
            }

            id = R.id.vp_coupons;
            ViewPager2 vpCoupons = ViewBindings.findChildViewById(rootView, id);
            if (vpCoupons == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned a view.
            return new ActivitySelectCouponsV2Binding((LinearLayout) rootView, cusTitle,
                    flIndicator, layoutExchange, miCoupons, systemNotificationView, tvNotUseCoupons,
                    vpCoupons);
        }
        // getResourceName turns the numeric id into its readable package:type/entry name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
