/*
 * Number-only text field that reformats its content through a PaymentRegexFormatter on every edit.
 * The inner watcher keeps its own reference to the formatter, so setRegexFormatterWithUpdateText
 * updates the field and the watcher together. init must have created the watcher before any
 * formatter is set. On each change the watcher's format rewrites the text, which fires the watcher
 * again, and then places the cursor.
 */
package ca.jalvabex.android.payment.business.bind.credit.view.widgets;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

import ca.jalvabex.android.widgets.cleartext.ClearEditText;

public class PaymentCardNumberFormatEditText extends ClearEditText {
    protected PaymentRegexFormatter mRegexFormatter;

    protected PhoneTextWatcher mPhoneTextWatcher;

    public PaymentCardNumberFormatEditText(Context context) {
        super(context);
    }

    public PaymentCardNumberFormatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PaymentCardNumberFormatEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        super.init();
        setInputType(InputType.TYPE_CLASS_NUMBER);

        // The watcher gets whatever mRegexFormatter holds while init runs, and it does nothing
        // until a formatter is supplied.
        mPhoneTextWatcher = new PhoneTextWatcher(mRegexFormatter);
        addTextChangedListener(mPhoneTextWatcher);
    }

    public void setRegexFormatterWithUpdateText(PaymentRegexFormatter formatter, boolean updateText){
        String originText = "";
        // Separators are stripped with the outgoing formatter, before the swap, because only it
        // knows the old layout. Setting the raw text afterwards lets the watcher reformat it with
        // the new formatter. If updateText is false or the stripped text is empty, the displayed
        // text is left as it was.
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

        private PaymentRegexFormatter formatter;

        public PhoneTextWatcher(PaymentRegexFormatter formatter){
            this.formatter = formatter;
        }

        public void setRegexFormatter(PaymentRegexFormatter formatter){
            this.formatter = formatter;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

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
                // setText re-enters onTextChanged with the formatted string, and that nested pass
                // ends only when checkRegex accepts it or format returns it unchanged.
                setText(formatString);
                //格式化后文本变短时，光标停在变更起点
                if (formatString.length() < string.length() && start >= 0 && start <= formatString.length()) {
                    setSelection(start);
                } else {
                    // The cursor follows the last inserted character: the text up to start + count
                    // is stripped of separators and mapped into the formatted text. For example,
                    // with a formatter that puts a space after four digits, typing 5 after 1234
                    // gives start 4 and count 1, so 12345 maps to index 6 in "1234 5". An index
                    // outside 0..length puts the cursor at the end.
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
