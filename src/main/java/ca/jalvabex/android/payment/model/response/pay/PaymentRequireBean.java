/*
 * Describes one request for payment data and links back to the previous request through
 * oldPaymentRequireBean, forming a chain that can be walked backwards. Two constructors stamp
 * createTime with the current time, while the third takes an existing time so a rebuilt request
 * keeps its original stamp. The bean is Serializable and Cloneable, and @Keep protects its fields
 * from being stripped or renamed by code shrinking.
 */
package ca.jalvabex.android.payment.model.response.pay;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.io.Serializable;

public class PaymentRequireBean implements Cloneable, Serializable {
    @Keep
    protected String clientSecret;
    @Keep
    protected PaymentRequireBean oldPaymentRequireBean;

    @Keep
    protected String createTime;
    @Keep
    protected String sceneType;
    @Keep
    protected String lastSelectedBizNo;

    @Keep
    protected String lastSelectedCardId;

    /**
     * Replaces only clientSecret; createTime and the previous-request link stay as they were.
     */
    public void setParam(String clientSecret) {
        this.clientSecret = clientSecret;
    }

    public PaymentRequireBean getOldPaymentRequireBean() {
        return oldPaymentRequireBean;
    }

    public void setOldPaymentRequireBean(PaymentRequireBean oldPaymentRequireBean) {
        this.oldPaymentRequireBean = oldPaymentRequireBean;
    }

    public PaymentRequireBean(String clientSecret
            , PaymentRequireBean oldPaymentRequireBean
    ) {
        this.clientSecret = clientSecret;
        this.oldPaymentRequireBean = oldPaymentRequireBean;
        // Epoch milliseconds turned into decimal text by string concatenation.
        createTime = System.currentTimeMillis() + "";
    }

    /**
     * Builds a bean for a scene with a remembered business number and card; clientSecret stays
     * null on this path.
     */
    public PaymentRequireBean(String sceneType
            , String lastSelectedBizNo
            , String lastSelectedCardId
            , PaymentRequireBean oldPaymentRequireBean
    ) {
        this.sceneType = sceneType;
        this.lastSelectedBizNo = lastSelectedBizNo;
        this.lastSelectedCardId = lastSelectedCardId;
        this.oldPaymentRequireBean = oldPaymentRequireBean;
        createTime = System.currentTimeMillis() + "";
    }

    public PaymentRequireBean(String clientSecret
            , PaymentRequireBean oldPaymentRequireBean
            , String oldCreateTime
    ) {
        this.clientSecret = clientSecret;
        this.oldPaymentRequireBean = oldPaymentRequireBean;
        this.createTime = oldCreateTime;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public String getSceneType() {
        return sceneType;
    }

    public String getLastSelectedCardId() {
        return lastSelectedCardId;
    }

    public String getLastSelectedBizNo() {
        return lastSelectedBizNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    @Override
    @NonNull
    public PaymentRequireBean clone() {
        PaymentRequireBean temp;
        try {
            // Object.clone makes a shallow copy, so the previous bean in the chain is shared, not
            // duplicated.
            temp = (PaymentRequireBean) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            // The fallback copy is built from clientSecret, the previous bean and createTime only,
            // through the constructor that keeps the original time.
            return new PaymentRequireBean(clientSecret, oldPaymentRequireBean, createTime);
        }

        return temp;
    }
}
