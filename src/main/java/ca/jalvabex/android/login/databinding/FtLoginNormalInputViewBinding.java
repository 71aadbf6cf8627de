/*
 * Binds the invite-code input layout's edit text and clear icon to typed fields. inflate adds the
 * layout straight into a caller's container and then resolves the child ids under that container.
 * Because inflate hands parent to bind, parent becomes the binding's root. bind can also be called
 * alone on a container that already holds these views.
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

import com.jalvabex.ca.common.widgets.basic.AppCompatEditText;

/** 輸入框-邀請碼 */
public final class FtLoginNormalInputViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatEditText etInviteCodeInput;

    @NonNull
    public final AppCompatImageView ivClear;

    private FtLoginNormalInputViewBinding(@NonNull View rootView,
            @NonNull AppCompatEditText etInviteCodeInput, @NonNull AppCompatImageView ivClear) {
        this.rootView = rootView;
        this.etInviteCodeInput = etInviteCodeInput;
        this.ivClear = ivClear;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FtLoginNormalInputViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The @NonNull annotation is not enforced at runtime, so a null parent is rejected here
        // with a message naming it, before the inflater is touched.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the new views to parent, which is why no separate
        // addView step follows.
        inflater.inflate(R.layout.ft_login_normal_input_view, parent);
        return bind(parent);
    }

    @NonNull
    public static FtLoginNormalInputViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.et_invite_code_input;
            AppCompatEditText etInviteCodeInput = ViewBindings.findChildViewById(rootView, id);
            if (etInviteCodeInput == null) {
                break missingId;
            }

            id = R.id.iv_clear;
            AppCompatImageView ivClear = ViewBindings.findChildViewById(rootView, id);
            if (ivClear == null) {
                break missingId;
            }

            return new FtLoginNormalInputViewBinding(rootView, etInviteCodeInput, ivClear);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
