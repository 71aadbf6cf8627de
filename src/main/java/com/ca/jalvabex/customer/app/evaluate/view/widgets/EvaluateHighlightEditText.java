/*
 * Turns goods names from a bound list into highlighted spans inside an editable text field. Each
 * name is wrapped in the identifier on both sides, and every occurrence in the text gets a colored
 * FTClickableSpan. The inner watcher records the length, cursor and text before each edit. After
 * any edit that changes the length, it detaches itself and parseInputContent rebuilds the whole
 * text with fresh spans and restores the cursor; then a watcher is attached again. A backspace at
 * or inside a tagged name removes the whole name.
 */
package com.ca.jalvabex.customer.app.evaluate.view.widgets;

import android.content.Context;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import ca.jalvabex.android.utils.CollectionUtils;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.model.order.evaluate.PublishEvaluateBean;

import java.util.ArrayList;
import java.util.List;

public class EvaluateHighlightEditText extends AppCompatEditText {

    /**
     * Captured in beforeTextChanged and read in afterTextChanged and parseInputContent; comparing
     * beforeLength with afterLength tells an insert from a delete.
     */
    private int beforeCursorPosition;
    private TextWatcher mTextWatcher;
    private int beforeLength;
    private int afterLength;
    private String beforeTextContent;
    private OnTextChangeListener mTextChangeListener;
    private FocusChangeListener mFocusChangeListener;
    /**
     * When checkCollectionEmpty reports this list empty, appended content is inserted unwrapped
     * and edits are not rebuilt.
     */
    private List<PublishEvaluateBean.RestaurantInfoDTO.OrderGoodsInfoDTO> matchData;
    private int spanColor;
    /**
     * Marker put before and after each name; setting it empty makes bare names match.
     */
    private String identifier = "#";

    public EvaluateHighlightEditText(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public EvaluateHighlightEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public EvaluateHighlightEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mTextWatcher = new MyTextWatcher();
        spanColor = getResources().getColor(R.color.common_color_13C2C2);
        addTextChangedListener(mTextWatcher);
        setOnFocusChangeListener(new MyFocusChange());
    }

    public void bindData(List<PublishEvaluateBean.RestaurantInfoDTO.OrderGoodsInfoDTO> matchData) {
        this.matchData = matchData;
    }

    /**
     * Inserts at the cursor, and does nothing when there is no selection. With goods bound, the
     * content is wrapped, and a space goes first when the cursor sits exactly at a tagged name's
     * end: after "#Tea#", inserting Cake gives "#Tea# #Cake#". The insert fires the watcher, which
     * adds the spans.
     */
    public void appendHighlightContent(String content) {
        if (this.getSelectionStart() != -1) {
            if (CollectionUtils.checkCollectionEmpty(matchData)) {
                if (getText() != null) {
                    getText().insert(getSelectionStart(), content);
                }
            } else {
                FTClickableSpan spanBefore = positionBeforeIsSpan(getSelectionStart());
                StringBuilder contentBuilder = new StringBuilder();
                if (spanBefore != null && (spanBefore.getEndPosition() == getSelectionStart())) {
                    contentBuilder.append(" ").append(getIdentifierContent(content));
                } else {
                    contentBuilder.append(getIdentifierContent(content));
                }
                if (getText() != null) {
                    getText().insert(getSelectionStart(), contentBuilder.toString());
                }
            }
        }
    }

