/*
 * Composite input that pairs a tappable country-code area with a phone field, which formats the
 * digits into separator groups chosen by country. Callers push a country and a number in through
 * bindData and read them back through the getters. The country code stored by bindData is the only
 * state kept outside the child views. Taps on the country area and every finished text edit go to
 * one optional listener. The listener is looked up at event time, so it can be registered before
 * or after bindData.
 */
package ca.jalvabex.android.payment.dropin.widget.phone;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ca.jalvabex.android.payment.R;

public class PaymentCountryAndPhoneInputView extends ConstraintLayout {

    /**
     * Only this exact value selects the alternative digit grouping, and the comparison is
     * case-sensitive.
     */
    private static final String COUNTRY_CODE_CHN = "CN";
    private LinearLayout llCountryLayout;
    private TextView tvCountryNum;
    private PaymentPhoneInputFormatView etLoginMobile;
    private ImageView ivClear;
    private OnCountryViewClickListener mCountryViewClick;
    /**
     * Set only by bindData, so it stays null until the first bind.
     */
    private String countryCode;

    public PaymentCountryAndPhoneInputView(Context context) {
        super(context);
        init(context);
    }

    public PaymentCountryAndPhoneInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PaymentCountryAndPhoneInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public PaymentCountryAndPhoneInputView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Inflates the layout straight into this view (attachToRoot is true). The child lookups below
     * must come after the inflate, or findViewById returns null.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.payment_view_country_phone_input, this, true);
        llCountryLayout = findViewById(R.id.ll_country_layout);
        tvCountryNum = findViewById(R.id.tv_country_num);
        etLoginMobile = findViewById(R.id.et_login_mobile);
        ivClear = findViewById(R.id.iv_clear);
        etLoginMobile.setOnTextChangeListener(new PaymentPhoneInputFormatView.OnTextChangeListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the field holds text and hides again once it is
                // emptied. After that, the listener, if one is set, is told of the change.
                ivClear.setVisibility(TextUtils.isEmpty(s.toString()) ? GONE : VISIBLE);
                if (mCountryViewClick != null) mCountryViewClick.onPhoneTextChanged();
            }
        });
    }

    /**
     * Re-binds only the country and carries over the digits currently typed, without separators.
     * Those digits are then written again under the new country's grouping.
     */
    public void bindData(String countryCode, String countryNum) {
        bindData(countryCode, countryNum, getMobileNum());
    }

    public void bindData(String countryCode, String countryNum, String mobileNum) {
        // The pattern and separator are set before the number is written, so the number is laid
        // out with the new country's settings.
        setPhoneEditTextFormat(countryCode);
        this.countryCode = countryCode;
        tvCountryNum.setText(getResources().getString(R.string.payment_country_code_placeholder, countryNum));
        etLoginMobile.setTextToSeparate(mobileNum);
        // The click handlers are replaced on each bind. The listener is read at click time, so a
        // later setOnCountryViewClickListener still takes effect.
        llCountryLayout.setOnClickListener(view -> {
            if (mCountryViewClick != null) mCountryViewClick.onViewClick();
        });
        ivClear.setOnClickListener(view -> {
            etLoginMobile.setText("");
        });
    }

    /**
     * Example: "CN" yields the pattern {3, 4, 4}, while "US" or a null code falls to {3, 3, 5}.
     * Both use "-" as the separator.
     */
    private void setPhoneEditTextFormat(String countryCode) {
        if (TextUtils.equals(COUNTRY_CODE_CHN, countryCode)) {
            etLoginMobile.setPattern(new int[]{3, 4, 4});
        } else {
            etLoginMobile.setPattern(new int[]{3, 3, 5});
        }
        etLoginMobile.setSeparator("-");
    }

    public void setOnCountryViewClickListener(OnCountryViewClickListener countryViewClick) {
        mCountryViewClick = countryViewClick;
    }

    public String getCountryName() {
        return countryCode;
    }

    /**
     * Returns the displayed text built from the placeholder resource, so it carries whatever that
     * string adds around countryNum. getCountryNumNotPlus strips every "+" from the same text.
     */
    public String getCountryNum() {
        return tvCountryNum.getText().toString();
    }

    public String getCountryNumNotPlus() {
        return tvCountryNum.getText().toString().replace("+", "");
    }

    /**
     * Returns the digits with separators removed by the input view. bindData(code, num) relies on
     * this to carry the number across a country change.
     */
    public String getMobileNum() {
        return etLoginMobile.getNonSeparatorText();
    }

    public interface OnCountryViewClickListener {
        void onViewClick();

        void onPhoneTextChanged();
    }
}
