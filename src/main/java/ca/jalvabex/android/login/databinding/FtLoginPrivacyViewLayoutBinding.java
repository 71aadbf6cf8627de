/*
 * Binds the privacy module's check image and privacy text into typed fields without creating a
 * root of its own. inflate adds the layout's views directly into the given container and then
 * binds that container. Because the container is the root, getRoot returns whatever view the
 * caller supplied, not one created here. bind can also be used alone on a container that already
 * holds both views.
 */
package ca.jalvabex.android.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.login.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

/** 隱私模組 */
public final class FtLoginPrivacyViewLayoutBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatImageView loginCheckChoice;

    @NonNull
    public final AppCompatTextView tvPrivacy;

    private FtLoginPrivacyViewLayoutBinding(@NonNull View rootView,
            @NonNull AppCompatImageView loginCheckChoice,
            @NonNull AppCompatTextView tvPrivacy) {
        this.rootView = rootView;
        this.loginCheckChoice = loginCheckChoice;
        this.tvPrivacy = tvPrivacy;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FtLoginPrivacyViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Annotations do not stop a null at runtime, so this check fails early with the argument's
        // name instead of deeper inside the inflater.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.ft_login_privacy_view_layout, parent);
        return bind(parent);
    }

    @NonNull
    public static FtLoginPrivacyViewLayoutBinding bind(@NonNull View rootView) {
        int id;
        // A missing check image ends the search before tv_privacy is tried, so only the first
        // absent id is reported.
        missingId: {
            id = R.id.login_check_choice;
            AppCompatImageView loginCheckChoice = ViewBindings.findChildViewById(rootView, id);
            if (loginCheckChoice == null) {
                break missingId;
            }

            id = R.id.tv_privacy;
            AppCompatTextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacy == null) {
                break missingId;
            }

            return new FtLoginPrivacyViewLayoutBinding(rootView, loginCheckChoice, tvPrivacy);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
