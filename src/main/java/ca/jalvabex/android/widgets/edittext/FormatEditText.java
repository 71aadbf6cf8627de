/*
 * A digits-only text field that reformats its content through a pluggable RegexFormatter as the
 * user types. The inner PhoneTextWatcher records the cursor before each edit and whether the edit
 * inserted or only removed text. After the edit it replaces the text with the formatter's output
 * and places the cursor again. The field and the watcher each hold a formatter reference, and the
 * setters update both. Swapping formatters can first strip the old formatting through
 * getOriginData and then set the raw text again, so the new formatter formats it.
 */
package ca.jalvabex.android.widgets.edittext;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

import ca.jalvabex.android.widgets.cleartext.ClearEditText;
import ca.jalvabex.android.widgets.edittext.formatter.DefaultRegexFormatter;
import ca.jalvabex.android.widgets.edittext.formatter.RegexFormatter;

public class FormatEditText extends ClearEditText {

    protected RegexFormatter mRegexFormatter = new DefaultRegexFormatter();
    protected PhoneTextWatcher mPhoneTextWatcher;

    public FormatEditText(Context context) {
        super(context);
    }

    public FormatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FormatEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void init() {
        super.init();
        // Limits input to digits, then attaches a watcher built from the current formatter for all
        // later edits.
        setInputType(InputType.TYPE_CLASS_NUMBER);
        mPhoneTextWatcher = new PhoneTextWatcher(mRegexFormatter);
        addTextChangedListener(mPhoneTextWatcher);
    }



    /**
     * 更换正则之前会获取原始数据
     * for 正则添加修改
     * @param formatter
     */
    public void setRegexFormatterWithUpdateText(RegexFormatter formatter,boolean needGetOriginData){
        // The raw text is read with the old formatter before the swap, because only that formatter
        // knows where its separators went. When the flag is false or the field is empty,
        // originData stays empty and the current text is kept without reformatting.
        String originData = "";
        if(needGetOriginData&&mRegexFormatter!=null&&getText()!=null){
            originData = mRegexFormatter.getOriginData(getText().toString());
        }
        this.mRegexFormatter = formatter;
        mPhoneTextWatcher.setRegexFormatter(formatter);
        if( !TextUtils.isEmpty(originData)){
            // setText runs the watcher, which now formats with the new formatter.
            setText(originData);
        }
    }

    public void setRegexFormatter(RegexFormatter regexFormatter) {
        setRegexFormatterWithUpdateText(regexFormatter,false);
    }

    public class PhoneTextWatcher implements TextWatcher {

        int selection;
        // 用来判断是文字输入还是删除文字
        boolean isDeleted = false;

        private RegexFormatter formatter;

        public PhoneTextWatcher(RegexFormatter formatter) {
            this.formatter = formatter;
        }

        public void setRegexFormatter(RegexFormatter formatter) {
            this.formatter = formatter;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // The cursor end before the edit, used in afterTextChanged to place the cursor again.
            selection = getSelectionEnd();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // count is the number of characters inserted, so zero means the edit only removed
            // text.
            if (count == 0) {
                isDeleted = true;
            } else {
                isDeleted = false;
            }
        }

        @Override
        public void afterTextChanged(Editable phone) {
            if (null == formatter) {
                return;
            }
            String phoneStr = phone.toString();
            // Empty text and text the formatter already accepts are left alone. This also ends the
            // recursion: setText below re-enters this method with the formatted text, so format's
            // output must pass checkRegex or it gets formatted again.
            if (TextUtils.isEmpty(phoneStr) || formatter.checkRegex(phoneStr)) {
                return;
            }
            String fmtdPhone = formatter.format(phoneStr);
            setText(fmtdPhone);
            // After a deletion the cursor steps back one from its old place, never below 0.
            if (isDeleted) {
                setSelection(Math.max(selection - 1, 0));
            } else {
                // After an insertion, if the character just before the old cursor position in the
                // formatted text is the separator, the cursor goes one past the old position to
                // skip it. Otherwise it stays at the old position, clamped to the text length.
                if (selection - 1 >= 0
                        && selection-1<fmtdPhone.length()
                        && TextUtils.equals(String.valueOf(fmtdPhone.charAt(selection - 1))
                        , formatter.separator())) {
                    setSelection(selection + 1);
                } else {
                    setSelection(Math.min(selection, fmtdPhone.length()));
                }
            }

        }
    }


    /**
     * Empties the field; the watcher ignores empty text, so no formatting runs.
     */
    public void clear() {
        setText("");
    }

}
