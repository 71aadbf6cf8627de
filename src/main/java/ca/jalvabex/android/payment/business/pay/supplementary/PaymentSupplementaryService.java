/*
 * Contract for a secondary payment method of type T: set and read the chosen method, build the
 * PaymentMethod sent in the pay request, and answer three yes-or-no checks on a given method.
 */
package ca.jalvabex.android.payment.business.pay.supplementary;

import ca.jalvabex.android.payment.model.request.pay.PaymentPayBody;

public interface PaymentSupplementaryService<T> {
    /**
     * 设置首选的支付方式
     * @param supplementaryMethod 二级支付方式
     */
    void setSupplementaryMethod(T supplementaryMethod);

    /**
     * 获取首选的支付方式
     */
    T getSupplementaryMethod();

    /**
     * 获取向Server端请求的支付方式   二级方式对balance来说 支付方式  对其他方式来说 是他本身
     */
    PaymentPayBody.PaymentMethod getWalletRequestMethod();

    /**
     * 不同的方式判断是否可选
     */
    boolean checkSupplementaryMethodCanSelect(T method);

    /**
     * 不同的方式判断是否需要设置选择内容
     */
    boolean checkNeedSupplementary(T method);

    /**
     * 判断是否选中了对应的补充支付方式
     */
    boolean checkSupplementarySelected(T method);
}
