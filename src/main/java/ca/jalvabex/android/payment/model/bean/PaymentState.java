/*
 * Generic outcome of a payment: a state code, an optional message and numeric error code, and a
 * payload attached with withData. Factories cover success, cancel and failure. Unlike the
 * add-method result, there is no not-supported state.
 */
package ca.jalvabex.android.payment.model.bean;

import androidx.annotation.IntDef;

import ca.jalvabex.android.payment.model.base.PaymentBaseEntity;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 支付的状态
 */
public class PaymentState<T> extends PaymentBaseEntity {

    public int state;

    /**
     * A boxed Integer, so absence is null rather than zero. Of the constructors, only the
     * three-argument one sets it.
     */
    public Integer errorCode;

    public String msg;

    public T data;

    public PaymentState(@State int state, String msg) {
        this.state = state;
        this.msg = msg;
    }

    public PaymentState(@State int state, String msg, Integer errorCode) {
        this.state = state;
        this.msg = msg;
        this.errorCode = errorCode;
    }

    public PaymentState<T> withData(T data) {
        this.data = data;
        return this;
    }

    /**
     * Unlike the add-method factories, these are generic, so the type argument is inferred from
     * the assignment target.
     */
    public static <T> PaymentState<T> create(@State int state, String msg) {
        return new PaymentState<T>(state, msg);
    }

    /**
     * Carries no message and no data; chain withData to attach a payload.
     */
    public static <T> PaymentState<T> Success() {
        return new PaymentState<T>(State.Success, null);
    }

    public static <T> PaymentState<T> Fail() {
        return new PaymentState<T>(State.Fail, null);
    }

    public static <T> PaymentState<T> Fail(String msg) {
        return new PaymentState<T>(State.Fail, msg);
    }

    public static <T> PaymentState<T> Fail(String msg, Integer errorCode) {
        return new PaymentState<T>(State.Fail, msg, errorCode);
    }

    public static <T> PaymentState<T> Cancel() {
        return new PaymentState<T>(State.Cancel, null);
    }

    /**
     * The shared outcomes use the same codes as the add-method state: 10, 20 and 30.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({State.Success, State.Cancel, State.Fail})
    @Target(ElementType.PARAMETER)
    public @interface State {
        int Success = 10;
        int Cancel = 20;
        int Fail = 30;
    }
}
