/*
 * Exposes the ten views of the order_success_reward_points_single_card_layout layout as typed
 * final fields. inflate attaches the layout into a required parent and then binds that parent,
 * making it the root. bind looks up each id in a fixed order and creates the binding only if every
 * view exists. Otherwise it throws a NullPointerException that names the first missing id, so any
 * instance is guaranteed to hold all ten views.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;
import com.jalvabex.ca.common.widgets.basic.StreamerView;

/**
 * 展示一个积分卡的布局。
 */
public final class OrderSuccessRewardPointsSingleCardLayoutBinding implements ViewBinding {
    /**
     * The view passed to bind; after inflate it is the caller's parent, not a view created from
     * the layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final StreamerView btnStreamer;

    @NonNull
    public final AppCompatImageView ivPointDoubt;

    @NonNull
    public final AppCompatImageView ivPointType;

    @NonNull
    public final AppCompatImageView ivVipHighlight;

    @NonNull
    public final LinearLayoutCompat llVipPrompt;

    @NonNull
    public final AppCompatTextView tvGet;

    @NonNull
    public final AppCompatTextView tvPointCount;

    @NonNull
    public final AppCompatTextView tvPointLabel;

    @NonNull
    public final AppCompatTextView tvTotalPointCount;

    @NonNull
    public final AppCompatTextView tvVipCount;

    /**
     * Private and called only from bind, after all ten lookups have succeeded, so no field is ever
     * null.
     */
    private OrderSuccessRewardPointsSingleCardLayoutBinding(@NonNull View rootView,
            @NonNull StreamerView btnStreamer, @NonNull AppCompatImageView ivPointDoubt,
            @NonNull AppCompatImageView ivPointType, @NonNull AppCompatImageView ivVipHighlight,
            @NonNull LinearLayoutCompat llVipPrompt, @NonNull AppCompatTextView tvGet,
            @NonNull AppCompatTextView tvPointCount, @NonNull AppCompatTextView tvPointLabel,
            @NonNull AppCompatTextView tvTotalPointCount, @NonNull AppCompatTextView tvVipCount) {
        this.rootView = rootView;
        this.btnStreamer = btnStreamer;
        this.ivPointDoubt = ivPointDoubt;
        this.ivPointType = ivPointType;
        this.ivVipHighlight = ivVipHighlight;
        this.llVipPrompt = llVipPrompt;
        this.tvGet = tvGet;
        this.tvPointCount = tvPointCount;
        this.tvPointLabel = tvPointLabel;
        this.tvTotalPointCount = tvTotalPointCount;
        this.tvVipCount = tvVipCount;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The layout is always attached to parent, and parent becomes the root, so a null parent
     * throws with the message "parent".
     */
    @NonNull
    public static OrderSuccessRewardPointsSingleCardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        // Because root is non-null, the inflated views become children of parent. The following
        // bind therefore searches parent's whole child hierarchy.
        inflater.inflate(R.layout.order_success_reward_points_single_card_layout, parent);
        return bind(parent);
    }

    /**
     * Ids are tried in declaration order, with each assigned to id before its search. The first
     * null breaks out of the labelled block, leaving id on the failing view. For example, if
     * iv_point_type is missing, btn_streamer and iv_point_doubt are found, the search stops there,
     * and the message names iv_point_type.
     */
    @NonNull
    public static OrderSuccessRewardPointsSingleCardLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_streamer;
            StreamerView btnStreamer = ViewBindings.findChildViewById(rootView, id);
            if (btnStreamer == null) {
                break missingId;
            }

            id = R.id.iv_point_doubt;
            AppCompatImageView ivPointDoubt = ViewBindings.findChildViewById(rootView, id);
            if (ivPointDoubt == null) {
                break missingId;
            }

            id = R.id.iv_point_type;
            AppCompatImageView ivPointType = ViewBindings.findChildViewById(rootView, id);
            if (ivPointType == null) {
                break missingId;
            }

            id = R.id.iv_vip_highlight;
            AppCompatImageView ivVipHighlight = ViewBindings.findChildViewById(rootView, id);
            if (ivVipHighlight == null) {
                break missingId;
            }

            id = R.id.ll_vip_prompt;
            LinearLayoutCompat llVipPrompt = ViewBindings.findChildViewById(rootView, id);
            if (llVipPrompt == null) {
                break missingId;
            }

            id = R.id.tv_get;
            AppCompatTextView tvGet = ViewBindings.findChildViewById(rootView, id);
            if (tvGet == null) {
                break missingId;
            }

            id = R.id.tv_point_count;
            AppCompatTextView tvPointCount = ViewBindings.findChildViewById(rootView, id);
            if (tvPointCount == null) {
                break missingId;
            }

            id = R.id.tv_point_label;
            AppCompatTextView tvPointLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvPointLabel == null) {
                break missingId;
            }

            // If this search fails, id already holds tv_total_point_count, so the error names it
            // and not tv_point_label.
            id = R.id.tv_total_point_count;
            AppCompatTextView tvTotalPointCount = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalPointCount == null) {
                break missingId;
            }

            id = R.id.tv_vip_count;
            AppCompatTextView tvVipCount = ViewBindings.findChildViewById(rootView, id);
            if (tvVipCount == null) {
                break missingId;
            }

            // Reached only when all ten views are non-null; this is the only place an instance is
            // created.
            return new OrderSuccessRewardPointsSingleCardLayoutBinding(rootView, btnStreamer,
                    ivPointDoubt, ivPointType, ivVipHighlight, llVipPrompt, tvGet, tvPointCount,
                    tvPointLabel, tvTotalPointCount, tvVipCount);
        }
        // Converts the failing id into its full resource name so the message says which layout
        // view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
