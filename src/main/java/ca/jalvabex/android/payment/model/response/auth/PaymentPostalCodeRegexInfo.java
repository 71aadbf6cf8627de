/*
 * Holds a separator, a regex and a length string plus a list of PaymentCountryPostRule entries;
 * length is a String here but an int on each rule.
 */
package ca.jalvabex.android.payment.model.response.auth;

import ca.jalvabex.android.payment.model.base.PaymentBaseEntity;
import ca.jalvabex.android.payment.model.response.bind.PaymentCountryPostRule;

import java.util.List;

/**
 * 邮编规则信息.
 */
public class PaymentPostalCodeRegexInfo extends PaymentBaseEntity {
    public String separator;
    public List<PaymentCountryPostRule> rules;
    public String regex;
    public String length;
}
