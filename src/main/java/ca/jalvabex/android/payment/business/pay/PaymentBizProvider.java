/*
 * Resolves a payment channel or an auth handler by key for one activity. The constructor registers
 * channel classes by PaymentBiz name, pre-builds and caches the two Adyen channels, and builds the
 * auth handlers, initialising each with the activity. getPaymentChannel serves a cached channel
 * first. Otherwise it creates one reflectively from the registered class, initialises it and
 * caches it, so each name yields one shared instance per provider. Auth handlers are only looked
 * up, never created on demand.
 */
package ca.jalvabex.android.payment.business.pay;

import androidx.appcompat.app.AppCompatActivity;

import ca.jalvabex.android.payment.business.PaymentBizConstants;
import ca.jalvabex.android.payment.business.auth.IPaymentAuth;
import ca.jalvabex.android.payment.business.auth.ali.AliAuth;
import ca.jalvabex.android.payment.business.auth.credit.StripeAVSAuth;
import ca.jalvabex.android.payment.business.auth.credit.StripeCVCAuth;
import ca.jalvabex.android.payment.business.auth.credit.StripeElementAuth;
import ca.jalvabex.android.payment.business.auth.credit.StripePreAuthCardAuth;
import ca.jalvabex.android.payment.business.auth.wechat.WechatAuth;
import ca.jalvabex.android.payment.business.pay.adyen.AdyenCard;
import ca.jalvabex.android.payment.business.pay.adyen.AdyenGooglePay;
import ca.jalvabex.android.payment.business.pay.airwallex.AirWallexPayAlipay;
import ca.jalvabex.android.payment.business.pay.airwallex.AirWallexPayWechat;
import ca.jalvabex.android.payment.business.pay.balance.BalanceAPP;
import ca.jalvabex.android.payment.business.pay.braintree.BraintreePaypal;
import ca.jalvabex.android.payment.business.pay.braintree.BraintreeVenmo;
import ca.jalvabex.android.payment.business.pay.cash.CashAPP;
import ca.jalvabex.android.payment.business.pay.citcon.CitconAlipay;
import ca.jalvabex.android.payment.business.pay.citcon.CitconWechat;
import ca.jalvabex.android.payment.business.pay.h5.H5Channel;
import ca.jalvabex.android.payment.business.pay.iotpay.IOTPayAlipay;
import ca.jalvabex.android.payment.business.pay.iotpay.IOTPayUnion;
import ca.jalvabex.android.payment.business.pay.iotpay.IOTPayWechat;
import ca.jalvabex.android.payment.business.pay.stripe.StripeAlipay;
import ca.jalvabex.android.payment.business.pay.stripe.StripeCard;
import ca.jalvabex.android.payment.business.pay.stripe.StripeWechat;

import java.util.HashMap;
import java.util.Map;

public class PaymentBizProvider {

    /**
     * Channel cache keyed by PaymentBiz name. It holds only channels that were created
     * successfully, plus the two Adyen channels stored at construction.
     */
    private final Map<String, IPayChannel> iPayChannelMap;
    private final Map<String, IPaymentAuth> paymentAuthMap;
    /**
     * Name-to-class registry that getNewChannel instantiates from; a later put under the same name
     * replaces the earlier class.
     */
    private final Map<String, Class<? extends IPayChannel>> support;
    private final AppCompatActivity activity;

    public PaymentBizProvider(AppCompatActivity activity) {
        this.activity = activity;
        // These capacities are only initial sizes; the maps grow as entries are added.
        iPayChannelMap = new HashMap<>(4);
        paymentAuthMap = new HashMap<>(4);
        support = new HashMap<>(8);
        initSupport();
    }

    /**
     * @param bizName 支付渠道名称
     * @return 支付(Channel)业务接口
     */
    public IPayChannel getPaymentChannel(String bizName) {
        // A cache hit returns without calling init again. A null from getNewChannel is not cached,
        // so an unknown name or a failed construction is tried again on each call and returns null
        // each time.
        if (iPayChannelMap.containsKey(bizName)) {
            //这里缓存起来，避免每次都重新创建并调用初始化函数
            return iPayChannelMap.get(bizName);
        }
        IPayChannel channel = getNewChannel(bizName);
        if (channel != null) {
            iPayChannelMap.put(bizName, channel);
        }
        return channel;
    }

