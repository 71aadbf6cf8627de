package ca.jalvabex.android.payment.business.bind.credit.view.widgets;

/**
 * 将某个字符串按照规定的正则表达进行拆分添加
 */

public interface PaymentRegexFormatter {

    /**
     * 输出文本文字
     * @param input 输入文字
     * @return  输出文字
     */
    String format(String input);

    /**
     * 检验当前字符串是否符合标准
     *
     * @param string 字符串
     * @return 是否符合标准
     */
    boolean checkRegex(String string);

    /**
     * 返回增加后的文本中相关下标的位置
     *
     * @param inputString 原始文本中选定的下标位置
     * @return 格式化后的某个位置
     */
    int getSelectIndex(String inputString);

    /**
     * 从规定的格式文本中，除去分隔符获取原始数据
     *
     * @param formatterString 被格式化的字符串
     * @return 原始数据
     */
    String getOriginData(String formatterString);

    /**
     * 获取当前支持的所有分隔符集合
     *
     * @return 支持分隔符集合
     */
    String separator();
}
