/*
 * Holds typed references to the views of the select_country_code_item_layout resource, a
 * ConstraintLayout root with two TextViews and an AppCompatImageView. Both inflate overloads
 * inflate the layout and pass its root to bind. bind finds each child by id in a fixed order and
 * builds the holder only when all three exist; otherwise it throws, naming the first missing id.
 */
package ca.jalvabex.android.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.login.R;

@SuppressWarnings("unused")
public final class SelectCountryCodeItemLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView countryCodeTv;

    @NonNull
    public final AppCompatImageView countryIcon;

    @NonNull
    public final TextView countryNameTv;

    private SelectCountryCodeItemLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView countryCodeTv, @NonNull AppCompatImageView countryIcon,
            @NonNull TextView countryNameTv) {
        this.rootView = rootView;
        this.countryCodeTv = countryCodeTv;
        this.countryIcon = countryIcon;
        this.countryNameTv = countryNameTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectCountryCodeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectCountryCodeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so the parent only supplies layout parameters; attaching
        // happens below, which keeps root as the inflated view rather than the parent and lets
        // bind work on it.
        View root = inflater.inflate(R.layout.select_country_code_item_layout, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, so that case needs a non-null parent or
            // this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectCountryCodeItemLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id before searching, so a break leaves the block with id set to the
        // first child not found, and the code after the block reports exactly that id.
        missingId: {
            id = R.id.country_code_tv;
            TextView countryCodeTv = ViewBindings.findChildViewById(rootView, id);
            if (countryCodeTv == null) {
                break missingId;
            }

            id = R.id.country_icon;
            AppCompatImageView countryIcon = ViewBindings.findChildViewById(rootView, id);
            if (countryIcon == null) {
                break missingId;
            }

            id = R.id.country_name_tv;
            TextView countryNameTv = ViewBindings.findChildViewById(rootView, id);
            if (countryNameTv == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; a root of another type fails this cast with a
            // ClassCastException.
            return new SelectCountryCodeItemLayoutBinding((ConstraintLayout) rootView, countryCodeTv, countryIcon, countryNameTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
