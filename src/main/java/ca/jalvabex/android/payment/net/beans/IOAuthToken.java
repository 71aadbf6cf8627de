package ca.jalvabex.android.payment.net.beans;

/**
 * 记录oauth授权结果
 */
public interface IOAuthToken {
}
