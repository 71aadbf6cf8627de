/*
 * Reformats the text after each edit: it strips every separator, regroups the remaining characters
 * by the pattern and writes the result back. The caret then goes after the same number of real
 * characters as before. The watcher added in init does this work and forwards the three
 * TextWatcher calls to the optional OnTextChangeListener. setPattern and setSeparator only store
 * their values, so they take effect on the next edit, not on the current text.
 */
package ca.jalvabex.android.login.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * Edit text that groups what is typed by a pattern of group lengths (e.g. 3-3-5) with a
 * separator between the groups; getNonSeparatorText gives the text without the separators.
 */
public class FTFormatEditText extends AppCompatEditText {

    /**
     * With an empty pattern, format appends the whole raw string, so the text is left as typed.
     */
    private int[] pattern = new int[0];
    private String separator = "";
    private OnTextChangeListener onTextChangeListener;
    // True while the watcher rewrites the text, so the rewrite is not formatted or reported again.
    private boolean formatting;

    public FTFormatEditText(Context context) {
        super(context);
        init();
    }

    public FTFormatEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FTFormatEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Calls caused by the view's own rewrite are suppressed. The listener therefore
                // sees the user's edit, then a single afterTextChanged with the final text.
                if (!formatting && onTextChangeListener != null) {
                    onTextChangeListener.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!formatting && onTextChangeListener != null) {
                    onTextChangeListener.onTextChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) {
                    return;
                }
                // With pattern {3,3,5} and separator " ", typing 1234 gives "123 4": the first
                // group takes 123, a separator follows because 4 remains, and 4 starts the second
                // group.
                String formatted = format(removeSeparator(s.toString()));
                // When the text already has the right form, nothing is rewritten and the caret
                // stays where the edit left it.
                if (!formatted.equals(s.toString())) {
                    // The caret stays after the same number of non-separator characters.
                    int end = Math.max(0, Math.min(getSelectionEnd(), s.length()));
                    int charsBefore = removeSeparator(s.subSequence(0, end).toString()).length();
                    formatting = true;
                    // The replace re-enters afterTextChanged at once, on the same call stack; the
                    // flag makes that inner call return immediately.
                    s.replace(0, s.length(), formatted);
                    formatting = false;
                    // Continuing the example: with the caret after 1234, charsBefore is 4.
                    // selectionAfter counts 1, 2, 3, skips the space and counts 4, putting the
                    // caret at 5, after "123 4".
                    setSelection(selectionAfter(formatted, charsBefore));
                }
                if (onTextChangeListener != null) {
                    onTextChangeListener.afterTextChanged(s);
                }
            }
        });
    }

    public void setPattern(int[] pattern) {
        // A null pattern becomes an empty one, so format always has an array to read.
        this.pattern = pattern == null ? new int[0] : pattern;
    }

    public void setSeparator(String separator) {
        // An empty separator turns off both the stripping in removeSeparator and the skipping in
        // selectionAfter.
        this.separator = separator == null ? "" : separator;
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        this.onTextChangeListener = listener;
    }

    /**
     * Sets the text grouped by the pattern; null clears it.
     */
    public void setTextToSeparate(CharSequence text) {
        // Separators already in the text are stripped first, so pre-grouped input is not grouped
        // twice. setText also runs the watcher, which finds the text already formatted and only
        // forwards the listener calls.
        setText(format(removeSeparator(text == null ? "" : text.toString())));
        Editable editable = getText();
        if (editable != null) {
            setSelection(editable.length());
        }
    }

    /**
     * The text without the separators.
     */
    public String getNonSeparatorText() {
        Editable editable = getText();
        return removeSeparator(editable == null ? "" : editable.toString());
    }

    private String removeSeparator(String text) {
        // String.replace matches the separator literally, not as a regex, and removes every
        // occurrence. A separator the user types therefore disappears on the next reformat.
        return TextUtils.isEmpty(separator) ? text : text.replace(separator, "");
    }

    /**
     * Puts the separator after each group of the pattern that is followed by more characters;
     * characters past the pattern stay in the last group.
     */
    private String format(String raw) {
        StringBuilder builder = new StringBuilder();
        int index = 0;
        // The loop stops when raw runs out, so no trailing separator is added: "123" stays "123",
        // not "123 ".
        for (int i = 0; i < pattern.length && index < raw.length(); i++) {
            int end = Math.min(raw.length(), index + pattern[i]);
            builder.append(raw, index, end);
            index = end;
            if (i < pattern.length - 1 && index < raw.length()) {
                builder.append(separator);
            }
        }
        // Characters beyond the pattern join the last group with no separator. With {3,3,5}, the
        // 12th character extends the 5-character group to 6.
        builder.append(raw.substring(index));
        return builder.toString();
    }

    /**
     * Walks the formatted text, skipping separators and counting other characters until
     * charsBefore is reached. The result is the index just after that character, or the text's end
     * if it runs out first.
     */
    private int selectionAfter(String formatted, int charsBefore) {
        int position = 0;
        int count = 0;
        // With charsBefore 0 the loop never runs and the caret goes to the start.
        while (position < formatted.length() && count < charsBefore) {
            if (!TextUtils.isEmpty(separator) && formatted.startsWith(separator, position)) {
                position += separator.length();
            } else {
                position++;
                count++;
            }
        }
        return position;
    }

    public interface OnTextChangeListener {
        void beforeTextChanged(CharSequence s, int start, int count, int after);

        void onTextChanged(CharSequence s, int start, int before, int count);

        void afterTextChanged(Editable s);
    }
}
