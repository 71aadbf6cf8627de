/*
 * Country entry whose identity is its id alone, carrying postal-code settings (type, limit, regex,
 * rules and separator), an input type and a checked flag. equals, hashCode and toString each use a
 * single field, and clone returns the same instance when cloning fails.
 */
package ca.jalvabex.android.payment.model.response.bind;

import ca.jalvabex.android.payment.model.base.PaymentBaseEntity;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.List;
import java.util.Objects;

/**
 * 国家信息.
 */
public class PaymentCountry extends PaymentBaseEntity implements Cloneable {
    /**
     * Equality and hashCode use id only.
     */
    public String id;
    public String name;
    /**
     * @see PaymentCountry.PostType
     */
    public String postType;
    public int postLimit;
    public String regex;
    /**
     * 输入类型.
     *
     * @see PaymentCountry.InputType
     */
    public String inputType;
    public List<PaymentCountryPostRule> rules;
    /**
     * 分隔符.
     */
    public String separator;
    public boolean checked;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PaymentCountry that = (PaymentCountry) o;
        return Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        // Objects.hashCode gives 0 for a null id, and two null ids count as equal, so such entries
        // hash alike.
        return Objects.hashCode(id);
    }

    @Override
    public PaymentCountry clone() {
        PaymentCountry cloneData = null;
        try {
            cloneData = (PaymentCountry) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        // When super.clone() throws, the exception is printed and this instance is returned, so a
        // caller that changes the result, for example by setting checked, would then change the
        // original.
        return cloneData == null ? this : cloneData;
    }

    @Override
    public String toString() {
        // Returns name directly, so an entry without a name shows up as the text null in string
        // concatenation.
        return name;
    }

    /**
     * 输入类型.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.FIELD, ElementType.PARAMETER})
    public @interface InputType {
        String NUMBER = "number";
        String TEXT = "text";
    }

    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.FIELD, ElementType.PARAMETER})
    public @interface PostType {
        String NONE = "NONE";
        String ZIP = "ZIP";
        String POSTAL = "POSTAL";
    }
}
