/*
 * Abstract monitor setting whose key, module and description subclasses supply.
 */
package ca.jalvabex.android.payment.net.base;

public abstract class HRMonitorConfig {

    protected abstract String generalKey();

    protected abstract String module();

    protected abstract String desc();

}
