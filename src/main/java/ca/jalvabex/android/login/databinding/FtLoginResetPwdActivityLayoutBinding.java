/*
 * Holds references to the reset-password screen's views: the title, two password inputs, an
 * explanation text and the reset text. inflate builds the layout unattached, adds it to parent on
 * request, and binds the result. bind fetches each child by id and throws a NullPointerException
 * naming the first one it cannot find. A returned binding therefore has all five fields set and a
 * LinearLayout root.
 */
package ca.jalvabex.android.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.login.R;
import ca.jalvabex.android.login.view.cardView.FTLoginPasswordInputView;
import ca.jalvabex.android.login.view.cardView.FTLoginTitleView;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

/**
 * 重設密碼
 * */
public final class FtLoginResetPwdActivityLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FTLoginTitleView ftLoginTitle;

    /**
     * This is the same view class as ftPasswordInputView, and the two are told apart only by their
     * ids, ft_password_confirm_input_view and ft_password_input_view. Swapping those ids in the
     * layout swaps these fields silently.
     */
    @NonNull
    public final FTLoginPasswordInputView ftPasswordConfirmInputView;

    @NonNull
    public final FTLoginPasswordInputView ftPasswordInputView;

    @NonNull
    public final AppCompatTextView tvExplainPwd;

    @NonNull
    public final AppCompatTextView tvResetPwd;

    private FtLoginResetPwdActivityLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull FTLoginTitleView ftLoginTitle,
            @NonNull FTLoginPasswordInputView ftPasswordConfirmInputView,
            @NonNull FTLoginPasswordInputView ftPasswordInputView,
            @NonNull AppCompatTextView tvExplainPwd, @NonNull AppCompatTextView tvResetPwd) {
        this.rootView = rootView;
        this.ftLoginTitle = ftLoginTitle;
        this.ftPasswordConfirmInputView = ftPasswordConfirmInputView;
        this.ftPasswordInputView = ftPasswordInputView;
        this.tvExplainPwd = tvExplainPwd;
        this.tvResetPwd = tvResetPwd;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FtLoginResetPwdActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the caller gets a free-standing root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FtLoginResetPwdActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, while parent is still passed so the
        // root's layout params fit it.
        View root = inflater.inflate(R.layout.ft_login_reset_pwd_activity_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FtLoginResetPwdActivityLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order title, confirm input, input, explanation, reset. If both
        // password inputs were absent, the message would name ft_password_confirm_input_view
        // because it is checked first.
        missingId: {
            id = R.id.ft_login_title;
            FTLoginTitleView ftLoginTitle = ViewBindings.findChildViewById(rootView, id);
            if (ftLoginTitle == null) {
                break missingId;
            }

            id = R.id.ft_password_confirm_input_view;
            FTLoginPasswordInputView ftPasswordConfirmInputView = ViewBindings.findChildViewById(rootView, id);
            if (ftPasswordConfirmInputView == null) {
                break missingId;
            }

            id = R.id.ft_password_input_view;
            FTLoginPasswordInputView ftPasswordInputView = ViewBindings.findChildViewById(rootView, id);
            if (ftPasswordInputView == null) {
                break missingId;
            }

            id = R.id.tv_explain_pwd;
            AppCompatTextView tvExplainPwd = ViewBindings.findChildViewById(rootView, id);
            if (tvExplainPwd == null) {
                break missingId;
            }

            id = R.id.tv_reset_pwd;
            AppCompatTextView tvResetPwd = ViewBindings.findChildViewById(rootView, id);
            if (tvResetPwd == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed; the root cast throws ClassCastException
            // if the layout's top view is not a LinearLayout.
            return new FtLoginResetPwdActivityLayoutBinding((LinearLayout) rootView, ftLoginTitle,
                    ftPasswordConfirmInputView, ftPasswordInputView, tvExplainPwd, tvResetPwd);
        }
        // id still holds the value set just before the failed lookup, and getResourceName turns it
        // back into its package:id/name text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