    /**
     * @param bizName bizName
     * @return 返回一个新的Channel
     */
    private IPayChannel getNewChannel(String bizName) {
        try {
            Class<? extends IPayChannel> channel = support.get(bizName);
            if (channel != null) {
                // newInstance needs an accessible no-argument constructor. Any reflection error,
                // or any exception thrown by init, is printed and turned into null instead of
                // propagating.
                IPayChannel iPayChannel = channel.newInstance();
                iPayChannel.init(activity);
                return iPayChannel;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    public IPaymentAuth getPaymentAuthChannel(String key) {
        // Unknown keys return null; entries exist only for the six source keys registered in
        // initSupportAuthChannel.
        if (paymentAuthMap.containsKey(key)) {
            return paymentAuthMap.get(key);
        }
        return null;
    }

    /**
     * 初始化支持的支付渠道
     */
    private void initSupport() {
        support.put(PaymentBizConstants.PaymentBiz.CashApp.getName(), CashAPP.class);
        support.put(PaymentBizConstants.PaymentBiz.StripeAlipay.getName(), StripeAlipay.class);
        support.put(PaymentBizConstants.PaymentBiz.StripeCard.getName(), StripeCard.class);
        support.put(PaymentBizConstants.PaymentBiz.StripeWechat.getName(), StripeWechat.class);
        support.put(PaymentBizConstants.PaymentBiz.BraintreePaypal.getName(), BraintreePaypal.class);
        support.put(PaymentBizConstants.PaymentBiz.BraintreeVenmo.getName(), BraintreeVenmo.class);
        support.put(PaymentBizConstants.PaymentBiz.IOTPayWechat.getName(), IOTPayWechat.class);
        support.put(PaymentBizConstants.PaymentBiz.IOTPayAlipay.getName(), IOTPayAlipay.class);
        support.put(PaymentBizConstants.PaymentBiz.IOTPayUnion.getName(), IOTPayUnion.class);
        support.put(PaymentBizConstants.PaymentBiz.CitconWechat.getName(), CitconWechat.class);
        support.put(PaymentBizConstants.PaymentBiz.CitconAlipay.getName(), CitconAlipay.class);
        support.put(PaymentBizConstants.PaymentBiz.AirWallexAlipay.getName(), AirWallexPayAlipay.class);
        support.put(PaymentBizConstants.PaymentBiz.AirWallexWechat.getName(), AirWallexPayWechat.class);
        support.put(PaymentBizConstants.PaymentBiz.BalanceApp.getName(), BalanceAPP.class);
        support.put(PaymentBizConstants.PaymentBiz.H5.getName(), H5Channel.class);
        support.put(PaymentBizConstants.PaymentBiz.AdyenCard.getName(), AdyenCard.class);
        // The Adyen classes are registered, and their instances are also built now.
        // getPaymentChannel therefore finds them in the cache and never constructs them through
        // reflection.
        initAdyenChannel();
        support.put(PaymentBizConstants.PaymentBiz.AdyenGooglePay.getName(), AdyenGooglePay.class);
        initAdyenGooglePayChannel();
        initSupportAuthChannel();
    }

    //预先构造Adyen卡支付渠道并缓存
    private void initAdyenChannel() {
        // Built with new and initialised once, at provider construction, instead of on first
        // request.
        AdyenCard card = new AdyenCard();
        card.init(activity);
        iPayChannelMap.put(PaymentBizConstants.PaymentBiz.AdyenCard.getName(), card);
    }

    private void initAdyenGooglePayChannel() {
        AdyenGooglePay googlePay = new AdyenGooglePay();
        googlePay.init(activity);
        iPayChannelMap.put(PaymentBizConstants.PaymentBiz.AdyenGooglePay.getName(), googlePay);
    }

    /**
     * Each handler is initialised with the activity before it is stored. The map keys are the
     * source names that callers pass to getPaymentAuthChannel, and a repeated key would replace
     * the earlier handler.
     */
    private void initSupportAuthChannel() {
        //微信支付授权
        WechatAuth wechatPayment = new WechatAuth();
        wechatPayment.init(activity);
        //CVC验证激活
        StripeCVCAuth stripeCVCAuth = new StripeCVCAuth();
        stripeCVCAuth.init(activity);
        //AVS验证激活
        StripeAVSAuth stripeAVSAuth = new StripeAVSAuth();
        stripeAVSAuth.init(activity);
        //支付宝验证激活
        AliAuth aliAuth = new AliAuth();
        aliAuth.init(activity);
        //ElementForm令牌验证激活
        StripeElementAuth stripeElementAuth = new StripeElementAuth();
        stripeElementAuth.init(activity);
        //[预授权] + 授权
        StripePreAuthCardAuth stripePreAuthCardAuth = new StripePreAuthCardAuth();
        stripePreAuthCardAuth.init(activity);

        paymentAuthMap.put("WECHAT_SOURCE", wechatPayment);
        paymentAuthMap.put("CVC_SOURCE", stripeCVCAuth);
        paymentAuthMap.put("AVS_SOURCE", stripeAVSAuth);
        paymentAuthMap.put("ALIPAY_SOURCE", aliAuth);
        paymentAuthMap.put("ELEMENT_SOURCE", stripeElementAuth);
        //[预授权] + 授权
        paymentAuthMap.put("PRE_AUTH_CHARGE_SOURCE", stripePreAuthCardAuth);
    }
}
