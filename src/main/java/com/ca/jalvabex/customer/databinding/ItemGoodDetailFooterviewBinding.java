/*
 * Gives typed access to the item_good_detail_footerview layout: its ConstraintLayout root plus two
 * ImageViews and two TextViews. Both inflate overloads end in bind, which finds each child by id
 * in a fixed order and calls the private constructor only when all four exist. A missing child
 * ends binding with a NullPointerException naming the first id not found.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class ItemGoodDetailFooterviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView fragmentGoodsDetailAddIv;

    @NonNull
    public final TextView fragmentGoodsDetailNumTv;

    @NonNull
    public final ImageView fragmentGoodsDetailReduceIv;

    @NonNull
    public final TextView label;

    private ItemGoodDetailFooterviewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView fragmentGoodsDetailAddIv, @NonNull TextView fragmentGoodsDetailNumTv,
            @NonNull ImageView fragmentGoodsDetailReduceIv, @NonNull TextView label) {
        this.rootView = rootView;
        this.fragmentGoodsDetailAddIv = fragmentGoodsDetailAddIv;
        this.fragmentGoodsDetailNumTv = fragmentGoodsDetailNumTv;
        this.fragmentGoodsDetailReduceIv = fragmentGoodsDetailReduceIv;
        this.label = label;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGoodDetailFooterviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGoodDetailFooterviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the call returns the inflated root, not the parent, while a
        // non-null parent still supplies layout params; attaching is done by hand below.
        View root = inflater.inflate(R.layout.item_good_detail_footerview, parent, false);
        // Passing true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGoodDetailFooterviewBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be named in the exception.
        int id;
        // A break skips the return and lands on the throw with id still set to the failed lookup;
        // if num_tv is absent, id is R.id.fragment_goods_detail_num_tv and the last two lookups
        // never run.
        missingId: {
            id = R.id.fragment_goods_detail_add_iv;
            // Assigning the generic result to ImageView means a child with this id of another type
            // throws ClassCastException instead of yielding null.
            ImageView fragmentGoodsDetailAddIv = ViewBindings.findChildViewById(rootView, id);
            if (fragmentGoodsDetailAddIv == null) {
                break missingId;
            }

            id = R.id.fragment_goods_detail_num_tv;
            TextView fragmentGoodsDetailNumTv = ViewBindings.findChildViewById(rootView, id);
            if (fragmentGoodsDetailNumTv == null) {
                break missingId;
            }

            id = R.id.fragment_goods_detail_reduce_iv;
            ImageView fragmentGoodsDetailReduceIv = ViewBindings.findChildViewById(rootView, id);
            if (fragmentGoodsDetailReduceIv == null) {
                break missingId;
            }

            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ItemGoodDetailFooterviewBinding((ConstraintLayout) rootView, fragmentGoodsDetailAddIv,
                    fragmentGoodsDetailNumTv, fragmentGoodsDetailReduceIv, label);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
