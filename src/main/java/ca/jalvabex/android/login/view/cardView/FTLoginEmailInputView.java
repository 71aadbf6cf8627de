/*
 * Combines an email text field with a clear icon and passes each TextWatcher callback on to an
 * optional OnEmailChangeListener. The icon follows the text: after an edit it shows only when
 * there is text, and on focus gain it shows only if the field is non-empty. Losing focus hides it.
 * Tapping it empties the field, which in turn runs afterTextChanged and hides it again. All four
 * constructors go through initView.
 */
package ca.jalvabex.android.login.view.cardView;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ca.jalvabex.android.login.R;

public class FTLoginEmailInputView extends LinearLayout {
    private EditText etEmailInput;
    private ImageView ivClear;
    /**
     * May be null. Every forward checks it first, so edits made before a listener is set are
     * simply not reported.
     */
    private OnEmailChangeListener onEmailChangeListener;

    public FTLoginEmailInputView(Context context) {
        super(context);
        initView(context);
    }

    public FTLoginEmailInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FTLoginEmailInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public FTLoginEmailInputView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.login_email_input_view, this, true);
        etEmailInput = findViewById(R.id.et_email_input);
        etEmailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (onEmailChangeListener != null) {
                    onEmailChangeListener.beforeTextChanged(s,start,count,after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (onEmailChangeListener != null) {
                    onEmailChangeListener.onTextChanged(s, start, before,count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onEmailChangeListener != null) {
                    onEmailChangeListener.onAfterTextChanged(s);
                }
                // INVISIBLE rather than GONE keeps the icon's space, so the row does not shift as
                // text appears or disappears.
                ivClear.setVisibility(s.length() > 0 ? VISIBLE : INVISIBLE);
            }
        });
        etEmailInput.setOnFocusChangeListener((v, hasFocus) -> {
            // For example, focusing a field holding "a@b" shows the icon, while focusing an empty
            // field hides it.
            if (hasFocus && !TextUtils.isEmpty(etEmailInput.getText().toString())) {
                ivClear.setVisibility(VISIBLE);
            } else {
                ivClear.setVisibility(INVISIBLE);
            }
        });
        ivClear = findViewById(R.id.iv_clear);
        // Setting "" fires the watcher with length 0, which notifies the listener and hides the
        // icon.
        ivClear.setOnClickListener(v -> etEmailInput.setText(""));
    }

    /**
     * get current enter email content.
     * @return
     */
    public String getEmailContent() {
        return etEmailInput.getText().toString();
    }

    /**
     * Null or empty input is ignored, so this method cannot clear text that is already entered.
     */
    public void setEmailContent(String email) {
        if (!TextUtils.isEmpty(email)) {
            etEmailInput.setText(email);
        }
    }

    public void setOnEmailChangeListener(OnEmailChangeListener onEmailChangeListener) {
        this.onEmailChangeListener = onEmailChangeListener;
    }

    /**
     * Mirrors TextWatcher, except that afterTextChanged is passed on as onAfterTextChanged.
     */
    public interface OnEmailChangeListener {
        void beforeTextChanged(CharSequence s, int start, int count, int after);

        void onTextChanged(CharSequence s, int start, int before, int count);

        void onAfterTextChanged(Editable s);
    }
}
