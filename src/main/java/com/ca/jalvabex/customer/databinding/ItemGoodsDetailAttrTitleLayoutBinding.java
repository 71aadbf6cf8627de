/*
 * Gives typed access to the item_goods_detail_attr_title_layout layout: a RelativeLayout root with
 * four TextViews, singleTitle, tvAttrDesc, tvAttrTitle and tvSelectCount. Both inflate overloads
 * end in bind, which looks up all four children in that order and only then calls the private
 * constructor, so every public field is set once and never null. The first absent child aborts
 * binding with a NullPointerException naming its id.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class ItemGoodsDetailAttrTitleLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView singleTitle;

    @NonNull
    public final TextView tvAttrDesc;

    @NonNull
    public final TextView tvAttrTitle;

    @NonNull
    public final TextView tvSelectCount;

    /**
     * Stores the views bind found; callers cannot reach it directly.
     */
    private ItemGoodsDetailAttrTitleLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView singleTitle,
            @NonNull TextView tvAttrDesc, @NonNull TextView tvAttrTitle, @NonNull TextView tvSelectCount) {
        this.rootView = rootView;
        this.singleTitle = singleTitle;
        this.tvAttrDesc = tvAttrDesc;
        this.tvAttrTitle = tvAttrTitle;
        this.tvSelectCount = tvSelectCount;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGoodsDetailAttrTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGoodsDetailAttrTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Unattached inflation returns the root itself for bind while the parent, when given,
        // still shapes its layout params.
        View root = inflater.inflate(R.layout.item_goods_detail_attr_title_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGoodsDetailAttrTitleLayoutBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be named in the exception.
        int id;
        // Each break exits here to the throw; e.g. if single_title and tv_attr_desc exist but
        // tv_attr_title does not, id is R.id.tv_attr_title and tv_select_count is never checked.
        missingId: {
            id = R.id.single_title;
            TextView singleTitle = ViewBindings.findChildViewById(rootView, id);
            if (singleTitle == null) {
                break missingId;
            }

            id = R.id.tv_attr_desc;
            TextView tvAttrDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvAttrDesc == null) {
                break missingId;
            }

            id = R.id.tv_attr_title;
            TextView tvAttrTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAttrTitle == null) {
                break missingId;
            }

            id = R.id.tv_select_count;
            TextView tvSelectCount = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectCount == null) {
                break missingId;
            }

            // The cast requires a RelativeLayout root and throws ClassCastException otherwise.
            return new ItemGoodsDetailAttrTitleLayoutBinding((RelativeLayout) rootView, singleTitle, tvAttrDesc,
                    tvAttrTitle, tvSelectCount);
        }
        // getResourceName gives the package:id/name form of the failed id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
