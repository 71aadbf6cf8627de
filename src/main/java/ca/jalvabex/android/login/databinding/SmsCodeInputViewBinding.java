/*
 * Wraps the sms_code_input_view resource, a LinearLayout root with three AppCompatTextViews and a
 * VerifyCodeInputView. inflate creates the layout, optionally attaches it to the given parent and
 * passes the root to bind. bind finds each child by id and constructs the holder only when all
 * four are present; otherwise it throws with the missing id's name.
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

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;
import com.jalvabex.ca.common.widgets.verifycode.VerifyCodeInputView;

@SuppressWarnings("unused")
public final class SmsCodeInputViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Uses the AppCompatTextView class from the common widgets package, not the androidx one, so
     * the view under this id must be of that class or a subclass.
     */
    @NonNull
    public final AppCompatTextView tvCodeVerificationError;

    @NonNull
    public final AppCompatTextView tvGetSmsCode;

    @NonNull
    public final AppCompatTextView tvPhone;

    @NonNull
    public final VerifyCodeInputView vcvCode;

    private SmsCodeInputViewBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView tvCodeVerificationError,
            @NonNull AppCompatTextView tvGetSmsCode, @NonNull AppCompatTextView tvPhone,
            @NonNull VerifyCodeInputView vcvCode) {
        this.rootView = rootView;
        this.tvCodeVerificationError = tvCodeVerificationError;
        this.tvGetSmsCode = tvGetSmsCode;
        this.tvPhone = tvPhone;
        this.vcvCode = vcvCode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SmsCodeInputViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SmsCodeInputViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false here even with a parent, so the returned binding's root is the
        // inflated layout, and the parent only lends layout parameters until the explicit add
        // below.
        View root = inflater.inflate(R.layout.sms_code_input_view, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SmsCodeInputViewBinding bind(@NonNull View rootView) {
        int id;
        // If any lookup below returns null, the break skips construction and control falls through
        // to the error path with id holding that lookup's id; for example, a layout without
        // vcv_code fails only after the first three views were found.
        missingId: {
            id = R.id.tv_code_verification_error;
            AppCompatTextView tvCodeVerificationError = ViewBindings.findChildViewById(rootView, id);
            if (tvCodeVerificationError == null) {
                break missingId;
            }

            id = R.id.tv_get_sms_code;
            AppCompatTextView tvGetSmsCode = ViewBindings.findChildViewById(rootView, id);
            if (tvGetSmsCode == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            AppCompatTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.vcv_code;
            VerifyCodeInputView vcvCode = ViewBindings.findChildViewById(rootView, id);
            if (vcvCode == null) {
                break missingId;
            }

            // Fails with a ClassCastException when the root is not a LinearLayout.
            return new SmsCodeInputViewBinding((LinearLayout) rootView, tvCodeVerificationError, tvGetSmsCode, tvPhone, vcvCode);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
