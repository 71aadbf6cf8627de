/*
 * Binds the country-and-phone input layout by inflating it straight into a caller's container. The
 * layout holds a phone edit text, a clear icon, a country layout and a country-number text.
 * Because inflate attaches the views to parent and then binds parent itself, the container becomes
 * the root and getRoot returns it. bind can also be used alone on a container already holding
 * these views; it looks up the four ids in order and throws a NullPointerException naming the
 * first one missing.
 */
package ca.jalvabex.android.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.login.R;
import ca.jalvabex.android.login.widget.FTFormatEditText;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class LoginCountryPhoneInputViewBinding implements ViewBinding {
    /**
     * Whatever view was passed to bind, which is the parent given to inflate when inflate is used;
     * it is not a view this class creates.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final FTFormatEditText etLoginMobile;

    @NonNull
    public final AppCompatImageView ivClear;

    @NonNull
    public final LinearLayout llCountryLayout;

    @NonNull
    public final AppCompatTextView tvCountryNum;

    private LoginCountryPhoneInputViewBinding(@NonNull View rootView,
            @NonNull FTFormatEditText etLoginMobile, @NonNull AppCompatImageView ivClear,
            @NonNull LinearLayout llCountryLayout, @NonNull AppCompatTextView tvCountryNum) {
        this.rootView = rootView;
        this.etLoginMobile = etLoginMobile;
        this.ivClear = ivClear;
        this.llCountryLayout = llCountryLayout;
        this.tvCountryNum = tvCountryNum;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginCountryPhoneInputViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Checked by hand because @NonNull is not enforced at runtime, giving an error that names
        // the argument.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the layout's views to parent, so no addView call
        // follows.
        inflater.inflate(R.layout.login_country_phone_input_view, parent);
        return bind(parent);
    }

    @NonNull
    public static LoginCountryPhoneInputViewBinding bind(@NonNull View rootView) {
        int id;
        // The ids are tried in the order mobile field, clear icon, country layout, country number.
        // If the clear icon is absent, id is left as R.id.iv_clear and the last two are never
        // looked up.
        missingId: {
            id = R.id.et_login_mobile;
            FTFormatEditText etLoginMobile = ViewBindings.findChildViewById(rootView, id);
            if (etLoginMobile == null) {
                break missingId;
            }

            id = R.id.iv_clear;
            AppCompatImageView ivClear = ViewBindings.findChildViewById(rootView, id);
            if (ivClear == null) {
                break missingId;
            }

            id = R.id.ll_country_layout;
            LinearLayout llCountryLayout = ViewBindings.findChildViewById(rootView, id);
            if (llCountryLayout == null) {
                break missingId;
            }

            id = R.id.tv_country_num;
            AppCompatTextView tvCountryNum = ViewBindings.findChildViewById(rootView, id);
            if (tvCountryNum == null) {
                break missingId;
            }

            return new LoginCountryPhoneInputViewBinding(rootView, etLoginMobile, ivClear,
                    llCountryLayout, tvCountryNum);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