    /**
     * Rebuilds the text after an edit; isForward is true when the text grew. Span start and end
     * were stored at the last rebuild, so they index into beforeTextContent rather than the edited
     * text.
     */
    private void parseInputContent(String inputContent, boolean isForward) {
        if (CollectionUtils.checkCollectionEmpty(matchData)) {
            return;
        }
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        int newCursorPosition;
        if (!isForward) {
            FTClickableSpan beforeSpan = positionBeforeIsSpan(beforeCursorPosition);
            if (beforeSpan == null) {
                // No name involved: keep the edit and step the cursor back one place, as for a
                // single backspace; the max below keeps it from going negative.
                ssb.append(inputContent);
                newCursorPosition = beforeCursorPosition - 1;
            } else {
                ssb.append(beforeTextContent);
                if (beforeSpan.getStartPosition() <= ssb.length() && beforeSpan.getEndPosition() <= ssb.length()) {
                    ssb.delete(beforeSpan.getStartPosition(), beforeSpan.getEndPosition());
                }
                newCursorPosition = beforeSpan.getStartPosition();
            }
            newCursorPosition = Math.max(newCursorPosition, 0);
        } else {
            ssb.append(inputContent);
            // Cursor moves by the number of characters added: pasting 5 characters at position 3
            // puts it at 8.
            newCursorPosition = afterLength - beforeLength + beforeCursorPosition;
        }

        // Searches a plain copy so that adding spans leaves the search text alone; each occurrence
        // of each wrapped name gets its own span.
        String ssbString = ssb.toString();
        for (PublishEvaluateBean.RestaurantInfoDTO.OrderGoodsInfoDTO muneBean : matchData) {
            String name = getIdentifierContent(muneBean.getGoodsName());
            int index = 0;
            int endIndex = 0;
            while ((index = indexOfPosition(ssbString, name, index)) != -1) {
                endIndex = index + name.length();
                // Reads spanColor whenever it is drawn, so setSpanColor also affects spans already
                // in the text.
                FTClickableSpan nameSpan = new FTClickableSpan(muneBean, index, endIndex) {

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setColor(spanColor);
                        ds.setLinearText(false);
                    }

                };
                // Exclusive at both ends, so text typed right beside a name stays outside its
                // span.
                ssb.setSpan(nameSpan, nameSpan.getStartPosition(), nameSpan.getEndPosition(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // continue searching after the current match
                index = endIndex;
            }
        }
        setText(ssb);
        setSelection(Math.min(ssb.length(), newCursorPosition));
    }

    private int indexOfPosition(String content, String goodsName, int startIndex) {
        return content.indexOf(goodsName, startIndex);
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setSpanColor(int spanColor) {
        this.spanColor = spanColor;
    }

    /**
     * With identifier "#", Tea becomes "#Tea#"; a null or empty identifier returns content
     * unchanged.
     */
    public String getIdentifierContent(String content) {
        return TextUtils.isEmpty(identifier) ? content : identifier + content + identifier;
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        mTextChangeListener = listener;
    }

    /**
     * Returns the first span, in getSpans order, whose stored range holds position, counting both
     * ends, so a cursor right before or after a name matches; null if none does.
     */
    private FTClickableSpan positionBeforeIsSpan(int position) {
        Spannable editable = Spannable.Factory.getInstance().newSpannable(getText());
        if (editable == null) return null;
        FTClickableSpan[] spans = editable.getSpans(0, position, FTClickableSpan.class);
        if (spans.length > 0) {
            for (FTClickableSpan span : spans) {
                if (position >= span.getStartPosition() && position <= span.getEndPosition()) {
                    return span;
                }
            }
        }
        return null;
    }

    /**
     * Each goods model is listed once, even when its name appears several times; contains relies
     * on the model's equals.
     */
    public List<PublishEvaluateBean.RestaurantInfoDTO.OrderGoodsInfoDTO> getEditTextChooseData() {
        List<PublishEvaluateBean.RestaurantInfoDTO.OrderGoodsInfoDTO> chooseList = new ArrayList<>();
        if (!TextUtils.isEmpty(getText())) {
            Spannable editable = Spannable.Factory.getInstance().newSpannable(getText());
            FTClickableSpan[] spans = editable.getSpans(0, getText().length(), FTClickableSpan.class);
            if (spans.length > 0) {
                for (FTClickableSpan span : spans) {
                    if (!chooseList.contains(span.getContentModel())) {
                        chooseList.add(span.getContentModel());
                    }
                }
            }
        }

        return chooseList;
    }

    private class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            if (mTextChangeListener != null) {
                mTextChangeListener.beforeTextChanged(s, start, count, after);
            }
            beforeLength = s.length();
            beforeCursorPosition = getSelectionStart();
            beforeTextContent = s.toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (mTextChangeListener != null) {
                mTextChangeListener.onTextChanged(s, start, before, count);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (mTextChangeListener != null) {
                mTextChangeListener.afterTextChanged(s);
            }
            afterLength = s.length();
            // Edits that keep the length, such as swapping one character for another, skip the
            // rebuild.
            if (afterLength == beforeLength) return;

            // Detached so that the setText inside parseInputContent does not re-enter this
            // watcher.
            removeTextChangedListener(mTextWatcher);
            mTextWatcher = null;
            parseInputContent(s.toString(), afterLength > beforeLength);
            if (mTextWatcher == null) {
                mTextWatcher = new MyTextWatcher();
            }
            addTextChangedListener(mTextWatcher);
        }
    }

    private class MyFocusChange implements OnFocusChangeListener {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (mFocusChangeListener != null) {
                mFocusChangeListener.onFocusChange(v, hasFocus);
            }
        }
    }

    public interface FocusChangeListener {
        void onFocusChange(View v, boolean hasFocus);
    }

    public interface OnTextChangeListener {
        void beforeTextChanged(CharSequence s, int start, int count, int after);
        void onTextChanged(CharSequence s, int start, int before, int count);
        void afterTextChanged(Editable s);
    }

    public void setFocusChangeListener(FocusChangeListener listener) {
        mFocusChangeListener = listener;
    }
}
