/*
 * Free-text field that reformats its input through a PaymentRegexFormatter and ignores paste from
 * the context menu. The inner watcher keeps its own formatter reference, which
 * setRegexFormatterWithUpdateText sets alongside the field's. On each edit the watcher rewrites
 * the text and places the cursor. init must have created the watcher before a formatter is set.
 */
package ca.jalvabex.android.payment.business.bind.credit.view.widgets;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

import ca.jalvabex.android.widgets.cleartext.ClearEditText;

public class PaymentPostalCodeFormatEditText extends ClearEditText {

    protected PaymentRegexFormatter mRegexFormatter;

    protected PhoneTextWatcher mPhoneTextWatcher;


    public PaymentPostalCodeFormatEditText(Context context) {
        super(context);
    }

    public PaymentPostalCodeFormatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PaymentPostalCodeFormatEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        super.init();
        setInputType(InputType.TYPE_CLASS_TEXT);

        // The watcher is built with mRegexFormatter as it stands during init, and it stays
        // inactive until a formatter is supplied.
        mPhoneTextWatcher = new PhoneTextWatcher(mRegexFormatter);
        addTextChangedListener(mPhoneTextWatcher);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // Returning false without calling super leaves the paste item unhandled, so clipboard text
        // is not inserted this way. Every other item goes to the default handling.
        if (id == android.R.id.paste){
            return false;
        }
        return super.onTextContextMenuItem(id);
    }

    /**
     * 设置正则并且决定时候更新当前文本的正则表达式
     *
     * @param formatter 正则表达式格式
     * @param updateText 是否需要更新当前文本
     */
    public void setRegexFormatterWithUpdateText(PaymentRegexFormatter formatter, boolean updateText){
        String originText = "";
        // The current text is reduced to raw data with the outgoing formatter, before the swap, so
        // that its separators are recognised. setText then lets the watcher apply the new
        // formatter. Nothing is reset when updateText is false or the stripped text is empty.
        if (updateText && mRegexFormatter != null && getText() != null){
            String formatterText = getText().toString();
            originText = mRegexFormatter.getOriginData(formatterText);
        }
        mRegexFormatter = formatter;
        mPhoneTextWatcher.setRegexFormatter(formatter);
        if (!TextUtils.isEmpty(originText)){
            setText(originText);
        }
    }

    public void setRegexFormatter(PaymentRegexFormatter formatter){
        setRegexFormatterWithUpdateText(formatter,false);
    }

    public class PhoneTextWatcher implements TextWatcher {

        int selection;
        private PaymentRegexFormatter formatter;
        boolean isDeleted = false;

        public PhoneTextWatcher(PaymentRegexFormatter formatter){
            this.formatter = formatter;
        }

        public void setRegexFormatter(PaymentRegexFormatter formatter){
            this.formatter = formatter;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            selection = getSelectionEnd();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            format(s.toString() , start , count);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }

        private String format(String string , int start, int count){
            if (formatter == null){
                return "";
            }
            if (formatter.checkRegex(string)){
                return string;
            }
            String formatString = formatter.format(string);
            if (!TextUtils.equals(string , formatString)){
                // This re-enters onTextChanged with the formatted string, and the recursion stops
                // once checkRegex passes or format leaves the string unchanged.
                setText(formatString);
                //格式化后文本变短时，光标停在变更起点
                if (formatString.length() < string.length() && start >= 0 && start <= formatString.length()) {
                    setSelection(start);
                } else {
                    // The prefix ending at the last inserted character, start + count, is stripped
                    // of separators and mapped to its index in the formatted text. The cursor
                    // falls back to the end when that index lies outside 0..length.
                    String selectString = string.substring(0 , start + count);
                    String originData = formatter.getOriginData(selectString);
                    int selectIndex = formatter.getSelectIndex(originData);
                    if (selectIndex >= 0 && selectIndex <= formatString.length()){
                        setSelection(selectIndex);
                    } else {
                        setSelection(formatString.length());
                    }
                }

            }
            return "";
        }
    }

    /**
     * 清空输入
     */
    public void clear(){
        setText("");
    }
}
