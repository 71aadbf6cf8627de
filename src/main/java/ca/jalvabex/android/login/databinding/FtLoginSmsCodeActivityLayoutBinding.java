/*
 * Gives the SMS verification-code screen typed access to its title view and code input view under
 * a LinearLayout root. Both inflate overloads end in bind on a root inflated without attaching,
 * with an optional addView to parent afterwards. bind resolves the title first and then the code
 * input. It throws a NullPointerException naming the first id it fails to find, so no partly
 * filled binding is returned.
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
import ca.jalvabex.android.login.view.cardView.FTLoginTitleView;
import ca.jalvabex.android.login.view.cardView.SmsCodeInputView;

/**
 * 短訊驗證碼
 * */
public final class FtLoginSmsCodeActivityLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FTLoginTitleView ftLoginTitle;

    @NonNull
    public final SmsCodeInputView smsCodeInputView;

    private FtLoginSmsCodeActivityLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull FTLoginTitleView ftLoginTitle, @NonNull SmsCodeInputView smsCodeInputView) {
        this.rootView = rootView;
        this.ftLoginTitle = ftLoginTitle;
        this.smsCodeInputView = smsCodeInputView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FtLoginSmsCodeActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FtLoginSmsCodeActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand below rather than by the inflater, so passing attachToParent
        // true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.ft_login_sms_code_activity_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FtLoginSmsCodeActivityLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block skips the return, and id keeps the value of the lookup that
        // came back null. For example, id is R.id.sms_code_input_view when only the title is
        // present.
        missingId: {
            id = R.id.ft_login_title;
            FTLoginTitleView ftLoginTitle = ViewBindings.findChildViewById(rootView, id);
            if (ftLoginTitle == null) {
                break missingId;
            }

            id = R.id.sms_code_input_view;
            SmsCodeInputView smsCodeInputView = ViewBindings.findChildViewById(rootView, id);
            if (smsCodeInputView == null) {
                break missingId;
            }

            return new FtLoginSmsCodeActivityLayoutBinding((LinearLayout) rootView, ftLoginTitle,
                    smsCodeInputView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
