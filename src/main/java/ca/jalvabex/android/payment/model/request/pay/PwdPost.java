/*
 * Pairs an order number with a password string; implements Serializable instead of extending the
 * payment base classes.
 */
package ca.jalvabex.android.payment.model.request.pay;

import java.io.Serializable;

public class PwdPost implements Serializable {


    public String txn_no; //订单号
    public String pwd;
    public PwdPost(String txn_no, String pwd) {
        this.txn_no = txn_no;
        this.pwd = pwd;
    }
}
