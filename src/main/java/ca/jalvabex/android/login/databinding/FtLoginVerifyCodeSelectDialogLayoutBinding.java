/*
 * Binds the verification-code method dialog, whose LinearLayout root holds the cancel, send-SMS
 * and send-voice texts. inflate creates the view tree unattached, adds it to parent only when
 * attachToParent is true, and hands the root to bind. bind checks the three ids in the order
 * cancel, SMS, voice. It throws a NullPointerException with the resource name of the first missing
 * one, so a returned instance has every field set.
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

/** 取得驗證碼方式彈窗 發送短訊 | 發送語音*/
public final class FtLoginVerifyCodeSelectDialogLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvCancel;

    @NonNull
    public final AppCompatTextView tvSendSmsCode;

    @NonNull
    public final AppCompatTextView tvSendVoiceCode;

    private FtLoginVerifyCodeSelectDialogLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvSendSmsCode,
            @NonNull AppCompatTextView tvSendVoiceCode) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvSendSmsCode = tvSendSmsCode;
        this.tvSendVoiceCode = tvSendVoiceCode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FtLoginVerifyCodeSelectDialogLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        // A null parent and no attach give a free-standing root with no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FtLoginVerifyCodeSelectDialogLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When parent is given, it only shapes the root's layout params here. The actual attach,
        // if any, is the addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.ft_login_verify_code_select_dialog_layout, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FtLoginVerifyCodeSelectDialogLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_cancel;
            AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_send_sms_code;
            AppCompatTextView tvSendSmsCode = ViewBindings.findChildViewById(rootView, id);
            if (tvSendSmsCode == null) {
                break missingId;
            }

            id = R.id.tv_send_voice_code;
            AppCompatTextView tvSendVoiceCode = ViewBindings.findChildViewById(rootView, id);
            if (tvSendVoiceCode == null) {
                break missingId;
            }

            // The root is cast to LinearLayout without a check, so a different root type throws
            // ClassCastException after the lookups pass.
            return new FtLoginVerifyCodeSelectDialogLayoutBinding((LinearLayout) rootView, tvCancel,
                    tvSendSmsCode, tvSendVoiceCode);
        }
        // For example, with tv_cancel and tv_send_sms_code present but tv_send_voice_code absent,
        // id ends as R.id.tv_send_voice_code and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
