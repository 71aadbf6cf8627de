/*
 * Card brand names kept as strings; the source-retained @StringDef lets lint restrict annotated
 * String values to these three.
 */
package ca.jalvabex.android.payment.business.bind.credit;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@StringDef({CreditCardType.VISA, CreditCardType.MASTER, CreditCardType.AMEX})
@Retention(RetentionPolicy.SOURCE)
public @interface CreditCardType {
    String VISA = "Visa";
    String MASTER = "MasterCard";
    String AMEX = "American Express";
}
