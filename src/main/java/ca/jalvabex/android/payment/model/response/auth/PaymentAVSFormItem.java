package ca.jalvabex.android.payment.model.response.auth;

import ca.jalvabex.android.payment.model.base.PaymentBaseEntity;
import ca.jalvabex.android.payment.model.response.bind.PaymentCountryPostRule;

import java.util.List;
import java.util.Map;

/**
 * avs form item.
 */
public class PaymentAVSFormItem extends PaymentBaseEntity {
    /**
     * Field name.
     */
    public String name;
    /**
     * Input type.
     */
    public String type;
    /**
     * Display label, placeholder, preset value and required flag for this field; required is
     * boxed, so it may be null when absent.
     */
    public String displayName;
    public String placeholder;
    public String value;
    public Boolean required;
    /**
     * Regular expression for the value.
     */
    public Map<String, String> regex;
    /**
     * The list of patterns and replacement strings.
     */
    public Map<String, List<PaymentCountryPostRule>> rules;
    /**
     * Separator for the input.
     */
    public Map<String, String> separator;
    /**
     * Max length for input.
     */
    public Map<String, String> length;
}
