package ca.jalvabex.android.payment.business.pay.presto;

import ca.jalvabex.android.payment.business.pay.AbsPayChannel;

/**
 * Description Presto 支付渠道 统一基类
 */
public abstract class PrestoChannel<T> extends AbsPayChannel<T> {
}
