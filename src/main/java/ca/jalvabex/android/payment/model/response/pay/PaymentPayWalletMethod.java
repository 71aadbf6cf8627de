/*
 * Read-only view of a wallet offered at payment time, reusing the balance, amount and prompt types
 * nested in the binding-side PaymentWalletMethod. Apart from needSupplementary, the fields have
 * getters only, so they are filled by whatever builds the object rather than through this class's
 * methods.
 */
package ca.jalvabex.android.payment.model.response.pay;

import ca.jalvabex.android.payment.model.base.PaymentBaseEntity;
import ca.jalvabex.android.payment.model.response.bind.PaymentWalletMethod;

import java.util.List;

public class PaymentPayWalletMethod extends PaymentBaseEntity {


    /**
     * Amount entries and plain balance entries are kept as two separate lists, and the getters
     * return the stored lists themselves, possibly null.
     */
    private List<PaymentWalletMethod.PaymentWalletAmountInfo> amountBalanceInfoList;
    private List<PaymentWalletMethod.PaymentBalanceInfo> balanceList;
    private String walletType;
    private String walletTypeLabel;
    private String walletTitle;
    /**
     * Kept as a string exactly as received; nothing here parses or formats it.
     */
    private String availBalance;
    private PaymentWalletMethod.PromptInfo payPopup;
    //钱包在购物车内的背景色
    private String walletBgColor;
    //钱包在购物车内的字体色
    private String walletTextColor;

    //金额不足时，前往补充中心的按钮是否展示
    private boolean needSupplementary;

    public String getAvailBalance() {
        return availBalance;
    }

    public boolean isNeedSupplementary() {
        return needSupplementary;
    }

    /**
     * The only mutator, letting the caller switch the top-up button flag after the object is
     * built.
     */
    public void setNeedSupplementary(boolean needSupplementary) {
        this.needSupplementary = needSupplementary;
    }

    public String getWalletType() {
        return walletType;
    }

    public List<PaymentWalletMethod.PaymentWalletAmountInfo> getAmountBalanceInfoList() {

        return amountBalanceInfoList;
    }

    public String getWalletTitle() {
        return walletTitle;
    }

    public String getWalletTypeLabel() {
        return walletTypeLabel;
    }

    public String getWalletTextColor() {
        return walletTextColor;
    }

    public String getWalletBgColor() {
        return walletBgColor;
    }

    public PaymentWalletMethod.PromptInfo getPayPopup() {
        return payPopup;
    }

    public List<PaymentWalletMethod.PaymentBalanceInfo> getBalanceList() {
        return balanceList;
    }


}
