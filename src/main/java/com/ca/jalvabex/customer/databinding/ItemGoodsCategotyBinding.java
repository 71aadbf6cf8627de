/*
 * Gives typed access to the item_goods_categoty layout: a ConstraintLayout root with the
 * goodsCategoryCount and goodsCategoryName TextViews. inflate funnels into bind, which finds both
 * children by id, count first, and constructs the binding only when both exist, else throws a
 * NullPointerException naming the missing id.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class ItemGoodsCategotyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView goodsCategoryCount;

    @NonNull
    public final TextView goodsCategoryName;

    private ItemGoodsCategotyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView goodsCategoryCount,
            @NonNull TextView goodsCategoryName) {
        this.rootView = rootView;
        this.goodsCategoryCount = goodsCategoryCount;
        this.goodsCategoryName = goodsCategoryName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGoodsCategotyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGoodsCategotyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root itself; with
        // attachToParent true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.item_goods_categoty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGoodsCategotyBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.goods_category_count;
            // ViewBindings.findChildViewById searches the root's children and their subtrees, not
            // the root itself, and yields null when no view has this id.
            TextView goodsCategoryCount = ViewBindings.findChildViewById(rootView, id);
            if (goodsCategoryCount == null) {
                break missingId;
            }

            id = R.id.goods_category_name;
            TextView goodsCategoryName = ViewBindings.findChildViewById(rootView, id);
            if (goodsCategoryName == null) {
                break missingId;
            }

            return new ItemGoodsCategotyBinding((ConstraintLayout) rootView, goodsCategoryCount, goodsCategoryName);
        }
        // Reached only by a break, so id holds the first lookup that failed, e.g.
        // R.id.goods_category_name when the count was found but the name was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
