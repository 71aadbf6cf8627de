/*
 * Formats, validates and reacts to the phone, code, password and email inputs of the login
 * screens. Phone numbers move between two forms. The formatters build a dashed display form from
 * the country code: 3-3-rest for US, CA and AU, 3-4-rest for CN. formatPhoneNumber turns that back
 * into the digits-only form for requests. The TextWatcher factories set a submit view's
 * clickability, background and elevation from whether two fields are both non-empty, and the
 * selection helpers move a cursor across the dash offsets the formatters insert.
 */
package ca.jalvabex.android.login.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import ca.jalvabex.android.login.R;
import ca.jalvabex.common.cache.ApplicationMemory;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InputValidator {
    public static final String EMAIL_SEPCIAL = "@";

    private static final String CENTER_LINE = "-";

    //电子邮件
    private static final String EMAIL_PATTERN = "^[\\w][\\w.-]*@[\\w-]+(\\.[\\w-]+)*\\.[A-Za-z]+$";

    public static final int PHONE_NUMBER_LENGTH = 11;

    /**
     * 13 is an 11-digit number plus the two dashes of the CN form; the 12 below is a 10-digit
     * number plus two dashes in the 3-3-4 form.
     */
    public static final int FINAL_PHONE_NUMBER_LENGTH = 13; //带横线的手机号

    public static final int FINAL_PHONE_NUMBER_LENGTH_SHORT = 12;

    public static final int ELEVATION_DEFAULT = 0;
    /**
     * Passed to View.setElevation, which takes pixels, so the enabled view is raised by 8 px.
     */
    public static final int ELEVATION_CLICKABLE = 8;


    //To server request
    public static String formatPhoneNumber(String phone) {
        // Trims, then removes every dash and space, e.g. " 416-555 1234" becomes "4165551234"; a
        // null phone throws on trim.
        return phone.trim().replaceAll(CENTER_LINE, "").replaceAll(" ","");
    }


    private static boolean validatePhoneAndOtherNull(String phone, String verificationCode) {
        return !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(verificationCode);
    }

    //From EditText
    public static String validateAndFormatPhoneViaCountryCode(String phone, String countryCode) {
        // Expects digits only, since a string that already has dashes gets more inserted;
        // countries other than US, CA, AU and CN come back unchanged.
        if ("US".equals(countryCode) || "CA".equals(countryCode)
                || "AU".equals(countryCode)) {
            return formatCAAndUSPhone(phone);
        }else if ("CN".equals(countryCode)) {
            return formatCHNPhone(phone);
        }else
            return phone;
    }

    /**
     * The context is not used; the country code comes from ApplicationMemory, called with "CA".
     */
    public static String validateAndFormatPhoneViaCountryCode(Context context, String phone) {
        String countryCode = ApplicationMemory.getInstance().getCountryCode("CA");
        return validateAndFormatPhoneViaCountryCode(phone, countryCode);
    }

    private static String formatCAAndUSPhone(String phone) {
        String phoneFormatted = phone;
        // Example: "4165551234" becomes "416-555-1234"; four to six digits such as "41655" get one
        // dash, "416-55"; three or fewer stay as they are.
        if (phoneFormatted.length() > 6) {
            phoneFormatted = phoneFormatted.substring(0, 3) + CENTER_LINE +
                    phoneFormatted.substring(3, 6) + CENTER_LINE +
                    phoneFormatted.substring(6);
        } else if (phoneFormatted.length() > 3) {
            phoneFormatted = phoneFormatted.substring(0, 3) + CENTER_LINE +
                    phoneFormatted.substring(3);
        }
        return phoneFormatted;
    }

    private static String formatCHNPhone(String phone) {
        String phoneFormatted = phone;
        // Example: "13812345678" becomes "138-1234-5678"; a seven-digit "1381234" gets only the
        // first dash, "138-1234".
        if (phoneFormatted.length() > 7) {
            phoneFormatted = phoneFormatted.substring(0, 3) + CENTER_LINE +
                    phoneFormatted.substring(3, 7) + CENTER_LINE +
                    phoneFormatted.substring(7);
        } else if (phoneFormatted.length() > 3) {
            phoneFormatted = phoneFormatted.substring(0, 3) + CENTER_LINE +
                    phoneFormatted.substring(3);
        }
        return phoneFormatted;
    }


    public static void setPasswordCheckSateListener(CheckBox checkBox, EditText passwordEdit) {
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Swapping the transformation method resets the cursor, so its position is saved first
            // and restored afterwards; checked shows the password as plain text.
            int selectionStart = passwordEdit.getSelectionStart();
            passwordEdit.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            passwordEdit.setSelection(selectionStart);
        });
    }

    public static TextWatcher checkDoubleInputNullable(EditText phone, EditText verificationCode, View linkageView) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Reads both fields on every change, not just the one that fired, so the same
                // watcher can be added to both EditTexts.
                boolean isNotNull = !TextUtils.isEmpty(phone.getText().toString()) &&
                        !TextUtils.isEmpty(verificationCode.getText().toString());
                linkageView.setClickable(isNotNull);
                linkageView.setBackgroundResource(isNotNull ?
                        R.drawable.ft_login_bg_login_button_dark :
                        R.drawable.ft_login_bg_login_button_light);
                linkageView.setElevation(isNotNull ? ELEVATION_CLICKABLE : ELEVATION_DEFAULT);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
    }

    public static TextWatcher addPhoneAndVerificationLinkageTextWatcher(EditText phone, EditText verificationCode, View linkageView) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Behaves the same as checkDoubleInputNullable, with the empty checks done through
                // validatePhoneAndOtherNull.
                boolean isNotNull = validatePhoneAndOtherNull(phone.getText().toString(), verificationCode.getText().toString());
                linkageView.setClickable(isNotNull);
                linkageView.setBackgroundResource(isNotNull ?
                        R.drawable.ft_login_bg_login_button_dark :
                        R.drawable.ft_login_bg_login_button_light);
                linkageView.setElevation(isNotNull ? ELEVATION_CLICKABLE : ELEVATION_DEFAULT);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
    }

    //校验email输入
    public static boolean validateEmail(String email) {
        // An empty or null address counts as valid, so a required field needs its own presence
        // check.
        if (TextUtils.isEmpty(email))
            return true;
        Pattern pattern = Pattern.compile(EMAIL_PATTERN);
        Matcher mat  = pattern.matcher(email);
        return mat.matches();
    }

    //手机号码并未判断合法性
    public static boolean checkPhoneNumber(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber))
            return false;
        return isPhoneNumber(phoneNumber);
    }

    private static boolean isPhoneNumber(String phoneNumber) {
        if (!TextUtils.isEmpty(phoneNumber)) {
            // Counts characters only, so it expects the digits-only form: "416-555-1234" is 12
            // characters and fails.
            return phoneNumber.length() == 10 || phoneNumber.length() == 11;
        }
        return false;
    }

    /**
     * Moves a cursor one place forward when it sits just after a dash of the display form. For CN
     * those offsets are 4 and 9, since "138-1234-5678" has dashes at indices 3 and 8. Otherwise
     * they are 4 and 8, since "416-555-1234" has dashes at 3 and 7. Any other offset comes back
     * unchanged.
     */
    public static int formatSelectionPlus(int initSite, String countryCode) {
        int result = initSite;
        if ("CN".equals(countryCode)) {
            if (initSite == 4 || initSite == 9)
                result = initSite + 1;
        } else {
            if (initSite == 4 || initSite == 8)
                result = initSite + 1;
        }
        return result;
    }

    /**
     * Checks the same offsets as formatSelectionPlus but moves the cursor one place back.
     */
    public static int formatSelectionReduce(int initSite, String countryCode) {
        int result = initSite;
        if ("CN".equals(countryCode)){
            if (initSite == 4 || initSite == 9)
                result = initSite - 1;
        } else {
            if (initSite == 4 || initSite == 8)
                result = initSite - 1;
        }
        return result;
    }
}
