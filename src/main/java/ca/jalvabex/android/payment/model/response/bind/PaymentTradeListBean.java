/*
 * Trade log page that keeps logList behind accessors and hands that same list to
 * PaymentBaseRefreshEntity through setData.
 */
package ca.jalvabex.android.payment.model.response.bind;

import ca.jalvabex.android.payment.model.base.PaymentBaseRefreshEntity;

import java.util.List;

public class PaymentTradeListBean extends PaymentBaseRefreshEntity<PaymentTradeInfoBean> {
    private List<PaymentTradeInfoBean> logList;

    public List<PaymentTradeInfoBean> getLogList() {
        return logList;
    }

    public void setLogList(List<PaymentTradeInfoBean> logList) {
        this.logList = logList;
    }

    @Override
    protected List<PaymentTradeInfoBean> setData() {
        return logList;
    }
}
