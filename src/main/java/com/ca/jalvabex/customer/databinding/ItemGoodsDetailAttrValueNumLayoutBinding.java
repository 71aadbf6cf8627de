/*
 * Gives typed access to the item_goods_detail_attr_value_num_layout layout: a ConstraintLayout
 * root with ten children, a nested ConstraintLayout, two ImageViews, two LinearLayouts, a
 * StrickTextView and four TextViews. The inflate overloads create the tree and pass it to bind,
 * which resolves all ten by id in a fixed order and calls the private constructor only once every
 * lookup has succeeded. Fields are final and set once, so none is ever null on a constructed
 * binding. A missing child aborts with a NullPointerException that names the first id not found.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.widget.StrickTextView;

public final class ItemGoodsDetailAttrValueNumLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A nested ConstraintLayout below the root; getRoot returns the outer one.
     */
    @NonNull
    public final ConstraintLayout constraintLayout3;

    @NonNull
    public final ImageView ivAttrMinus;

    @NonNull
    public final ImageView ivAttrPlus;

    @NonNull
    public final LinearLayout llCountLayout;

    @NonNull
    public final LinearLayout llPriceLayout;

    @NonNull
    public final TextView tvAttrNum;

    /**
     * Typed as StrickTextView, so the layout's view with tv_goods_attr_dash_price must be that
     * class or bind throws ClassCastException.
     */
    @NonNull
    public final StrickTextView tvGoodsAttrDashPrice;

    @NonNull
    public final TextView tvGoodsAttrName;

    @NonNull
    public final TextView tvGoodsAttrPrice;

    @NonNull
    public final TextView tvGoodsAttrRecommendName;

    private ItemGoodsDetailAttrValueNumLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraintLayout3, @NonNull ImageView ivAttrMinus, @NonNull ImageView ivAttrPlus,
            @NonNull LinearLayout llCountLayout, @NonNull LinearLayout llPriceLayout, @NonNull TextView tvAttrNum,
            @NonNull StrickTextView tvGoodsAttrDashPrice, @NonNull TextView tvGoodsAttrName,
            @NonNull TextView tvGoodsAttrPrice, @NonNull TextView tvGoodsAttrRecommendName) {
        this.rootView = rootView;
        this.constraintLayout3 = constraintLayout3;
        this.ivAttrMinus = ivAttrMinus;
        this.ivAttrPlus = ivAttrPlus;
        this.llCountLayout = llCountLayout;
        this.llPriceLayout = llPriceLayout;
        this.tvAttrNum = tvAttrNum;
        this.tvGoodsAttrDashPrice = tvGoodsAttrDashPrice;
        this.tvGoodsAttrName = tvGoodsAttrName;
        this.tvGoodsAttrPrice = tvGoodsAttrPrice;
        this.tvGoodsAttrRecommendName = tvGoodsAttrRecommendName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGoodsDetailAttrValueNumLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container at inflation time.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGoodsDetailAttrValueNumLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflated root, not the parent, reaches bind; attaching
        // is manual, and attachToParent true with a null parent throws NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.item_goods_detail_attr_value_num_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGoodsDetailAttrValueNumLayoutBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be named in the exception.
        int id;
        // A break from any of the ten checks jumps here to the throw with id naming that check;
        // e.g. if constraintLayout3 and iv_attr_minus are found but iv_attr_plus is not, id is
        // R.id.iv_attr_plus and the seven later lookups are skipped.
        missingId: {
            id = R.id.constraintLayout3;
            ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout3 == null) {
                break missingId;
            }

            id = R.id.iv_attr_minus;
            ImageView ivAttrMinus = ViewBindings.findChildViewById(rootView, id);
            if (ivAttrMinus == null) {
                break missingId;
            }

            id = R.id.iv_attr_plus;
            ImageView ivAttrPlus = ViewBindings.findChildViewById(rootView, id);
            if (ivAttrPlus == null) {
                break missingId;
            }

            id = R.id.ll_count_layout;
            LinearLayout llCountLayout = ViewBindings.findChildViewById(rootView, id);
            if (llCountLayout == null) {
                break missingId;
            }

            // ll_price_layout is a separate id from ll_count_layout; each must resolve to a
            // LinearLayout for its assignment to succeed.
            id = R.id.ll_price_layout;
            LinearLayout llPriceLayout = ViewBindings.findChildViewById(rootView, id);
            if (llPriceLayout == null) {
                break missingId;
            }

            id = R.id.tv_attr_num;
            TextView tvAttrNum = ViewBindings.findChildViewById(rootView, id);
            if (tvAttrNum == null) {
                break missingId;
            }

            id = R.id.tv_goods_attr_dash_price;
            StrickTextView tvGoodsAttrDashPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsAttrDashPrice == null) {
                break missingId;
            }

            id = R.id.tv_goods_attr_name;
            TextView tvGoodsAttrName = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsAttrName == null) {
                break missingId;
            }

            id = R.id.tv_goods_attr_price;
            TextView tvGoodsAttrPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsAttrPrice == null) {
                break missingId;
            }

            id = R.id.tv_goods_attr_recommend_name;
            TextView tvGoodsAttrRecommendName = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsAttrRecommendName == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout or this cast throws ClassCastException.
            return new ItemGoodsDetailAttrValueNumLayoutBinding((ConstraintLayout) rootView, constraintLayout3,
                    ivAttrMinus, ivAttrPlus, llCountLayout, llPriceLayout, tvAttrNum, tvGoodsAttrDashPrice,
                    tvGoodsAttrName, tvGoodsAttrPrice, tvGoodsAttrRecommendName);
        }
        // Converts the failed int id into its package:id/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
