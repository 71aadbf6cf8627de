/*
 * ID document form that adds six display strings (title, chart description, tips, sample title,
 * sample photo and sample button) to the authType, cardPre and cardNo inherited from
 * PaymentBaseCardAuthFormBean. Each accessor stores or returns its field unchanged, so unset
 * strings read as null.
 */
package ca.jalvabex.android.payment.model.response.auth;

/**
 * IDCard bean.
 */
public class PaymentIDCardFormInfo extends PaymentBaseCardAuthFormBean {

    /**
     * 证件
     */
    private String title;
    /**
     * 图标描述
     */
    private String chartDesc;
    /**
     * 提示
     */
    private String tips;
    /**
     * 示例标题
     */
    private String sampleTitle;
    /**
     * 示例图片
     */
    private String samplePhoto;
    /**
     * 示例按钮
     */
    private String sampleButton;

    // Accessor ------------------------------------------------------------------------------------
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getChartDesc() {
        return chartDesc;
    }

    public void setChartDesc(String chartDesc) {
        this.chartDesc = chartDesc;
    }

    /**
     * tips has the same name as a field in PaymentCardVerifyFormBean, but each subclass declares
     * its own; the base class has no tips field.
     */
    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getSampleTitle() {
        return sampleTitle;
    }

    public void setSampleTitle(String sampleTitle) {
        this.sampleTitle = sampleTitle;
    }

    public String getSamplePhoto() {
        return samplePhoto;
    }

    public void setSamplePhoto(String samplePhoto) {
        this.samplePhoto = samplePhoto;
    }

    public String getSampleButton() {
        return sampleButton;
    }

    public void setSampleButton(String sampleButton) {
        this.sampleButton = sampleButton;
    }
}
