package ca.jalvabex.android.payment.business.pay.supplementary;

import ca.jalvabex.android.payment.model.response.pay.PaymentMethodInfo;

/**
 * 余额支付补充支付方式
 */
public class PaymentBalanceSupplementaryMethod extends PaymentBaseSupplementaryMethod {
    /**
     * 补充支付方式自身的可选逻辑：需要补充支付且已选中时，不可以选
     */
    @Override
    public boolean checkSupplementaryMethodCanSelect(PaymentMethodInfo info) {
        // Selectable unless it both needs a supplement and is already checked.
        return !info.needSupplementary() || !info.isChecked();
    }


    /**
     * 当前支付方式为余额且需要补充支付时，才需要拉起余额下面的子方式
     * info:当前支付方式
     */
    @Override
    public boolean checkNeedSupplementary(PaymentMethodInfo info) {
        // Only the balance method ("JALVABEX_CASH") that is short of the amount opens its
        // sub-methods.
        return "JALVABEX_CASH".equals(info.getBindType()) && info.needSupplementary();
    }


    /**
     * True for any balance method, whether or not it needs a supplement.
     */
    @Override
    public boolean checkSupplementarySelected(PaymentMethodInfo info) {
        return "JALVABEX_CASH".equals(info.getBindType());
    }


}
