/*
 * Wraps the third_way_item resource, a RelativeLayout root containing one ImageView exposed as
 * ivThirdWay. inflate builds the layout, attaches it only when asked and then binds the root,
 * throwing with the id name if the image view is missing.
 */
package ca.jalvabex.android.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.login.R;

@SuppressWarnings("unused")
public final class ThirdWayItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivThirdWay;

    private ThirdWayItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivThirdWay) {
        this.rootView = rootView;
        this.ivThirdWay = ivThirdWay;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ThirdWayItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ThirdWayItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when present, only lends layout parameters during inflation; attaching is a
        // separate step, so root stays the inflated RelativeLayout.
        View root = inflater.inflate(R.layout.third_way_item, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, otherwise this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThirdWayItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_third_way;
            ImageView ivThirdWay = ViewBindings.findChildViewById(rootView, id);
            if (ivThirdWay == null) {
                break missingId;
            }

            // The root must be a RelativeLayout or this cast throws ClassCastException.
            return new ThirdWayItemBinding((RelativeLayout) rootView, ivThirdWay);
        }
        // The message carries the full resource name of the missing id, not its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
