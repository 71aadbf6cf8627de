/*
 * Gives typed access to the views of dialog_hint_item_layout: a LinearLayout root holding a
 * ConstraintLayout, a GlideImageView and three TextViews. Callers either inflate the layout
 * through one of the two inflate methods or wrap an already inflated view with bind. Both paths
 * end in bind, which looks up every child by id and throws at once if any of them is absent. The
 * resulting object only holds references, so it stays tied to the view tree it was built from.
 */
package ca.jalvabex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageView;
import ca.jalvabex.common.R;

public final class DialogHintItemLayoutBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot; bind requires it to be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clTitleContent;

    @NonNull
    public final GlideImageView ivIcon;

    @NonNull
    public final TextView tvDashPrice;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvTitle;

    private DialogHintItemLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clTitleContent, @NonNull GlideImageView ivIcon,
            @NonNull TextView tvDashPrice, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.clTitleContent = clTitleContent;
        this.ivIcon = ivIcon;
        this.tvDashPrice = tvDashPrice;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogHintItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogHintItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can create matching layout params. Attaching
        // is left to addView so that inflate returns the layout's own root rather than the parent.
        // When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.dialog_hint_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogHintItemLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId:
        {
            // Each lookup first stores its id, so after a break, id names the view that was
            // missing; the first absent view in this order is the one reported.
            id = R.id.cl_title_content;
            ConstraintLayout clTitleContent = ViewBindings.findChildViewById(rootView, id);
            if (clTitleContent == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            GlideImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tv_dash_price;
            TextView tvDashPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvDashPrice == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // A rootView that is not a LinearLayout raises ClassCastException here.
            return new DialogHintItemLayoutBinding((LinearLayout) rootView, clTitleContent, ivIcon,
                    tvDashPrice, tvDesc, tvTitle);
        }
        // Reached only through a break; getResourceName turns the numeric id into readable text
        // for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
