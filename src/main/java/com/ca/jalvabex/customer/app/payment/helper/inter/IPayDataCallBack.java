/*
 * Callback receiving either the loaded PayDataBean or a failure code and message.
 */
package com.ca.jalvabex.customer.app.payment.helper.inter;

import com.ca.jalvabex.customer.app.payment.helper.bean.PayDataBean;

public interface IPayDataCallBack {
    void getPayData(PayDataBean payDataBean);
    void getDataFailed(int code,String msg);
}
