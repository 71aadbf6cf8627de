/*
 * Binds the vip_buy_dialog_coupon_select_card_layout resource, an arrow AppCompatImageView and two
 * AppCompatTextViews, after inflating it directly into a required parent. bind searches the given
 * root for the three ids in order. It returns a holder whose root is that same view, or throws
 * naming the first id it could not find.
 */
package ca.jalvabex.android.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.login.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

@SuppressWarnings("unused")
public final class VipBuyDialogCouponSelectCardLayoutBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatImageView ivArrowReduce;

    @NonNull
    public final AppCompatTextView tvDiscountCode;

    @NonNull
    public final AppCompatTextView tvReduceAmount;

    private VipBuyDialogCouponSelectCardLayoutBinding(@NonNull View rootView,
            @NonNull AppCompatImageView ivArrowReduce,
            @NonNull AppCompatTextView tvDiscountCode, @NonNull AppCompatTextView tvReduceAmount) {
        this.rootView = rootView;
        this.ivArrowReduce = ivArrowReduce;
        this.tvDiscountCode = tvDiscountCode;
        this.tvReduceAmount = tvReduceAmount;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static VipBuyDialogCouponSelectCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // A null parent is refused before inflating, since the layout is added to it straight
        // away.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root, this inflate overload attaches the inflated views to parent.
        inflater.inflate(R.layout.vip_buy_dialog_coupon_select_card_layout, parent);
        // The parent becomes the binding's root, so the lookups in bind run over the parent's
        // children.
        return bind(parent);
    }

    @NonNull
    public static VipBuyDialogCouponSelectCardLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each id is assigned before its lookup, so a break exits with id naming the missing view;
        // for example, if tv_discount_code is absent, the error names it and tv_reduce_amount is
        // never searched.
        missingId: {
            id = R.id.iv_arrow_reduce;
            AppCompatImageView ivArrowReduce = ViewBindings.findChildViewById(rootView, id);
            if (ivArrowReduce == null) {
                break missingId;
            }

            id = R.id.tv_discount_code;
            AppCompatTextView tvDiscountCode = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscountCode == null) {
                break missingId;
            }

            id = R.id.tv_reduce_amount;
            AppCompatTextView tvReduceAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvReduceAmount == null) {
                break missingId;
            }

            // rootView is stored as a plain View, so any root type is accepted here.
            return new VipBuyDialogCouponSelectCardLayoutBinding(rootView, ivArrowReduce, tvDiscountCode, tvReduceAmount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
