/*
 * Phone-number input field that reformats its text for the current country code as the user types
 * and keeps the caret in a sensible place. beforeTextChanged saves the caret and length.
 * afterTextChanged strips the text to a bare number, formats it with countryCode, writes the
 * result back once, moves the caret, and passes the formatted value to the listener. countryCode
 * is read on every edit, so set it before the user types.
 */
package ca.jalvabex.android.login.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import ca.jalvabex.android.login.utils.InputValidator;
import ca.jalvabex.android.widgets.cleartext.ClearEditText;

@Deprecated
public class PhoneEditText extends ClearEditText {
    private String countryCode;
    private TextChangedListener listener;
    private int lastSelection;
    private int lastLength;
    /**
     * Flips on each pass with a non-empty number. The outer pass sets it true and reformats. The
     * setText call re-enters afterTextChanged, and that nested pass sets it back to false, so the
     * two calls cancel out.
     */
    boolean flag = false;//防止循环

    public PhoneEditText(Context context) {
        super(context);
        init();


    }

    public PhoneEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PhoneEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setTextChangedListener(TextChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void init() {
        setInputType(InputType.TYPE_CLASS_PHONE);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Saved before the edit so afterTextChanged can tell growth from shrinkage and place the
        // caret relative to where it was.
        lastSelection = getSelectionEnd();
        lastLength = s.length();
    }

    @Override
    public void afterTextChanged(Editable s) {
        super.afterTextChanged(s);
        String resultText = "";
        // If the bare number is empty, nothing is formatted and the listener receives an empty
        // string.
        String phoneNumber = getPhoneNumber();
        if (!phoneNumber.isEmpty()) {
            String formatString = getFormatString(phoneNumber);
            flag = !flag;
            // Only the outer call reformats; the nested call triggered by setText is skipped
            if (flag) {
                setText(formatString);
                int selection;
                // A formatted text longer than the pre-edit length counts as an insertion. For
                // example, lastLength 3 and "123 4" (length 5) use the plus adjustment. Otherwise
                // the reduce adjustment is used.
                if (lastLength < formatString.length())
                    selection = InputValidator.formatSelectionPlus(lastSelection, countryCode);
                else {
                    selection = InputValidator.formatSelectionReduce(lastSelection, countryCode);
                }
                // Clamped to the text length because setSelection past the end of the text throws.
                setSelection(formatString.length() < selection ? formatString.length() : selection);
            }
            resultText = formatString;
        }

        // This also runs on the nested pass, so the listener can receive the same formatted value
        // twice for one keystroke.
        if (listener != null) {
            listener.afterTextChanged(resultText);
        }

    }

    private String getFormatString(String changeString) {
        return InputValidator.validateAndFormatPhoneViaCountryCode(changeString, countryCode);
    }

    public String getPhoneNumber() {
        // Returns the current text with the display formatting removed, while getOriginalNumber
        // returns it as shown.
        return InputValidator.formatPhoneNumber(super.getText().toString());
    }

    public String getOriginalNumber() {
        return getText().toString();
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    /**
     * Of these two methods, this class only ever calls afterTextChanged.
     */
    public interface TextChangedListener {
        void onTextChanged();

        void afterTextChanged(String phone);
    }
}
