/*
 * Drives the verification-code step. It shows the target phone number in a subtitle, hosts the
 * code entry widget, and offers a resend link with a countdown and an error label. bindData
 * decides which resend channel applies and stores it in supportVerifyCodeType. That field starts
 * as SMS_CODE, and both the resend click and the text restored when the countdown ends read it.
 * The caller drives the countdown: updateSmsCountDown on each tick, then updateSmsCountDownFinish
 * to enable the link again. A completed code goes out through onSmsCodeInputFinish, and a resend
 * tap goes out through onReGetVerifyCodeClick with the stored type.
 */
package ca.jalvabex.android.login.view.cardView;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import ca.jalvabex.android.login.R;
import ca.jalvabex.android.utils.CollectionUtils;

import com.ca.jalvabex.model.user.VerifyCodeType;
import com.jalvabex.ca.common.widgets.verifycode.VerifyCodeInputView;

import java.util.List;

/**
 * sms code input view
 */
public class SmsCodeInputView extends LinearLayout {

    private TextView tvPhone;
    private TextView tvCodeVerificationError;
    private VerifyCodeInputView vcvCode;
    private TextView tvGetSmsCode;
    private OnSmsInputViewCallBack onSmsInputViewCallBack;

    /**
     * Stays SMS_CODE until bindData runs with a non-empty area code and phone number.
     */
    private VerifyCodeType supportVerifyCodeType = VerifyCodeType.SMS_CODE;

