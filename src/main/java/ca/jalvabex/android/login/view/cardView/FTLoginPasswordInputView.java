/*
 * Builds a password field with a show-password checkbox and a clear icon. Each TextWatcher
 * callback is passed on to an optional OnPwdViewListener. The checkbox switches between masked and
 * plain display without moving the caret. The clear icon shows only while the field has focus and
 * contains text. It uses GONE, so it gives its space back in the ConstraintLayout when hidden.
 */
package ca.jalvabex.android.login.view.cardView;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ca.jalvabex.android.login.R;

/**
 * 登录密码输入框
 */
public class FTLoginPasswordInputView extends ConstraintLayout {
    private EditText etPwdInput;
    private CheckBox cbPwdCheck;
    private ImageView ivClear;
    /**
     * May be null. Each forward checks it, so events that happen before a listener is set are
     * dropped.
     */
    private OnPwdViewListener onPwdViewListener;

    public FTLoginPasswordInputView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public FTLoginPasswordInputView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FTLoginPasswordInputView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    public FTLoginPasswordInputView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.login_password_content_layout, this, true);
        etPwdInput = findViewById(R.id.et_pwd_input);
        etPwdInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (onPwdViewListener != null) {
                    onPwdViewListener.beforePwdTextChanged(s,start,count,after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (onPwdViewListener != null) {
                    onPwdViewListener.onPwdTextChanged(s,start,before,count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onPwdViewListener != null) {
                    onPwdViewListener.onPwdAfterTextChanged(s);
                }
                // This runs after every edit, including the one caused by the clear icon, so
                // emptying the field removes the icon.
                ivClear.setVisibility(s.length() > 0 ? VISIBLE : GONE);
            }
        });
        cbPwdCheck = findViewById(R.id.cb_pwd_check);
        ivClear = findViewById(R.id.iv_clear);
        ivClear.setOnClickListener(v -> etPwdInput.setText(""));
        cbPwdCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The caret offset is saved before the transformation is swapped and restored
            // afterwards, so toggling visibility leaves the caret where the user had it.
            int position = etPwdInput.getSelectionStart();
            // Checked shows the password as plain text through HideReturnsTransformationMethod.
            // Unchecked masks it again.
            etPwdInput.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            etPwdInput.setSelection(position);
        });

        // Gaining focus shows the icon only when the field has text. Losing focus always hides it.
        etPwdInput.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                ivClear.setVisibility(etPwdInput.getText().length() > 0 ? VISIBLE : GONE);
            } else {
                ivClear.setVisibility(GONE);
            }
        });
    }


    /**
     * Sets the hint shown while the field is empty.
     */
    public void setHintText(String hintText) {
        etPwdInput.setHint(hintText);

    }
    /**
     * get current enter password content.
     * @return
     */
    public String getPasswordContent() {
        return etPwdInput.getText().toString();
    }

    /**
     * True while the checkbox is checked, which is when the password is shown as plain text.
     */
    public boolean isShowPwd() {
        return cbPwdCheck.isChecked();
    }

    public void setOnPwdViewListener(OnPwdViewListener onPwdViewListener) {
        this.onPwdViewListener = onPwdViewListener;
    }

    public interface OnPwdViewListener {
        void beforePwdTextChanged(CharSequence s, int start, int count, int after);

        void onPwdTextChanged(CharSequence s, int start, int before, int count) ;

        void onPwdAfterTextChanged(Editable s);
    }
}
