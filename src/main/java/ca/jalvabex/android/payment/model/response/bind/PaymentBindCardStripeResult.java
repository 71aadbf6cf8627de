/*
 * Stripe bind-card result that adds a polled status, an error message, bindingId and provider to
 * the inherited bizNo and cardId.
 */
package ca.jalvabex.android.payment.model.response.bind;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * stripe 绑卡结果.
 */
public class PaymentBindCardStripeResult extends PaymentBaseBindCardResult {
    /**
     * 轮询状态.
     */
    @Status
    public String status;
    /**
     * 错误信息
     */
    public String errMsg;
    public String bindingId;
    public String provider;

    /**
     * Status only groups String constants: with SOURCE retention it exists just for source
     * checking, so any other string still fits the status field at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.PARAMETER, ElementType.FIELD})
    public @interface Status {
        /**
         * 初始化.
         */
        String INIT = "INIT";
        /**
         * 表示已在 PSP 处理，状态无法确定.
         */
        String PROCESSED = "PROCESSED";
        /**
         * 表示 PSP 处理完毕，并且结果返回成功.
         */
        String SUCCESS = "SUCCESS";
        /**
         * 表示 PSP 处理完毕，并且结果返回失败.
         */
        String FAIL = "FAIL";
    }
}
