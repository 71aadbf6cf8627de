/*
 * Holds direct references to the password-login screen's views: the country and phone input,
 * title, password input, privacy view, and the confirm, forgot-password and SMS-login texts. Both
 * inflate overloads build the layout without attaching it, optionally add it to parent, and then
 * pass the new root to bind. bind resolves every child id in a fixed order. A failed lookup aborts
 * the whole binding with a NullPointerException that names the missing id, so a returned instance
 * has all seven fields set.
 */
package ca.jalvabex.android.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.login.R;
import ca.jalvabex.android.login.view.cardView.FTLoginCountryAndPhoneInputView;
import ca.jalvabex.android.login.view.cardView.FTLoginPasswordInputView;
import ca.jalvabex.android.login.view.cardView.FTLoginTitleView;
import ca.jalvabex.android.login.widget.LoginPrivacyView;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

/** 密碼登入 */
public final class FtLoginPasswordActivityLayoutBinding implements ViewBinding {
    /**
     * The layout's top view, returned by getRoot; bind fills it by casting the view it was given
     * to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FTLoginCountryAndPhoneInputView ftCountryMobile;

    @NonNull
    public final FTLoginTitleView ftLoginTitle;

    @NonNull
    public final FTLoginPasswordInputView ftPasswordInputView;

    @NonNull
    public final LoginPrivacyView loginPrivacy;

    @NonNull
    public final AppCompatTextView tvConfirmToLogin;

    @NonNull
    public final AppCompatTextView tvForgetPwd;

    @NonNull
    public final AppCompatTextView tvLoginBySmsCode;

    private FtLoginPasswordActivityLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull FTLoginCountryAndPhoneInputView ftCountryMobile,
            @NonNull FTLoginTitleView ftLoginTitle,
            @NonNull FTLoginPasswordInputView ftPasswordInputView,
            @NonNull LoginPrivacyView loginPrivacy,
            @NonNull AppCompatTextView tvConfirmToLogin, @NonNull AppCompatTextView tvForgetPwd,
            @NonNull AppCompatTextView tvLoginBySmsCode) {
        this.rootView = rootView;
        this.ftCountryMobile = ftCountryMobile;
        this.ftLoginTitle = ftLoginTitle;
        this.ftPasswordInputView = ftPasswordInputView;
        this.loginPrivacy = loginPrivacy;
        this.tvConfirmToLogin = tvConfirmToLogin;
        this.tvForgetPwd = tvForgetPwd;
        this.tvLoginBySmsCode = tvLoginBySmsCode;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FtLoginPasswordActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent, so the root gets no layout params from a container and
        // is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FtLoginPasswordActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build the root's layout params from parent
        // while this method keeps control of attaching. parent must be non-null whenever
        // attachToParent is true, or the addView call below fails.
        View root = inflater.inflate(R.layout.ft_login_password_activity_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FtLoginPasswordActivityLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so breaking out of this labeled block leaves
        // id naming the first missing view. For example, if ft_country_mobile is found but
        // ft_login_title is not, the later checks are skipped and the message ends with the
        // package-qualified name ending in id/ft_login_title.
        missingId: {
            id = R.id.ft_country_mobile;
            FTLoginCountryAndPhoneInputView ftCountryMobile = ViewBindings.findChildViewById(rootView, id);
            if (ftCountryMobile == null) {
                break missingId;
            }

            id = R.id.ft_login_title;
            FTLoginTitleView ftLoginTitle = ViewBindings.findChildViewById(rootView, id);
            if (ftLoginTitle == null) {
                break missingId;
            }

            id = R.id.ft_password_input_view;
            FTLoginPasswordInputView ftPasswordInputView = ViewBindings.findChildViewById(rootView, id);
            if (ftPasswordInputView == null) {
                break missingId;
            }

            id = R.id.login_privacy;
            LoginPrivacyView loginPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (loginPrivacy == null) {
                break missingId;
            }

            id = R.id.tv_confirm_to_login;
            AppCompatTextView tvConfirmToLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirmToLogin == null) {
                break missingId;
            }

            id = R.id.tv_forget_pwd;
            AppCompatTextView tvForgetPwd = ViewBindings.findChildViewById(rootView, id);
            if (tvForgetPwd == null) {
                break missingId;
            }

            id = R.id.tv_login_by_sms_code;
            AppCompatTextView tvLoginBySmsCode = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginBySmsCode == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
            // ClassCastException here, after all child lookups have succeeded.
            return new FtLoginPasswordActivityLayoutBinding((ConstraintLayout) rootView,
                    ftCountryMobile, ftLoginTitle, ftPasswordInputView, loginPrivacy,
                    tvConfirmToLogin, tvForgetPwd, tvLoginBySmsCode);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
