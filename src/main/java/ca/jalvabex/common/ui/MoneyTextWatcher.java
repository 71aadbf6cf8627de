package ca.jalvabex.common.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.math.BigDecimal;

/**
 * Keeps an input a money amount: no leading zeros, at most two decimals, and never above the
 * maximum set through setMaxMoney (no maximum until one is set).
 */
public class MoneyTextWatcher implements TextWatcher {

    private final EditText editText;
    private BigDecimal maxMoney;

    public MoneyTextWatcher(EditText editText) {
        this.editText = editText;
    }

    /** A value that is not a number removes the maximum. */
    public void setMaxMoney(String maxMoney) {
        try {
            this.maxMoney = maxMoney == null ? null : new BigDecimal(maxMoney);
        } catch (NumberFormatException e) {
            this.maxMoney = null;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each change made here calls this method again, which checks the new text.
        String text = s.toString();
        if (text.startsWith(".")) {
            s.insert(0, "0");
            return;
        }
        if (text.length() > 1 && text.charAt(0) == '0' && text.charAt(1) != '.') {
            s.delete(0, 1);
            return;
        }
        int dot = text.indexOf('.');
        if (dot >= 0 && text.length() - dot - 1 > 2) {
            s.delete(dot + 3, s.length());
            return;
        }
        if (maxMoney != null && !text.isEmpty()) {
            try {
                if (new BigDecimal(text).compareTo(maxMoney) > 0) {
                    s.replace(0, s.length(), maxMoney.toPlainString());
                    editText.setSelection(s.length());
                }
            } catch (NumberFormatException ignored) {
                // Not a number yet (e.g. a lone "-"): nothing to cap.
            }
        }
    }
}
