/*
 * Binds the item_goods_attrs_single_style layout, whose root is a single TextView with no child
 * lookups. inflate passes the new root to bind, which only checks for null and casts.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;

public final class ItemGoodsAttrsSingleStyleBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private ItemGoodsAttrsSingleStyleBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGoodsAttrsSingleStyleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGoodsAttrsSingleStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, if given, supplies layout params; attaching is manual so bind receives the
        // TextView itself.
        View root = inflater.inflate(R.layout.item_goods_attrs_single_style, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGoodsAttrsSingleStyleBinding bind(@NonNull View rootView) {
        // Casting null would succeed silently, so this check keeps a null root out of the binding.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout root is not a TextView.
        return new ItemGoodsAttrsSingleStyleBinding((TextView) rootView);
    }
}
