/*
 * Exposes the views of the order_success_reward_platform_point_view layout as typed fields, so
 * callers can use them without looking them up. inflate adds the layout's views straight into a
 * required parent and then passes that parent to bind. bind looks up ten child ids in a fixed
 * order and builds the binding only when every one is found. So no binding ever exists with a
 * missing view, and every field is set once in the private constructor. getRoot returns whatever
 * view bind received, which after inflate is the caller's own parent.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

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
 * 平台积分卡
 */
public final class OrderSuccessRewardPlatformPointViewBinding implements ViewBinding {
    /**
     * Holds the view given to bind; after inflate this is the caller's parent, not a view created
     * from the layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final StreamerView btnStreamer;

    @NonNull
    public final AppCompatImageView ivPointDoubt;

    @NonNull
    public final AppCompatImageView ivVipHighlight;

    @NonNull
    public final LinearLayoutCompat llVipPrompt;

    @NonNull
    public final RelativeLayout rlPointsValue;

    @NonNull
    public final AppCompatTextView tvGet;

    @NonNull
    public final AppCompatTextView tvPlatformPoint;

    @NonNull
    public final AppCompatTextView tvPlatformTotalPoint;

    @NonNull
    public final AppCompatTextView tvPointLabel;

    @NonNull
    public final AppCompatTextView tvVipCount;

    /**
     * Called only from bind, and only after all ten lookups have returned a view, so every
     * argument is non-null here.
     */
    private OrderSuccessRewardPlatformPointViewBinding(@NonNull View rootView,
            @NonNull StreamerView btnStreamer, @NonNull AppCompatImageView ivPointDoubt,
            @NonNull AppCompatImageView ivVipHighlight, @NonNull LinearLayoutCompat llVipPrompt,
            @NonNull RelativeLayout rlPointsValue, @NonNull AppCompatTextView tvGet,
            @NonNull AppCompatTextView tvPlatformPoint,
            @NonNull AppCompatTextView tvPlatformTotalPoint,
            @NonNull AppCompatTextView tvPointLabel, @NonNull AppCompatTextView tvVipCount) {
        this.rootView = rootView;
        this.btnStreamer = btnStreamer;
        this.ivPointDoubt = ivPointDoubt;
        this.ivVipHighlight = ivVipHighlight;
        this.llVipPrompt = llVipPrompt;
        this.rlPointsValue = rlPointsValue;
        this.tvGet = tvGet;
        this.tvPlatformPoint = tvPlatformPoint;
        this.tvPlatformTotalPoint = tvPlatformTotalPoint;
        this.tvPointLabel = tvPointLabel;
        this.tvVipCount = tvVipCount;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * There is no attach flag: the layout's views are always added into parent. A null parent is
     * therefore rejected at once with a NullPointerException whose message is "parent".
     */
    @NonNull
    public static OrderSuccessRewardPlatformPointViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        // With a non-null root, this inflate call attaches the new views to parent. bind then runs
        // on parent itself, so the lookups search all of parent's children.
        inflater.inflate(R.layout.order_success_reward_platform_point_view, parent);
        return bind(parent);
    }

    /**
     * Lookups run in declaration order inside the labelled block. The first one that returns null
     * breaks out while id still holds that view's id, so the exception names the first missing
     * view. For example, if btn_streamer through rl_points_value exist but tv_get does not, the
     * message ends with tv_get's resource name.
     */
    @NonNull
    public static OrderSuccessRewardPlatformPointViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The id is stored before each search so the code after the block can report it.
            // Assigning it after the lookup would report the wrong id.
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

            id = R.id.rl_points_value;
            RelativeLayout rlPointsValue = ViewBindings.findChildViewById(rootView, id);
            if (rlPointsValue == null) {
                break missingId;
            }

            id = R.id.tv_get;
            AppCompatTextView tvGet = ViewBindings.findChildViewById(rootView, id);
            if (tvGet == null) {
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

            id = R.id.tv_vip_count;
            AppCompatTextView tvVipCount = ViewBindings.findChildViewById(rootView, id);
            if (tvVipCount == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded; this is the single path that creates an
            // instance.
            return new OrderSuccessRewardPlatformPointViewBinding(rootView, btnStreamer,
                    ivPointDoubt, ivVipHighlight, llVipPrompt, rlPointsValue, tvGet,
                    tvPlatformPoint, tvPlatformTotalPoint, tvPointLabel, tvVipCount);
        }
        // getResourceName gives the full package:type/entry name of the id, which makes the
        // failing view easy to find in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
