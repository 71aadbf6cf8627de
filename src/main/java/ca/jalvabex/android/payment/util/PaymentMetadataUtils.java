/*
 * Builds request metadata synchronously from the host context and the SDK config. The cashier and
 * wallet methods share create and differ only in the business type they pass; the extension method
 * fills the same fields directly and adds a trace id.
 */
package ca.jalvabex.android.payment.util;

import android.content.Context;

import ca.jalvabex.android.payment.model.bean.PaymentMetadata;
import ca.jalvabex.android.payment.model.bean.PaymentMetadataExtension;
import ca.jalvabex.android.payment.paymentsdkui.FTPaymentSDK;
import ca.jalvabex.android.payment.service.ServerApi;

import java.util.UUID;

/**
 * 客户端元数据（同步取）：宿主 App 的包名与名称、SDK 的 clientId；收银台与钱包各带自己的业务名。
 * 订单项、币种与金额不在这一层，留空；扩展数据每次带一个新的 traceId，卡、费用与密钥由调用方填。
 */
public class PaymentMetadataUtils {

    public static PaymentMetadata getPaymentMetadataSync(Context context) {
        return create(context, ServerApi.BusinessType.CASHIER);
    }

    public static PaymentMetadata getPaymentMetadataWalletSync(Context context) {
        return create(context, ServerApi.BusinessType.WALLET);
    }

    /**
     * The business type is fixed to CASHIER here, and each call draws a fresh random UUID, so
     * separate calls carry different trace ids.
     */
    public static PaymentMetadataExtension getPaymentMetadataExtensionSync(Context context) {
        return new PaymentMetadataExtension(ServerApi.BusinessType.CASHIER, merchantId(context), merchantName(context),
                null, null, null, apiClientId(), false, null, UUID.randomUUID().toString());
    }

    private static PaymentMetadata create(Context context, String payment) {
        return new PaymentMetadata(payment, merchantId(context), merchantName(context), null, null, null, apiClientId(), false);
    }

    private static String merchantId(Context context) {
        // A null context yields a null id and a null name instead of an exception, so metadata can
        // still be built without one.
        return context == null ? null : context.getPackageName();
    }

    private static String merchantName(Context context) {
        // The label comes from the application info through the PackageManager; String.valueOf
        // turns the CharSequence into a plain string.
        return context == null ? null : String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    private static String apiClientId() {
        // Read on every call, so the metadata reflects the SDK config as it stands at that moment.
        return FTPaymentSDK.INSTANCE.getPaymentConfig().getPaymentAppKey();
    }
}
