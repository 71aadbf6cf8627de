/*
 * Binds the issuing region picker popup layout: a picker container, cancel and confirm text views,
 * and a WheelView. The inflate overloads create the tree and hand its RelativeLayout root to bind.
 * bind checks the children in a fixed order and stops at the first one missing. One field,
 * timePopLayout, is the root itself rather than a child, so it never triggers the missing-view
 * path.
 */
package ca.jalvabex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.widgets.wheelview.WheelView;

public final class PaymentLayoutIssuingRegionPopupWindowBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout rlIssuingRegionPicker;

    @NonNull
    public final RelativeLayout timePopLayout;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final WheelView wheelViewIssuingRegion;

    private PaymentLayoutIssuingRegionPopupWindowBinding(@NonNull RelativeLayout rootView,
                                                         @NonNull RelativeLayout rlIssuingRegionPicker, @NonNull RelativeLayout timePopLayout, @NonNull TextView tvCancel,
                                                         @NonNull TextView tvConfirm, @NonNull WheelView wheelViewIssuingRegion) {
        this.rootView = rootView;
        this.rlIssuingRegionPicker = rlIssuingRegionPicker;
        this.timePopLayout = timePopLayout;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.wheelViewIssuingRegion = wheelViewIssuingRegion;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentLayoutIssuingRegionPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload has no parent, so the popup root keeps no container-derived layout
        // parameters and is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaymentLayoutIssuingRegionPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
                                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the view itself. Attaching happens below only on request, and
        // then parent must be non-null.
        View root = inflater.inflate(R.layout.payment_layout_issuing_region_popup_window, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaymentLayoutIssuingRegionPopupWindowBinding bind(@NonNull View rootView) {
        // Each lookup breaks out to the exception below when a required view is missing.
        int id;
        missingId:
        {
            // Lookups run in this fixed order. If tv_cancel and tv_confirm were both absent, the
            // message would name only tv_cancel, because it is checked first.
            id = R.id.rl_issuing_region_picker;
            RelativeLayout rlIssuingRegionPicker = ViewBindings.findChildViewById(rootView, id);
            if (rlIssuingRegionPicker == null) {
                break missingId;
            }

            // The root is cast directly, with no search and no null check. timePopLayout therefore
            // always holds the same object that getRoot returns, and the cast fails if the root is
            // not a RelativeLayout.
            RelativeLayout timePopLayout = (RelativeLayout) rootView;

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.wheel_view_issuing_region;
            // WheelView is checked last, so the popup fails on a missing wheel only after all
            // three earlier views have been found.
            WheelView wheelViewIssuingRegion = ViewBindings.findChildViewById(rootView, id);
            if (wheelViewIssuingRegion == null) {
                break missingId;
            }

            return new PaymentLayoutIssuingRegionPopupWindowBinding((RelativeLayout) rootView,
                    rlIssuingRegionPicker, timePopLayout, tvCancel, tvConfirm, wheelViewIssuingRegion);
        }
        // id holds the ID whose lookup failed, and getResourceName gives it a readable name for
        // the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
