/*
 * Defines the string codes for payment channels, business types and risk-auth types, and joins a
 * channel and a business type into one server-side pairing. Each PaymentBiz constant binds one
 * Channel value to one Biz value plus a numeric code. getName joins the two strings with
 * buildName, so a pairing can be matched by the combined string or by the code.
 */
package ca.jalvabex.android.payment.business;

/**
 * 支付渠道和业务
 */
public class PaymentBizConstants {
    /**
     * Channel identifiers; the same channel can carry several Biz values, as the PaymentBiz
     * entries show.
     */
    public interface Channel {
        String AIRWALLEX = "AIRWALLEX";
        String STRIPE = "STRIPE";
        String ADYEN = "ADYEN";
        String DP = "DP";
        String MDES = "MDES";
        String BALANCE = "BALANCE";
        String BOOST = "BOOST";
        String PRESTO = "PRESTO";
        String TNG = "TNG";
        String GRAB = "GRAB";
        String FOMO = "FOMO";
        String RM = "RM";
        String CASH = "CASH";
        String NOAHPAY = "NOAHPAY";
        String PAYLINX = "PAYLINX";
        String IOT = "IOT";
        String CITCON = "CITCON";
        String BRAINTREE = "BRAINTREE";
        String ANT = "ANT";
        String UNIONVC = "UNIONVC";
        String RAZER = "RAZER";
    }

    /**
     * Biz values are not always equal to the field name, e.g. WECHAT_CN maps to "WECHAT_CN_APP"
     * and WALLET_APP to "JALVABEX_CASH_APP"; compare against the value, not the constant name.
     */
    public interface Biz {
        String DP_APP = "DP_APP";
        String CARD_APP = "CARD_APP";
        String WECHAT_APP = "WECHAT_APP";
        String WECHAT_CN = "WECHAT_CN_APP";
        String ALIPAY_APP = "ALIPAY_APP";
        String GOOGLE_PAY_APP = "GOOGLEPAY_APP";
        String BOOST_APP = "BOOST_APP";
        String BALANCE_APP = "BALANCE_APP";
        String PRESTO_APP = "PRESTO_APP";
        String TNG_APP = "TNG_APP";
        String GRAB_APP = "GRAB_APP";
        String CASH_APP = "CASH_APP";
        String H5 = "H5";
        String WALLET_APP = "JALVABEX_CASH_APP";
        String FRIEND_PAY = "FRIENDPAY_APP";
        String WALLET_USER = "USER";
        String WALLET_MERCHANT = "MERCHANT";
        String PAYPAL_APP = "PAYPAL_APP";
        String VENMO_APP = "VENMO_APP";
        String UPI_APP = "UPI_APP";
        String PAYNOW_APP = "PAYNOW_APP";
    }

    /**
     * Values sent as payAuthType when a risk-auth step is uploaded; the constant names differ from
     * the values, e.g. CVC is "CVC_SOURCE".
     */
    public interface AuthType {
        String CVC = "CVC_SOURCE";
        String AliPay = "ALIPAY_SOURCE";
        String WECHAT = "WECHAT_SOURCE";
        String AVS = "AVS_SOURCE";
        String ELEMENT = "ELEMENT_SOURCE";
        String PRE_AUTH_CARD = "PRE_AUTH_CHARGE_SOURCE";
        String PHOTO = "PHOTO_SOURCE";
        String RETRY = "RETRY_SOURCE";//允许重试
    }

    /**
     * Builds the pairing key with "#" between the parts, e.g. STRIPE and CARD_APP give
     * "STRIPE#CARD_APP"; the H5 entry has an empty channel and gives "#H5".
     */
    public static String buildName(String channel, String biz) {
        return channel + "#" + biz;
    }

    //服务端渠道和业务
    public enum PaymentBiz {
        /**
         * Codes are grouped by channel in steps of 100 (Stripe 1xx, Adyen 2xx, up to Ant 21xx).
         * Every code and every channel#biz pair is distinct, while a Biz such as GRAB_APP repeats
         * across STRIPE, FOMO, GRAB and RM, so the Biz alone does not identify an entry.
         */
        StripeAlipay(Channel.STRIPE, Biz.ALIPAY_APP,101),
        StripeCard(Channel.STRIPE, Biz.CARD_APP,102),
        StripeGoogle(Channel.STRIPE, Biz.GOOGLE_PAY_APP,103),
        StripeGrab(Channel.STRIPE, Biz.GRAB_APP,104),
        StripeWechat(Channel.STRIPE, Biz.WECHAT_APP,105),

