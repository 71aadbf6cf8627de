/*
 * Full payment-page data on top of the default method data: page title, top content,
 * method-section title, order source, main and supplementary button texts with their head pay
 * info, a leave-confirmation config and the order. PaymentPayHeadShowInfo describes a head block
 * with background colour, top and bottom margins, HTML text lines and an optional member price
 * card. PaymentVipPriceCardData holds that card's title, discount, purchase-price and
 * original-price texts. PaymentMethodConfig reuses PaymentPayHeadShowInfo for per-group heads.
 */
package ca.jalvabex.android.payment.model.response.pay;

import ca.jalvabex.android.payment.model.base.PaymentBaseEntity;

import java.util.List;

public class PaymentMethodList extends PaymentMethodDefaultData {
    private String buttonContent;
    private String buttonTip;
    /**
     * Page-level head info; a method's group can carry its own through
     * PaymentMethodConfig.getPayInfo.
     */
    private PaymentPayHeadShowInfo payInfo;
    private String supplementaryButtonContent;
    private String pageTitle;
    private String topContent;
    private String payOrderSource;
    private PaymentPayHeadShowInfo supplementaryPayInfo;
    private String payMethodTitle;
    /**
     * Texts for the dialog shown on leaving the page; null when none is given.
     */
    private PaymentLeaveConfig leaveConfig;

    private PaymentOrder order;

    public String getPayOrderSource() {
        return payOrderSource;
    }

    public PaymentPayHeadShowInfo getSupplementaryPayInfo() {
        return supplementaryPayInfo;
    }

    public String getSupplementaryButtonContent() {
        return supplementaryButtonContent;
    }

    public String getPayMethodTitle() {
        return payMethodTitle;
    }

    public PaymentPayHeadShowInfo getPayInfo() {
        return payInfo;
    }

    public PaymentLeaveConfig getLeaveConfig() {
        return leaveConfig;
    }

    public PaymentOrder getOrder() {
        return order;
    }

    public String getButtonContent() {
        return buttonContent;
    }

    public void setButtonContent(String buttonContent) {
        this.buttonContent = buttonContent;
    }

    public void setPayInfo(PaymentPayHeadShowInfo payInfo) {
        this.payInfo = payInfo;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public String getTopContent() {
        return topContent;
    }

    public String getButtonTip() {
        return buttonTip;
    }

    public static class PaymentPayHeadShowInfo extends PaymentBaseEntity {
        private String backgroundColor;
        /**
         * Plain ints, so both margins read 0 when unset; their unit is not set here.
         */
        private int marginTop;
        private int marginBottom;
        /**
         * Lines of HTML-formatted text for the head block, in display order.
         */
        private List<String> htmlText;
        private PaymentVipPriceCardData memberPayInfo;

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public int getMarginTop() {
            return marginTop;
        }

        public int getMarginBottom() {
            return marginBottom;
        }

        public List<String> getHtmlText() {
            return htmlText;
        }

        public PaymentVipPriceCardData getMemberPayInfo() {
            return memberPayInfo;
        }
    }

    /**
     * Member price card texts, all preformatted strings rather than amounts.
     */
    public static class PaymentVipPriceCardData extends PaymentBaseEntity {
        private String titleDesc;
        private String discountDesc;
        private String purchasePriceDesc;
        private String originPriceDesc;

        public String getTitleDesc() {
            return titleDesc;
        }

        public void setTitleDesc(String titleDesc) {
            this.titleDesc = titleDesc;
        }

        public String getDiscountDesc() {
            return discountDesc;
        }

        public void setDiscountDesc(String discountDesc) {
            this.discountDesc = discountDesc;
        }

        public String getPurchasePriceDesc() {
            return purchasePriceDesc;
        }

        public void setPurchasePriceDesc(String purchasePriceDesc) {
            this.purchasePriceDesc = purchasePriceDesc;
        }

        public String getOriginPriceDesc() {
            return originPriceDesc;
        }

        public void setOriginPriceDesc(String originPriceDesc) {
            this.originPriceDesc = originPriceDesc;
        }
    }

}
