package ca.jalvabex.android.payment.business.pay;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import ca.jalvabex.android.payment.model.bean.PaymentState;
import ca.jalvabex.android.payment.model.response.pay.PaymentPayData;

import java.util.Map;

public interface IPayChannel {

    /**
     *  初始化
     * @param activity activity
     */
    void init(AppCompatActivity activity);

    /**
     * @param session     支付会话信息
     * @param extraByPost 额外参数
     * @return 是否调起支付
     */
    boolean pay(PaymentPayData session, Map<String, String> extraByPost);


    /**
     * The name is the key PaymentBizProvider uses to look up channels.
     */
    String getName();

    /**
     * @param requestCode requestCode
     * @param resultCode  resultCode
     * @param data        data
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * @param intent intent
     */
    void onNewIntent(Intent intent);

    /**
     * @param payState  支付成功还是失败
     */
    void setPaymentResult(PaymentState payState);
}
