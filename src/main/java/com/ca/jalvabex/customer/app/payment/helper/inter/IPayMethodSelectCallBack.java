/*
 * Receives the chosen pay id and name; cancel defaults to nothing.
 */
package com.ca.jalvabex.customer.app.payment.helper.inter;

public interface IPayMethodSelectCallBack {
    void onSelect(String payId,String payName);

    default void onCancel(){

    }
}
