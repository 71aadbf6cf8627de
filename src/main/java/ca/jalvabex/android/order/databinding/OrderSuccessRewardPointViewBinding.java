/*
 * Exposes the seven views of the order_success_reward_point_view layout as typed final fields.
 * inflate attaches the layout to a required parent and then binds that parent, so the parent
 * becomes the root returned by getRoot. bind looks each id up under the root in a fixed order and
 * builds the binding only if all seven are present. Otherwise it throws a NullPointerException
 * that names the first missing id.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderSuccessRewardPointViewBinding implements ViewBinding {
    /**
     * The view passed to bind; after inflate it is the caller's parent rather than a view created
     * from the layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatImageView ivPointDoubt;

    @NonNull
    public final AppCompatImageView ivVipHighlight;

    @NonNull
    public final RelativeLayout rlPointsValue;

    @NonNull
    public final RelativeLayout rlTip;

    @NonNull
    public final AppCompatTextView tvPlatformPoint;

    @NonNull
    public final AppCompatTextView tvPlatformTotalPoint;

    @NonNull
    public final AppCompatTextView tvPointLabel;

    /**
     * Private, so bind is the only way to obtain an instance, and bind calls it only after every
     * lookup is non-null.
     */
    private OrderSuccessRewardPointViewBinding(@NonNull View rootView,
            @NonNull AppCompatImageView ivPointDoubt,
            @NonNull AppCompatImageView ivVipHighlight,
            @NonNull RelativeLayout rlPointsValue, @NonNull RelativeLayout rlTip,
            @NonNull AppCompatTextView tvPlatformPoint,
            @NonNull AppCompatTextView tvPlatformTotalPoint,
            @NonNull AppCompatTextView tvPointLabel) {
        this.rootView = rootView;
        this.ivPointDoubt = ivPointDoubt;
        this.ivVipHighlight = ivVipHighlight;
        this.rlPointsValue = rlPointsValue;
        this.rlTip = rlTip;
        this.tvPlatformPoint = tvPlatformPoint;
        this.tvPlatformTotalPoint = tvPlatformTotalPoint;
        this.tvPointLabel = tvPointLabel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * parent cannot be null because the layout is always attached to it and then used as the
     * binding root; a null parent throws with the message "parent".
     */
    @NonNull
    public static OrderSuccessRewardPointViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        // Attaches the inflated views to parent, so the lookups in bind search parent's children,
        // not a separate inflated root.
        inflater.inflate(R.layout.order_success_reward_point_view, parent);
        return bind(parent);
    }

    /**
     * Each step records the id first, then searches, and leaves the labelled block on the first
     * null. The shared id therefore always identifies the view that failed; for example, a missing
     * rl_tip stops the search after rl_points_value succeeds.
     */
    @NonNull
    public static OrderSuccessRewardPointViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_point_doubt;
            AppCompatImageView ivPointDoubt = ViewBindings.findChildViewById(rootView, id);
            if (ivPointDoubt == null) {
                break missingId;
            }

            id = R.id.iv_vip_highlight;
            AppCompatImageView ivVipHighlight = ViewBindings.findChildViewById(rootView, id);
            if (ivVipHighlight == null) {
                break missingId;
            }

            id = R.id.rl_points_value;
            RelativeLayout rlPointsValue = ViewBindings.findChildViewById(rootView, id);
            if (rlPointsValue == null) {
                break missingId;
            }

            id = R.id.rl_tip;
            RelativeLayout rlTip = ViewBindings.findChildViewById(rootView, id);
            if (rlTip == null) {
                break missingId;
            }

            id = R.id.tv_platform_point;
            AppCompatTextView tvPlatformPoint = ViewBindings.findChildViewById(rootView, id);
            if (tvPlatformPoint == null) {
                break missingId;
            }

            id = R.id.tv_platform_total_point;
            AppCompatTextView tvPlatformTotalPoint = ViewBindings.findChildViewById(rootView, id);
            if (tvPlatformTotalPoint == null) {
                break missingId;
            }

            id = R.id.tv_point_label;
            AppCompatTextView tvPointLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvPointLabel == null) {
                break missingId;
            }

            // Only reached once all seven views were found.
            return new OrderSuccessRewardPointViewBinding(rootView, ivPointDoubt, ivVipHighlight,
                    rlPointsValue, rlTip, tvPlatformPoint, tvPlatformTotalPoint, tvPointLabel);
        }
        // Turns the failing numeric id into its resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
