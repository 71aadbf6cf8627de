/*
 * Gives typed access to the privacy dialog layout's three text views, which sit inside a
 * LinearLayout root as top, privacy and bottom. inflate builds the layout detached, adds it to
 * parent only when asked, then calls bind on the new root. bind looks up the views in the order
 * bottom, privacy, top and stops at the first one that is absent, reporting its resource name in a
 * NullPointerException.
 */
package ca.jalvabex.android.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.login.R;

public final class FtLoginPrivacyDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvBottom;

    @NonNull
    public final TextView tvPrivacy;

    @NonNull
    public final TextView tvTop;

    private FtLoginPrivacyDialogBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvBottom, @NonNull TextView tvPrivacy, @NonNull TextView tvTop) {
        this.rootView = rootView;
        this.tvBottom = tvBottom;
        this.tvPrivacy = tvPrivacy;
        this.tvTop = tvTop;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FtLoginPrivacyDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes from the XML are not turned into layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FtLoginPrivacyDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ft_login_privacy_dialog, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; a null parent at this point throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FtLoginPrivacyDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_bottom;
            TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
            if (tvBottom == null) {
                break missingId;
            }

            id = R.id.tv_privacy;
            TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacy == null) {
                break missingId;
            }

            id = R.id.tv_top;
            TextView tvTop = ViewBindings.findChildViewById(rootView, id);
            if (tvTop == null) {
                break missingId;
            }

            // The root is cast without a check, so a root that is not a LinearLayout throws
            // ClassCastException.
            return new FtLoginPrivacyDialogBinding((LinearLayout) rootView, tvBottom, tvPrivacy,
                    tvTop);
        }
        // getResourceName turns the saved int id back into its package:id/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