    public SmsCodeInputView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public SmsCodeInputView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SmsCodeInputView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public SmsCodeInputView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.sms_code_input_view, this, true);
        tvPhone = findViewById(R.id.tv_phone);
        vcvCode = findViewById(R.id.vcv_code);
        vcvCode.setOnCodeChangedListener(new VerifyCodeInputView.OnCodeChangedListener() {
            @Override
            public void onCodeChanged(String code) {

            }

            @Override
            public void onCodeComplete(String code) {
                onSmsInputViewCallBack.onSmsCodeInputFinish(code);
            }
        });
        tvCodeVerificationError = findViewById(R.id.tv_code_verification_error);
        tvGetSmsCode = findViewById(R.id.tv_get_sms_code);
        tvGetSmsCode.setOnClickListener(v -> {
            if (onSmsInputViewCallBack != null) {
                // Reports the channel chosen by bindData, so the caller knows whether to resend by
                // text, by voice or by both.
                onSmsInputViewCallBack.onReGetVerifyCodeClick(supportVerifyCodeType);
            }
        });
    }

    /**
     * bind user data
     *
     * @param areaCode              areaCode
     * @param phoneNumber           phoneNumber
     * @param countryCode           country code
     * @param supportVerifyCodeType support verify code Type
     * @param startCountDownType    start countdown type
     */
    public void bindData(String areaCode, String phoneNumber, String countryCode, List<String> supportVerifyCodeType, VerifyCodeType startCountDownType) {
        // An empty area code or phone number returns early. The subtitle and the stored type stay
        // unchanged.
        if (TextUtils.isEmpty(areaCode) || TextUtils.isEmpty(phoneNumber)) {
            return;
        }
        this.supportVerifyCodeType = findVerifyCodeType(supportVerifyCodeType);
        String phone = validateAndFormatPhoneViaCountryCode(phoneNumber, countryCode);
        // The chosen subtitle format gets the area code and the formatted number. For example,
        // area code "1" and number "1234567890" outside CN become "1" and "123-456-7890".
        tvPhone.setText(getResources().getString(getSmsCodeFormatSubTitle(startCountDownType), areaCode, phone));
    }


    private @StringRes
    int getSmsCodeFormatSubTitle(VerifyCodeType startCountDownType) {
        // SMS_CODE selects the first subtitle. PHONE_CODE, ALL or null selects the v2 subtitle.
        return startCountDownType == VerifyCodeType.SMS_CODE ? R.string.ft_login_sms_code_sub_title : R.string.ft_login_sms_code_sub_title_v2;
    }

    private VerifyCodeType findVerifyCodeType(List<String> supportVerifyCodeType) {
        // An empty list falls back to SMS_CODE.
        if (CollectionUtils.checkCollectionEmpty(supportVerifyCodeType)) {
            return VerifyCodeType.SMS_CODE;
        }
        // Two or more entries mean ALL, whatever their contents.
        if (supportVerifyCodeType.size() >= 2) {
            return VerifyCodeType.ALL;
        }
        // A single entry becomes PHONE_CODE only if it equals PHONE_CODE's type string. Any other
        // single value becomes SMS_CODE.
        if (TextUtils.equals(supportVerifyCodeType.get(0), VerifyCodeType.PHONE_CODE.getType())) {
            return VerifyCodeType.PHONE_CODE;
        } else {
            return VerifyCodeType.SMS_CODE;
        }
    }

    /**
     * update sms code countdown time
     *
     * @param countDownTime count down time.
     */
    public void updateSmsCountDown(Long countDownTime) {
        // Switches the link to its countdown color, shows the remaining time and stops it from
        // taking clicks until the countdown finishes.
        tvGetSmsCode.setTextColor(getResources().getColor(R.color.common_color_8F9494));
        // For example, a count of 60 is placed into the re-get-after format string.
        String text = getResources().getString(R.string.ft_login_sms_code_re_get_after, countDownTime);
        tvGetSmsCode.setText(text);
        tvGetSmsCode.setClickable(false);
    }

    /**
     * update countdown is over.
     */
    public void updateSmsCountDownFinish() {
        // SMS_CODE restores the SMS re-get text. PHONE_CODE or ALL shows the voice-code text
        // instead.
        tvGetSmsCode.setText(getResources().getText(getCountDownFinishText(supportVerifyCodeType)));
        tvGetSmsCode.setTextColor(getResources().getColor(R.color.common_color_13C2C2));
        tvGetSmsCode.setClickable(true);
    }

    private @StringRes
    int getCountDownFinishText(VerifyCodeType supportVerifyCodeType) {
        return supportVerifyCodeType == VerifyCodeType.SMS_CODE ? R.string.ft_login_sms_code_re_get : R.string.ft_login_voice_code_re_get;
    }

    /**
     * set sms verification error visible.
     * @param visible
     */
    public void setSmsVerificationVisible(boolean visible) {
        // GONE removes the error label from the layout entirely when it is hidden.
        tvCodeVerificationError.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * set callback listener.
     *
     * @param onSmsInputViewCallBack
     */
    public void setOnSmsInputViewCallBack(OnSmsInputViewCallBack onSmsInputViewCallBack) {
        this.onSmsInputViewCallBack = onSmsInputViewCallBack;
    }

    /**
     * format phone number
     *
     * @param phoneNumber
     * @param countryCode
     * @return
     */
    public String validateAndFormatPhoneViaCountryCode(String phoneNumber, String countryCode) {
        String newPhone;
        // The match is exact and case-sensitive, so a null or lowercase country code takes the
        // generic format.
        if ("CN".equals(countryCode)) {
            newPhone = formatCHNPhone(phoneNumber);
        } else {
            newPhone = formatOtherPhone(phoneNumber);
        }
        return newPhone;
    }

    /**
     * format phone number by other country.
     *
     * @param phone
     * @return
     */
    private String formatOtherPhone(String phone) {
        // Groups the number as 3-3-rest: "1234567890" becomes "123-456-7890", "12345" becomes
        // "123-45", and three or fewer digits come back unchanged.
        if (phone.length() > 6) {
            return phone.substring(0, 3) + "-" + phone.substring(3, 6) + "-" + phone.substring(6);
        } else if (phone.length() > 3) {
            return phone.substring(0, 3) + "-" + phone.substring(3);
        } else {
            return phone;
        }
    }

    /**
     * format phone number by China.
     *
     * @param phone
     * @return
     */
    private String formatCHNPhone(String phone) {
        // Groups the number as 3-4-rest: "12345678901" becomes "123-4567-8901". Lengths 4 to 7
        // split after three digits, so "1234567" becomes "123-4567".
        if (phone.length() > 7) {
            StringBuilder stringBuilder = new StringBuilder(phone);
            return stringBuilder.substring(0, 3) + "-" + stringBuilder.substring(3, 7) + "-" + stringBuilder.substring(7);
        } else if (phone.length() > 3) {
            return phone.substring(0, 3) + "-" + phone.substring(3);
        } else {
            return phone;
        }
    }

    /**
     * get enter sms code.
     * @return {@link String}
     */
    public String getSmsCode() {
        return vcvCode.getCode();
    }

    /**
     * clear current enter sms code.
     */
    public void clearSmsCode() {
        vcvCode.clearCode();
    }

    /**
     * auto set sms code data.
     * @param smsCodeStr sms code string value.
     */
    public void autoSetSmsCode(String smsCodeStr){
        vcvCode.setCode(smsCodeStr);
    }

    /**
     * Lets the host react to a completed code and to resend taps, which carry the channel chosen
     * in bindData.
     */
    public interface OnSmsInputViewCallBack {
        /**
         * sms code enter complete.
         * @param smsCode
         */
        void onSmsCodeInputFinish(String smsCode);

        /**
         * re-get sms code callback
         * @param supportVerifyCodeType support verify code type.
         */
        void onReGetVerifyCodeClick(VerifyCodeType supportVerifyCodeType);
    }
}
