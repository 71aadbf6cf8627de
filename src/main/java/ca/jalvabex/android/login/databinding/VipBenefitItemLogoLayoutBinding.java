/*
 * Binds one GlideImageViewCompat from the vip_benefit_item_logo_layout resource, whose views are
 * inflated straight into a caller-supplied parent. inflate has no detached form: it requires a
 * parent, and the resulting binding's root is that parent.
 */
package ca.jalvabex.android.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.login.R;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

@SuppressWarnings("unused")
public final class VipBenefitItemLogoLayoutBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final GlideImageViewCompat ivRoundLogo;

    private VipBenefitItemLogoLayoutBinding(@NonNull View rootView,
            @NonNull GlideImageViewCompat ivRoundLogo) {
        this.rootView = rootView;
        this.ivRoundLogo = ivRoundLogo;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static VipBenefitItemLogoLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // Inflation needs a container here, so a null parent is rejected up front with a
        // NullPointerException naming the argument.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent, which is why there is no
        // attach flag.
        inflater.inflate(R.layout.vip_benefit_item_logo_layout, parent);
        // Binds against parent, so getRoot returns the caller's container and ivRoundLogo is
        // looked up among its children.
        return bind(parent);
    }

    @NonNull
    public static VipBenefitItemLogoLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_round_logo;
            GlideImageViewCompat ivRoundLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivRoundLogo == null) {
                break missingId;
            }

            // No cast is needed because the root is kept as a plain View.
            return new VipBenefitItemLogoLayoutBinding(rootView, ivRoundLogo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
