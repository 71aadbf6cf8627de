/*
 * A custom layout for entering or showing a bank card number during authorization binding.
 * initCardInfo fills the header from a PaymentAuthCardInfo and picks one of two modes: when the
 * info carries a ciphertext card number, the entry row is hidden and that string is shown;
 * otherwise the row is shown and setBankCardRegex sets up the formatters and listeners. getCardNo
 * and checkValue then read whichever source the chosen mode uses. The regex formatter reports back
 * through cardSupport, which marks the number as supported or not and resets the length limit.
 */
package ca.jalvabex.android.payment.dropin.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.payment.business.bind.credit.view.adapter.IPaymentCreditCardFormatter;
import ca.jalvabex.android.payment.business.bind.credit.view.adapter.PaymentBankCardRegexFormatter;
import ca.jalvabex.android.payment.business.bind.credit.view.adapter.PaymentDefaultCreditCardFormatter;
import ca.jalvabex.android.payment.business.bind.credit.view.widgets.PaymentCardNumberFormatEditText;
import ca.jalvabex.android.payment.model.response.auth.PaymentAuthCardInfo;
import ca.jalvabex.android.payment.model.response.bind.PaymentSupportCreditCard;
import ca.jalvabex.android.widgets.toast.CusToast;
import ca.jalvabex.android.payment.util.InputUtil;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import java.util.Collections;

public class PaymentAuthBankCardView extends LinearLayout implements PaymentBankCardRegexFormatter.CardCheckInterface {
    private TextView tvCardNo;
    private TextView tvBankcarddefault;
    private GlideImageViewCompat ivCardIcon;
    private PaymentCardNumberFormatEditText bankCardEditFormatForm;
    private ImageView ivClearBankCardNumber;
    private LinearLayout bankcardLayout;
    private TextView tvBadCard;

    /**
     * Built in setBankCardRegex from the single supported card; it drives formatting of the edit
     * text and calls cardSupport on this view.
     */
    private PaymentBankCardRegexFormatter paymentBankCardRegexFormatter;

    /**
     * Stays null until setBankCardRegex runs; checkValue and getCardNo use it only when set, and
     * cardSupport reads its length limit.
     */
    private IPaymentCreditCardFormatter currentPaymentCreditCardFormatter;

    private PaymentSupportCreditCard paymentSupportCreditCard;

    private Context context;

    /**
     * Set only by initCardInfo with non-null info; while it is null, getCardNo returns an empty
     * string.
     */
    private PaymentAuthCardInfo paymentAuthCardInfo;

    public PaymentAuthBankCardView(Context context) {
        super(context);
        initView(context);
    }

