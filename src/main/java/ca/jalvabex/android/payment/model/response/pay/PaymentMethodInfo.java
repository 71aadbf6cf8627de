/*
 * Extends PaymentMethod into a row of a payment-method list. viewType picks the row layout, and
 * getItemType derives a method's type from disable, bindType, canBind and bizNo in a fixed order.
 * Factory methods build title and header rows that hold only a view type and data. A row can also
 * hold child methods, a selected child, right and bottom titles, and wallet detail that
 * needSupplementary reads.
 */
package ca.jalvabex.android.payment.model.response.pay;

import java.util.List;

/**
 * Payment and Binding Card Information
 */

public class PaymentMethodInfo extends PaymentMethod {
    /**
     * Row type codes. getItemType returns 1, 2, 3, 4, 5, 8 or 9; the title (6) and header (7)
     * types come from the factory methods, and 10 is not produced in this class.
     */
    public static final int PAY_METHOD_SINGLE_ACCOUNT = 1;
    public static final int PAY_METHOD_MULTI_ACCOUNT = 2;
    public static final int PAY_METHOD_MULTI_ACCOUNT_CARD = 3;
    public static final int PAY_METHOD_DISABLE = 4;
    public static final int PAY_METHOD_WALLET = 5;
    public static final int PAY_METHOD_CATEGORY_TITLE = 6;
    public static final int PAY_METHOD_HEADER = 7;
    public static final int PAY_METHOD_FRIEND = 8;
    public static final int PAY_METHOD_PRE_WALLET = 9;
    public static final int PAY_METHOD_PRE_WALLET_DISABLE = 10;

    private PaymentMethod selected;
    private String rightTitle;
    private String bottomTile;
    private String bindType;
    private boolean canBind;

    @Override
    public String getBalanceLabel() {
        return balanceLabel;
    }

    private List<PaymentMethod> childrenMethodList;
    /**
     * Holds the category title string for title rows and null for header rows; ordinary methods
     * leave it unset.
     */
    private Object data;

    private int viewType;

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public PaymentMethodConfig getMethodConfig() {
        return paymentMethodGroupInfo;
    }


    public static PaymentMethodInfo createTitlePaymentMethodInfo(String title) {
        return of(PAY_METHOD_CATEGORY_TITLE, title);
    }

    public static PaymentMethodInfo createHeaderPaymentMethodInfo() {
        return of(PAY_METHOD_HEADER, null);
    }

    /**
     * Returns null unless data is a String, so header rows and ordinary methods give null.
     */
    public String getCategoryTitle() {
        return data instanceof String ? (String) data : null;
    }

    /**
     * The only way to reach the private constructor, which sets just viewType and data and leaves
     * every method field unset.
     */
    protected static PaymentMethodInfo of(int viewType, Object data) {
        return new PaymentMethodInfo(viewType, data);
    }

    public List<PaymentMethod> getChildrenMethodList() {
        return childrenMethodList;
    }

    public PaymentMethod getSelected() {
        return selected;
    }

    public void setSelected(PaymentMethod selected) {
        this.selected = selected;
    }

    public String getRightTitle() {
        return rightTitle;
    }

    public void setRightTitle(String rightTitle) {
        this.rightTitle = rightTitle;
    }

    public String getBottomTile() {
        return bottomTile;
    }

    public String getBindType() {
        return bindType;
    }


    public boolean isCanBind() {
        return canBind;
    }

    public PaymentPayWalletMethod getJalvabexPayDetail() {
        return jalvabexPayDetail;
    }

    public PaymentMethodInfo() {

    }

    private PaymentPayWalletMethod jalvabexPayDetail;

    /**
     * False when there is no wallet detail, so a missing detail never counts as needing a
     * supplement.
     */
    public boolean needSupplementary() {
        return jalvabexPayDetail != null && jalvabexPayDetail.isNeedSupplementary();
    }

    private PaymentMethodInfo(int viewType, Object data) {
        this.viewType = viewType;
        this.data = data;
    }

    /**
     * The order of checks decides ties: disable wins over everything, then the wallet bindType,
     * then canBind, then the bizNo checks. Example: a disabled wallet gives 4, not 5; bindType
     * "CARD" with canBind true gives 3; canBind false with bizNo "FRIENDPAY_APP" gives 8.
     */
    public int getItemType() {
        if (disable) {
            return PAY_METHOD_DISABLE;
        } else if ("JALVABEX_CASH".equals(bindType)) {
            return PAY_METHOD_WALLET;
        } else if (canBind) {
            if ("CARD".equals(bindType)) {
                return PAY_METHOD_MULTI_ACCOUNT_CARD;
            }
            return PAY_METHOD_MULTI_ACCOUNT;
        } else if ("FRIENDPAY_APP".equals(getBizNo())) {
            return PAY_METHOD_FRIEND;
        } else if ("JALVABEX_CASH_APP".equals(getBizNo())) {
            return PAY_METHOD_PRE_WALLET;
        }
        return PAY_METHOD_SINGLE_ACCOUNT;
    }
}