        AdyenAlipay(Channel.ADYEN, Biz.ALIPAY_APP,201),
        AdyenCard(Channel.ADYEN, Biz.CARD_APP,202),
        AdyenWechat(Channel.ADYEN, Biz.WECHAT_APP,203),
        AdyenGooglePay(Channel.ADYEN, Biz.GOOGLE_PAY_APP,204),

        BalanceApp(Channel.BALANCE, Biz.BALANCE_APP,301),

        BoostApp(Channel.BOOST, Biz.BOOST_APP,401),

        CashApp(Channel.CASH, Biz.CASH_APP,501),

        DpUnion(Channel.DP, Biz.DP_APP,601),

        FomoGrab(Channel.FOMO, Biz.GRAB_APP,701),
        FomoWechat(Channel.FOMO, Biz.WECHAT_APP,702),
        FomoPaynow(Channel.FOMO, Biz.PAYNOW_APP,703),


        GrabApp(Channel.GRAB, Biz.GRAB_APP,801),

        /**
         * The empty channel makes getName return "#H5", not a channel-prefixed key.
         */
        H5("", Biz.H5,901),

        MdesCard(Channel.MDES, Biz.CARD_APP,1001),

        NoahWechat(Channel.NOAHPAY, Biz.WECHAT_APP,1101),

        PaylinxAlipay(Channel.PAYLINX, Biz.ALIPAY_APP,1201),
        PaylinxWechat(Channel.PAYLINX, Biz.WECHAT_APP,1202),

        PrestoApp(Channel.PRESTO, Biz.PRESTO_APP,1301),

        RmBoost(Channel.RM, Biz.BOOST_APP,1401),
        RmGrab(Channel.RM, Biz.GRAB_APP,1402),
        RmTng(Channel.RM, Biz.TNG_APP,1403),
        RmWechat(Channel.RM, Biz.WECHAT_APP,1404),
        RmWechatCn(Channel.RM, Biz.WECHAT_CN,1405),

        TngApp(Channel.TNG, Biz.TNG_APP,1501),

        UnionvcCard(Channel.UNIONVC, Biz.CARD_APP,1601),

        IOTPayWechat(Channel.IOT, Biz.WECHAT_APP, 1701),
        IOTPayAlipay(Channel.IOT, Biz.ALIPAY_APP, 1702),
        IOTPayUnion(Channel.IOT, Biz.UPI_APP, 1703),

        CitconWechat(Channel.CITCON, Biz.WECHAT_APP, 1801),
        CitconAlipay(Channel.CITCON, Biz.ALIPAY_APP, 1802),

        BraintreeCard(Channel.BRAINTREE, Biz.CARD_APP, 1901),
        BraintreePaypal(Channel.BRAINTREE, Biz.PAYPAL_APP, 1902),
        BraintreeVenmo(Channel.BRAINTREE, Biz.VENMO_APP, 1903),

        //airwallex
        AirWallexAlipay(Channel.AIRWALLEX, Biz.ALIPAY_APP, 2001),
        AirWallexWechat(Channel.AIRWALLEX, Biz.WECHAT_APP, 2002),

        AntCard(Channel.ANT, Biz.CARD_APP, 2101);


        /**
         * Sets enable to false. Every constant above uses this three-argument form, so isEnable
         * returns false for each of them.
         */
        PaymentBiz(String channel, String biz,int code) {
            this(channel, biz,code, false);
        }

        PaymentBiz(String channel, String biz,int code, boolean enable) {
            this.channel = channel;
            this.biz = biz;
            this.code = code;
            this.enable = enable;
        }

        private final String channel;
        private final String biz;
        private final int code;
        private final boolean enable;


        public String getBiz() {
            return biz;
        }

        public String getChannel() {
            return channel;
        }

        public int getCode() {
            return code;
        }

        /**
         * Computed on each call from channel and biz, e.g. RmWechatCn gives "RM#WECHAT_CN_APP"
         * because WECHAT_CN's value carries the "_APP" suffix.
         */
        public String getName() {
            return buildName(channel, biz);
        }

        public boolean isEnable() {
            return enable;
        }
    }

}
