/*
 * Pays with Boost by opening the Boost app when it is installed and an app URL is given, and
 * otherwise by opening the checkout URL through H5Method. Launch errors report failure with the
 * payment_pay_data_error text, and success is not reported in this class.
 */
package ca.jalvabex.android.payment.business.pay.boost;

import android.content.Intent;
import android.net.Uri;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.payment.business.PaymentBizConstants;
import ca.jalvabex.android.payment.business.pay.methods.H5Method;
import ca.jalvabex.android.payment.model.bean.PaymentState;
import ca.jalvabex.android.payment.util.AppUtils;

import java.io.Serializable;

public class BoostPay extends BoostChannel<BoostPay.Params> {


    @Override
    protected void goAwayToPay(Params param) {
        payBoost(param.checkout_url, param.app_url);
    }

    private void payBoost(String boost_url, String boostApp_url) {
        // Read before the try so the catch can report it.
        String error = getActivity().getString(R.string.payment_pay_data_error);
        try {
            // When the app is installed but app_url is null, the H5 checkout is used instead; when
            // both URLs are null, nothing opens and no result is reported.
            if (AppUtils.isInstall("my.com.myboost") && boostApp_url != null) {
                showBoostPayApp(boostApp_url);
            } else if (boost_url != null) {
                H5Method.create(getActivity()).pay(boost_url);
            }
        } catch (Exception e) {
            e.printStackTrace();
            //解析失败 跳转失败，告知用户，打开boost app的时候也有可能有问题。
            setPaymentResult(PaymentState.Fail(error));
        }

    }

    /**
     * 跳转到boost支付
     */
    public void showBoostPayApp(String appUrl) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Uri.parse and setData run outside the inner try, so their errors reach payBoost's catch.
        intent.setData(Uri.parse(appUrl));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // Failures from startActivity, such as no activity handling the URI, are reported here
            // as failure.
            getActivity().startActivity(intent);
        } catch (Exception e) {
            //这里大概率不会出现 ，因为支付前判断了boost是否已安装，未安装不会到这一步
            setPaymentResult(PaymentState.Fail(getActivity().getString(R.string.payment_pay_data_error)));
        }

    }

    @Override
    protected PaymentBizConstants.PaymentBiz getPaymentBiz() {
        return PaymentBizConstants.PaymentBiz.BoostApp;
    }

    protected static class Params implements Serializable {
        /**
         * H5 支付入口
         */
        public String checkout_url;
        /**
         * app 支付入口
         */
        public String app_url;
    }
}
