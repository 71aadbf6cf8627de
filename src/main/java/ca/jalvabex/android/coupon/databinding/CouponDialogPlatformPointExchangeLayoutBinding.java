/*
 * Binds the coupon_dialog_platform_point_exchange_layout layout to eleven typed child references
 * for a points-exchange dialog. The two inflate overloads build the view tree without attaching it
 * and then pass its root to bind. bind finds each child by id in declaration order and builds the
 * holder only when all of them exist; otherwise it throws NullPointerException with the resource
 * name of the first missing id. Two different AppCompatTextView classes appear: the imported
 * project widget and the fully qualified androidx one. Each field's type must match the class the
 * layout uses for that id.
 */
package ca.jalvabex.android.coupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.coupon.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class CouponDialogPlatformPointExchangeLayoutBinding implements ViewBinding {
    /**
     * Layout root, exposed by getRoot. bind casts the passed view to LinearLayoutCompat, so a root
     * of another type throws ClassCastException after all the lookups succeed.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final ConstraintLayout clCoupon;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatImageView ivCouponType;

    @NonNull
    public final LinearLayoutCompat llPoints;

    @NonNull
    public final TextView tvCouponPercent;

    @NonNull
    public final AppCompatTextView tvCouponPrice;

    /**
     * Declared with the androidx class, unlike tvCouponPrice, tvExchangeSubmit and tvSubTitle,
     * which use the imported widget. Swapping the two classes in either the layout or here makes
     * the typed assignment in bind throw ClassCastException.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDiscountRules;

    @NonNull
    public final AppCompatTextView tvExchangeSubmit;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvPointExchange;

    @NonNull
    public final AppCompatTextView tvSubTitle;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvUnit;

    /**
     * Private, so every instance comes from bind with all twelve views checked non-null.
     */
    private CouponDialogPlatformPointExchangeLayoutBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull ConstraintLayout clCoupon, @NonNull AppCompatImageView ivClose,
            @NonNull AppCompatImageView ivCouponType, @NonNull LinearLayoutCompat llPoints,
            @NonNull TextView tvCouponPercent, @NonNull AppCompatTextView tvCouponPrice,
            @NonNull androidx.appcompat.widget.AppCompatTextView tvDiscountRules,
            @NonNull AppCompatTextView tvExchangeSubmit,
            @NonNull androidx.appcompat.widget.AppCompatTextView tvPointExchange,
            @NonNull AppCompatTextView tvSubTitle,
            @NonNull androidx.appcompat.widget.AppCompatTextView tvUnit) {
        this.rootView = rootView;
        this.clCoupon = clCoupon;
        this.ivClose = ivClose;
        this.ivCouponType = ivCouponType;
        this.llPoints = llPoints;
        this.tvCouponPercent = tvCouponPercent;
        this.tvCouponPrice = tvCouponPrice;
        this.tvDiscountRules = tvDiscountRules;
        this.tvExchangeSubmit = tvExchangeSubmit;
        this.tvPointExchange = tvPointExchange;
        this.tvSubTitle = tvSubTitle;
        this.tvUnit = tvUnit;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false); the returned root is detached, and the caller places
     * it, for example as dialog content.
     */
    @NonNull
    public static CouponDialogPlatformPointExchangeLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CouponDialogPlatformPointExchangeLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout's own root; attaching here
        // would return the parent instead.
        View root = inflater.inflate(R.layout.coupon_dialog_platform_point_exchange_layout, parent,
                false);
        // A null parent combined with attachToParent true throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CouponDialogPlatformPointExchangeLayoutBinding bind(@NonNull View rootView) {
        // Leaving the block early means the view with this id is missing.
        int id;
        // Lookups run in a fixed order, and only the first missing id is reported. For example, if
        // iv_close and tv_unit are both absent, the message names iv_close, because the break
        // happens there.
        missingId:
        {
            id = R.id.cl_coupon;
            ConstraintLayout clCoupon = ViewBindings.findChildViewById(rootView, id);
            if (clCoupon == null) {
                break missingId;
            }

            id = R.id.iv_close;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_coupon_type;
            AppCompatImageView ivCouponType = ViewBindings.findChildViewById(rootView, id);
            if (ivCouponType == null) {
                break missingId;
            }

            id = R.id.ll_points;
            LinearLayoutCompat llPoints = ViewBindings.findChildViewById(rootView, id);
            if (llPoints == null) {
                break missingId;
            }

            id = R.id.tv_coupon_percent;
            TextView tvCouponPercent = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponPercent == null) {
                break missingId;
            }

            id = R.id.tv_coupon_price;
            AppCompatTextView tvCouponPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponPrice == null) {
                break missingId;
            }

            id = R.id.tv_discount_rules;
            // findChildViewById is generic, so the cast to the declared type happens here at
            // assignment. A view of the other AppCompatTextView class fails at this line, not with
            // the missing-view exception.
            androidx.appcompat.widget.AppCompatTextView tvDiscountRules = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscountRules == null) {
                break missingId;
            }

            id = R.id.tv_exchange_submit;
            AppCompatTextView tvExchangeSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvExchangeSubmit == null) {
                break missingId;
            }

            id = R.id.tv_point_exchange;
            androidx.appcompat.widget.AppCompatTextView tvPointExchange = ViewBindings.findChildViewById(rootView, id);
            if (tvPointExchange == null) {
                break missingId;
            }

            id = R.id.tv_sub_title;
            AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.tv_unit;
            androidx.appcompat.widget.AppCompatTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvUnit == null) {
                break missingId;
            }

            // Runs only after all eleven children were found, so no field of the new holder is
            // null.
            return new CouponDialogPlatformPointExchangeLayoutBinding((LinearLayoutCompat) rootView,
                    clCoupon, ivClose, ivCouponType, llPoints, tvCouponPercent, tvCouponPrice,
                    tvDiscountRules, tvExchangeSubmit, tvPointExchange, tvSubTitle, tvUnit);
        }
        // id still holds the value set just before the failing lookup, so the name reported is the
        // missing view's.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
