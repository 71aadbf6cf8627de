/*
 * Empty serializable base that the payment model classes extend.
 */
package ca.jalvabex.android.payment.model.base;

import java.io.Serializable;

public class PaymentBaseEntity implements Serializable {
}
