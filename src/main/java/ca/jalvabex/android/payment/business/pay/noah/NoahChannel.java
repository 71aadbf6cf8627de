package ca.jalvabex.android.payment.business.pay.noah;

import ca.jalvabex.android.payment.business.pay.AbsPayChannel;

/**
 * Description Noah 支付渠道 统一基类
 */
public abstract class NoahChannel<T> extends AbsPayChannel<T> {
}
