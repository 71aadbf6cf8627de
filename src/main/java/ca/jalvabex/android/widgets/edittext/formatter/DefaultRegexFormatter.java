package ca.jalvabex.android.widgets.edittext.formatter;

/**
 * Pass-through formatter. checkRegex is always true, so FormatEditText never rewrites the text.
 */
public class DefaultRegexFormatter implements RegexFormatter {

    @Override
    public String separator() {
        return "";
    }

    @Override
    public boolean checkRegex(String text) {
        return true;
    }

    @Override
    public String format(String text) {
        return text;
    }

    @Override
    public String getOriginData(String fmtData) {
        return fmtData;
    }
}
