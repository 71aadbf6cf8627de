/*
 * Gives typed access to the item_goods_detail_attr_value_multiple_layout layout: a
 * ConstraintLayout root holding a nested ConstraintLayout, an ImageView, a LinearLayout, a
 * StrickTextView and three TextViews. inflate builds the tree and passes it to bind, which
 * resolves the seven children by id in a fixed order and calls the private constructor only after
 * all succeed. Each public field is final and assigned once, so code holding a binding can use any
 * of them without null checks. A missing child stops binding with a NullPointerException naming
 * the first absent id.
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

public final class ItemGoodsDetailAttrValueMultipleLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout nested under the root, distinct from rootView, which getRoot returns.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final ImageView ivAttrSelect;

    @NonNull
    public final LinearLayout llPriceLayout;

    /**
     * Declared as StrickTextView, so the view with this id in the layout must be of that class or
     * the lookup in bind throws ClassCastException.
     */
    @NonNull
    public final StrickTextView tvGoodsAttrDashPrice;

    @NonNull
    public final TextView tvGoodsAttrName;

    @NonNull
    public final TextView tvGoodsAttrPrice;

    @NonNull
    public final TextView tvGoodsAttrRecommendName;

    private ItemGoodsDetailAttrValueMultipleLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraintLayout, @NonNull ImageView ivAttrSelect,
            @NonNull LinearLayout llPriceLayout, @NonNull StrickTextView tvGoodsAttrDashPrice,
            @NonNull TextView tvGoodsAttrName, @NonNull TextView tvGoodsAttrPrice,
            @NonNull TextView tvGoodsAttrRecommendName) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.ivAttrSelect = ivAttrSelect;
        this.llPriceLayout = llPriceLayout;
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
    public static ItemGoodsDetailAttrValueMultipleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGoodsDetailAttrValueMultipleLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so this returns the inflated root for bind; the parent, if any,
        // still supplies layout params, and attaching with a null parent throws at addView.
        View root = inflater.inflate(R.layout.item_goods_detail_attr_value_multiple_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGoodsDetailAttrValueMultipleLayoutBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be named in the exception.
        int id;
        // The seven lookups run in this order and stop at the first failure; if ll_price_layout is
        // absent, id is R.id.ll_price_layout when control reaches the throw, and the four later
        // views are never looked up.
        missingId: {
            id = R.id.constraintLayout;
            // findChildViewById looks below the root, so the root itself cannot satisfy this id.
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.iv_attr_select;
            ImageView ivAttrSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivAttrSelect == null) {
                break missingId;
            }

            id = R.id.ll_price_layout;
            LinearLayout llPriceLayout = ViewBindings.findChildViewById(rootView, id);
            if (llPriceLayout == null) {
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

            // Casts the root to ConstraintLayout, throwing ClassCastException if the layout's top
            // element is another type.
            return new ItemGoodsDetailAttrValueMultipleLayoutBinding((ConstraintLayout) rootView, constraintLayout,
                    ivAttrSelect, llPriceLayout, tvGoodsAttrDashPrice, tvGoodsAttrName, tvGoodsAttrPrice,
                    tvGoodsAttrRecommendName);
        }
        // Converts the failed int id to its package:id/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