    public PaymentAuthBankCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PaymentAuthBankCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Only inflates and looks up views; no listeners are attached here, so the edit field stays
     * inert until setBankCardRegex runs.
     */
    private void initView(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.payment_view_auth_bankcard, this);
        bankCardEditFormatForm = view.findViewById(R.id.et_card_number);
        ivClearBankCardNumber = view.findViewById(R.id.iv_clear_card_number);
        tvBadCard = view.findViewById(R.id.tv_bad_card);
        tvBankcarddefault = view.findViewById(R.id.tv_auth_bankcard_default);
        tvCardNo = view.findViewById(R.id.tv_auth_bankcard_number);
        ivCardIcon = view.findViewById(R.id.iv_auth_bankcard_icon);
        bankcardLayout = view.findViewById(R.id.ll_bankcard);
    }

    public void initCardInfo(PaymentAuthCardInfo info, PaymentSupportCreditCard paymentSupportCreditCard) {
        // A null info leaves every view and field unchanged.
        if (info != null) {
            this.paymentAuthCardInfo = info;

            tvCardNo.setText(info.cardNo);
            // The same default payment-method drawable is passed for both fallback arguments of
            // the Glide load.
            ivCardIcon.load(info.cardIcon,
                    R.drawable.payment_ic_payment_method_default,
                    R.drawable.payment_ic_payment_method_default,
                    null);
            // A non-empty ciphertext means the number is already known, so no formatter is created
            // on this path and getCardNo returns the ciphertext.
            if (!TextUtils.isEmpty(info.cardNoCiphertext)) {
                bankcardLayout.setVisibility(GONE);
                tvBankcarddefault.setVisibility(VISIBLE);
                tvBankcarddefault.setText(info.cardNoCiphertext);
            } else {
                tvBankcarddefault.setVisibility(GONE);
                bankcardLayout.setVisibility(VISIBLE);
                //绑定银行卡卡号
                if (paymentSupportCreditCard != null) {
                    setBankCardRegex(paymentSupportCreditCard);
                }
            }
        }
    }

    /**
     * Toasts and returns false when no number is available; otherwise, only if a formatter exists,
     * checks the formatted text against its regex. In ciphertext mode the formatter is normally
     * null, so a non-empty ciphertext passes.
     */
    public boolean checkValue() {
        if (TextUtils.isEmpty(getCardNo())) {
            CusToast.showToast(context, context.getString(R.string.payment_auth_bankcard_info_empty_tips));
            return false;
        } else if (currentPaymentCreditCardFormatter != null) {
            if (!currentPaymentCreditCardFormatter.checkCardNumberRegex(bankCardEditFormatForm.getText().toString().trim())) {
                //卡号不符合规则
                CusToast.showToast(context, context.getString(R.string.payment_addCreditCard_toast_cardNumberIsIncorrect));
                return false;
            }
        }
        return true;
    }

    /**
     * Ciphertext wins when present; otherwise the formatter strips display formatting via
     * getOriginCardNumber, falling back to the trimmed raw text when no formatter is set.
     */
    public String getCardNo() {
        if (paymentAuthCardInfo == null) {
            return "";
        }
        if (TextUtils.isEmpty(paymentAuthCardInfo.cardNoCiphertext)) {
            if (currentPaymentCreditCardFormatter != null) {
                return currentPaymentCreditCardFormatter.getOriginCardNumber(bankCardEditFormatForm.getText().toString().trim());
            }
            return bankCardEditFormatForm.getText().toString().trim();
        }
        return paymentAuthCardInfo.cardNoCiphertext;
    }

    private void initCardEdittext() {
        bankCardEditFormatForm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fake bold is switched on with the first character and is not switched off here
                // when the field empties.
                if (s.length() > 0) {
                    bankCardEditFormatForm.getPaint().setFakeBoldText(true);
                    ivClearBankCardNumber.setVisibility(VISIBLE);
                } else {
                    // On empty text the unsupported-card hint is hidden as well, and focus returns
                    // to the field so typing can resume.
                    ivClearBankCardNumber.setVisibility(GONE);
                    tvBadCard.setVisibility(GONE);
                    getFocus(bankCardEditFormatForm);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        bankCardEditFormatForm.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String cardNumberStr = bankCardEditFormatForm.getText().toString();
                // The clear icon shows only when the field is focused and has text, matching the
                // text watcher's rule.
                if (hasFocus && !TextUtils.isEmpty(cardNumberStr)) {
                    ivClearBankCardNumber.setVisibility(VISIBLE);
                } else {
                    ivClearBankCardNumber.setVisibility(GONE);
                }
            }
        });
    }

    private void setBankCardRegex(PaymentSupportCreditCard paymentSupportCreditCard) {
        this.paymentSupportCreditCard = paymentSupportCreditCard;
        // The supported card is passed both as the current card and as a one-element list of
        // supported cards.
        paymentBankCardRegexFormatter = new PaymentBankCardRegexFormatter(paymentSupportCreditCard, Collections.singletonList(paymentSupportCreditCard));
        paymentBankCardRegexFormatter.setOnCardCheckInterface(this);
        //设置卡号输入规则
        bankCardEditFormatForm.setRegexFormatterWithUpdateText(paymentBankCardRegexFormatter, false);
        currentPaymentCreditCardFormatter = new PaymentDefaultCreditCardFormatter(paymentSupportCreditCard);

        ivClearBankCardNumber.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                bankCardEditFormatForm.setText("");
                getFocus(bankCardEditFormatForm);
                InputUtil.showSoftKeyboard(bankCardEditFormatForm);
            }
        });
        initCardEdittext();
    }

    /**
     * Makes the field focusable in both modes before requesting focus, then moves the cursor to
     * the end of the current text.
     */
    private void getFocus(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.setSelection(editText.getText().toString().length());
    }

    @Override
    public void cardSupport(IPaymentCreditCardFormatter paymentCreditCardFormatter, boolean isSupport) {
        if (isSupport) {
            tvBadCard.setVisibility(GONE);
            bankCardEditFormatForm.setTextColor(ColorStateList.valueOf(Color.parseColor("#333333")));
            bankCardEditFormatForm.setFilters(new InputFilter[]{new InputFilter.LengthFilter(currentPaymentCreditCardFormatter.getNumLimit())});
        } else {
            tvBadCard.setVisibility(VISIBLE);
            bankCardEditFormatForm.setTextColor(ColorStateList.valueOf(Color.parseColor("#FF493B")));
            bankCardEditFormatForm.setFilters(new InputFilter[]{new InputFilter.LengthFilter(currentPaymentCreditCardFormatter.getNumLimit())});
        }
    }
}
