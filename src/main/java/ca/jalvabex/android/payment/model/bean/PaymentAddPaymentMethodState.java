/*
 * Result of an attempt to add a payment method. It holds a state code, an optional message and
 * string error code, and, on success, the bound card data. Static factories build each outcome,
 * and withData attaches the payload to the same instance so calls can be chained.
 */
package ca.jalvabex.android.payment.model.bean;

import androidx.annotation.IntDef;

import ca.jalvabex.android.payment.business.bind.IPaymentMethodCardData;
import ca.jalvabex.android.payment.model.base.PaymentBaseEntity;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 添加支付方式的状态
 */
public class PaymentAddPaymentMethodState<T extends IPaymentMethodCardData> extends PaymentBaseEntity {

    public int state;
    public String msg;

    public T data;
    public String errorCode;

    public PaymentAddPaymentMethodState(@State int state, String msg) {
        this.state = state;
        this.msg = msg;
    }

    public PaymentAddPaymentMethodState(@State int state, String errorCode, String msg) {
        this.state = state;
        this.errorCode = errorCode;
        this.msg = msg;
    }

    /**
     * Changes and returns this object rather than a copy; Success uses it to attach the card.
     */
    public PaymentAddPaymentMethodState<T> withData(T data) {
        this.data = data;
        return this;
    }

    /**
     * These factories return the raw type, so a caller that needs T gets an unchecked assignment
     * or must cast.
     */
    public static PaymentAddPaymentMethodState create(@State int state, String msg) {
        return new PaymentAddPaymentMethodState<>(state, msg);
    }

    public static PaymentAddPaymentMethodState Success(IPaymentMethodCardData data) {
        return new PaymentAddPaymentMethodState<>(State.Success, null).withData(data);
    }

    public static PaymentAddPaymentMethodState Fail() {
        return new PaymentAddPaymentMethodState<>(State.Fail, null);
    }

    /**
     * The argument order is errorCode then msg, the reverse of PaymentState.Fail(msg, errorCode).
     */
    public static PaymentAddPaymentMethodState Fail(String errorCode, String msg) {
        return new PaymentAddPaymentMethodState<>(State.Fail, errorCode, msg);
    }

    /**
     * Uses the two-argument constructor, so errorCode stays null, as it does for Fail(), Cancel
     * and NotSupport.
     */
    public static PaymentAddPaymentMethodState Fail(String msg) {
        return new PaymentAddPaymentMethodState<>(State.Fail, msg);
    }

    public static PaymentAddPaymentMethodState Cancel() {
        return new PaymentAddPaymentMethodState<>(State.Cancel, null);
    }

    public static PaymentAddPaymentMethodState NotSupport(String msg) {
        return new PaymentAddPaymentMethodState<>(State.NOT_SUPPORT, msg);
    }

    /**
     * Retained only in source and limited to parameters, so the check covers constructor arguments
     * at compile time. The public state field itself accepts any int.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({State.Success, State.Cancel, State.Fail, State.NOT_SUPPORT})
    @Target(ElementType.PARAMETER)
    public @interface State {
        int Success = 10;
        int Cancel = 20;
        int Fail = 30;
        int NOT_SUPPORT = 40;
    }
}
