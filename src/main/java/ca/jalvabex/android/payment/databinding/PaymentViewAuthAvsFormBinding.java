/*
 * Binds the address verification form, a LinearLayout root with nine required children. These are
 * two edit fields, bank card and phone verify views, a country and phone input, two RelativeLayout
 * containers and two labels. The inflate overloads build the tree and pass its root to bind. bind
 * looks up each child by ID in a fixed order and stops at the first missing one, throwing a
 * NullPointerException that names it. A binding therefore exists only when every one of the nine
 * views is present.
 */
package ca.jalvabex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.payment.business.bind.credit.view.widgets.PaymentPostalCodeFormatEditText;
import ca.jalvabex.android.payment.dropin.widget.PaymentAuthBankCardView;
import ca.jalvabex.android.payment.dropin.widget.PaymentAuthPhoneVerifyView;
import ca.jalvabex.android.payment.dropin.widget.phone.PaymentCountryAndPhoneInputView;

public final class PaymentViewAuthAvsFormBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etAvs;

    @NonNull
    public final PaymentPostalCodeFormatEditText etAvsFormat;

    @NonNull
    public final PaymentAuthBankCardView formBankcard;

    @NonNull
    public final PaymentAuthPhoneVerifyView formPhoneVerify;

    @NonNull
    public final RelativeLayout rlForm;

    @NonNull
    public final RelativeLayout rlLabel;

    @NonNull
    public final PaymentCountryAndPhoneInputView tvAvsCountryPhone;

    @NonNull
    public final TextView tvAvsLabel;

    @NonNull
    public final TextView tvRequired;

    private PaymentViewAuthAvsFormBinding(@NonNull LinearLayout rootView, @NonNull EditText etAvs,
                                          @NonNull PaymentPostalCodeFormatEditText etAvsFormat,
                                          @NonNull PaymentAuthBankCardView formBankcard,
                                          @NonNull PaymentAuthPhoneVerifyView formPhoneVerify,
                                          @NonNull RelativeLayout rlForm, @NonNull RelativeLayout rlLabel,
                                          @NonNull PaymentCountryAndPhoneInputView tvAvsCountryPhone,
                                          @NonNull TextView tvAvsLabel, @NonNull TextView tvRequired) {
        this.rootView = rootView;
        this.etAvs = etAvs;
        this.etAvsFormat = etAvsFormat;
        this.formBankcard = formBankcard;
        this.formPhoneVerify = formPhoneVerify;
        this.rlForm = rlForm;
        this.rlLabel = rlLabel;
        this.tvAvsCountryPhone = tvAvsCountryPhone;
        this.tvAvsLabel = tvAvsLabel;
        this.tvRequired = tvRequired;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentViewAuthAvsFormBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the returned root is detached and the caller must add it to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaymentViewAuthAvsFormBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Custom views such as the bank card and phone views are constructed during this call, so
        // an error in their constructors surfaces here, before bind runs. attachToParent is
        // applied below and then needs a non-null parent.
        View root = inflater.inflate(R.layout.payment_view_auth_avs_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaymentViewAuthAvsFormBinding bind(@NonNull View rootView) {
        // Each lookup breaks out to the exception below when a required view is missing.
        int id;
        missingId:
        {
            // Lookups run top to bottom in this order. For example, if both et_avs_format and
            // tv_required were missing, the message would name et_avs_format, because it is
            // checked earlier.
            id = R.id.et_avs;
            EditText etAvs = ViewBindings.findChildViewById(rootView, id);
            if (etAvs == null) {
                break missingId;
            }

            id = R.id.et_avs_format;
            // The lookup returns the view under the declared type without checking it, so a
            // different class under this ID fails only where the view is assigned.
            PaymentPostalCodeFormatEditText etAvsFormat = ViewBindings.findChildViewById(rootView, id);
            if (etAvsFormat == null) {
                break missingId;
            }

            id = R.id.form_bankcard;
            PaymentAuthBankCardView formBankcard = ViewBindings.findChildViewById(rootView, id);
            if (formBankcard == null) {
                break missingId;
            }

            id = R.id.form_phone_verify;
            PaymentAuthPhoneVerifyView formPhoneVerify = ViewBindings.findChildViewById(rootView, id);
            if (formPhoneVerify == null) {
                break missingId;
            }

            id = R.id.rl_form;
            RelativeLayout rlForm = ViewBindings.findChildViewById(rootView, id);
            if (rlForm == null) {
                break missingId;
            }

            id = R.id.rl_label;
            RelativeLayout rlLabel = ViewBindings.findChildViewById(rootView, id);
            if (rlLabel == null) {
                break missingId;
            }

            id = R.id.tv_avs_country_phone;
            // Despite its prefix, this field is typed as the country and phone input view, and the
            // lookup returns that type.
            PaymentCountryAndPhoneInputView tvAvsCountryPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvAvsCountryPhone == null) {
                break missingId;
            }

            id = R.id.tv_avs_label;
            TextView tvAvsLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvAvsLabel == null) {
                break missingId;
            }

            // tv_required is checked last. A form missing only this label still fails, after all
            // eight earlier lookups have succeeded.
            id = R.id.tv_required;
            TextView tvRequired = ViewBindings.findChildViewById(rootView, id);
            if (tvRequired == null) {
                break missingId;
            }

            // The root cast to LinearLayout happens only after all lookups pass. A root of another
            // type therefore gets past the missing-view checks and then fails with a
            // ClassCastException.
            return new PaymentViewAuthAvsFormBinding((LinearLayout) rootView, etAvs, etAvsFormat,
                    formBankcard, formPhoneVerify, rlForm, rlLabel, tvAvsCountryPhone, tvAvsLabel,
                    tvRequired);
        }
        // id holds the ID of the lookup that broke out, and getResourceName turns it into a
        // readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
