/*
 * Wraps the payment_fragment_pre_auth_submit layout in typed references. Under a ConstraintLayout
 * root, these are a money entry field, a form container, an icon, a title, tips and tips-value
 * texts, and a submit text view. Both inflate overloads funnel into bind, which resolves the seven
 * children in a fixed order. bind either returns a fully populated holder or throws
 * NullPointerException for the first child it cannot find.
 */
package ca.jalvabex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.payment.R;

import com.jalvabex.ca.common.widgets.edittext.MoneyEditText;

/**
 * Fields are final and set once in the constructor, so a holder always refers to one view tree.
 */
public final class PaymentFragmentPreAuthSubmitBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as the project's MoneyEditText, so the view with id et_pre_value must be that class
     * or a subclass.
     */
    @NonNull
    public final MoneyEditText etPreValue;

    @NonNull
    public final RelativeLayout rlForm;

    @NonNull
    public final TextView tvIcon;

    /**
     * Bound as a plain TextView, so the layout may use any TextView subclass for this id.
     */
    @NonNull
    public final TextView tvPreSubmit;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final TextView tvTipsValue;

    @NonNull
    public final TextView tvTitle;

    /**
     * Called only from bind, after each argument has been checked for null.
     */
    private PaymentFragmentPreAuthSubmitBinding(@NonNull ConstraintLayout rootView,
            @NonNull MoneyEditText etPreValue, @NonNull RelativeLayout rlForm,
            @NonNull TextView tvIcon, @NonNull TextView tvPreSubmit, @NonNull TextView tvTips,
            @NonNull TextView tvTipsValue, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.etPreValue = etPreValue;
        this.rlForm = rlForm;
        this.tvIcon = tvIcon;
        this.tvPreSubmit = tvPreSubmit;
        this.tvTips = tvTips;
        this.tvTipsValue = tvTipsValue;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root that bind received, cast to ConstraintLayout.
        return rootView;
    }

    @NonNull
    public static PaymentFragmentPreAuthSubmitBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false), which gives a detached view tree.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaymentFragmentPreAuthSubmitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs layout params, and attaching is done separately so bind gets the
        // inflated root.
        View root = inflater.inflate(R.layout.payment_fragment_pre_auth_submit, parent, false);
        if (attachToParent) {
            // Here parent must be non-null, since addView is called on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaymentFragmentPreAuthSubmitBinding bind(@NonNull View rootView) {
        // Breaking out of the block reports the id that failed to resolve.
        int id;
        // The seven lookups share one id variable, so whichever fails first decides the message.
        // For example, if tv_tips and tv_title are both absent, the message names tv_tips.
        missingId: {
            id = R.id.et_pre_value;
            // findChildViewById walks the children of rootView and never matches rootView itself.
            MoneyEditText etPreValue = ViewBindings.findChildViewById(rootView, id);
            if (etPreValue == null) {
                break missingId;
            }

            id = R.id.rl_form;
            RelativeLayout rlForm = ViewBindings.findChildViewById(rootView, id);
            if (rlForm == null) {
                break missingId;
            }

            id = R.id.tv_icon;
            TextView tvIcon = ViewBindings.findChildViewById(rootView, id);
            if (tvIcon == null) {
                break missingId;
            }

            id = R.id.tv_pre_submit;
            TextView tvPreSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvPreSubmit == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.tv_tips_value;
            TextView tvTipsValue = ViewBindings.findChildViewById(rootView, id);
            if (tvTipsValue == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Only reached with all seven children resolved. A root that is not a ConstraintLayout
            // fails the cast here.
            return new PaymentFragmentPreAuthSubmitBinding((ConstraintLayout) rootView, etPreValue,
                    rlForm, tvIcon, tvPreSubmit, tvTips, tvTipsValue, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message gives the resource name, not the number, so it reads as
        // package:id/et_pre_value and so on.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
