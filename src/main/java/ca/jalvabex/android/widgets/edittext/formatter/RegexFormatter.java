package ca.jalvabex.android.widgets.edittext.formatter;

/**
 * Contract for FormatEditText. format must return text that checkRegex accepts, or the watcher
 * keeps calling setText.
 */
public interface RegexFormatter {

    // format defines
    String separator();

    // recognition defines
    boolean checkRegex(String original);

    // format methods
    String format(String original);

    // 获取原始数据
    String getOriginData(String fmtData);
}
