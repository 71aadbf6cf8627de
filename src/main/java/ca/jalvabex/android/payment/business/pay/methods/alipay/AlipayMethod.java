/*
 * Runs an Alipay payment for a pay channel and maps the SDK's result status to a PaymentState on
 * that channel. pay calls the blocking PayTask.payV2 on an RxJava io thread and wraps the returned
 * map in AlipayResult. It then handles the result on the Android main thread, where the status
 * string selects Cancel, Success or a generic failure.
 */
package ca.jalvabex.android.payment.business.pay.methods.alipay;

import android.text.TextUtils;

import ca.jalvabex.android.payment.business.pay.AbsPayChannel;
import ca.jalvabex.android.payment.common.PaymentPayUnknownError;
import ca.jalvabex.android.payment.model.bean.PaymentState;
import ca.jalvabex.android.payment.model.request.pay.PaymentPayChannelErrorBody;

import com.alipay.sdk.app.PayTask;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.Map;

public class AlipayMethod {

    private AbsPayChannel payChannel;

    public static AlipayMethod create(AbsPayChannel channel) {
        return new AlipayMethod(channel);
    }

    public AlipayMethod(AbsPayChannel payChannel) {
        this.payChannel = payChannel;
    }

    public void pay(String info) {
        Observable.create(new ObservableOnSubscribe<AlipayResult>() {
            @Override
            public void subscribe(ObservableEmitter<AlipayResult> emitter) {
                // payV2 blocks until the Alipay flow returns, which is why it runs on
                // Schedulers.io; the result is then delivered on the main thread, where the
                // channel is updated.
                Map<String, String> result = new PayTask(payChannel.getActivity()).payV2(info, true);
                emitter.onNext(new AlipayResult(info, result));
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AlipayResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AlipayResult alipayResult) {
                        alipayResult.getResult();

                        // Statuses are matched as exact strings: "6001" posts Cancel, and "9000",
                        // "8000" and "6004" all post Success. Any other status, including null
                        // when the map has no resultStatus key, goes to payFail.
                        String resultStatus = alipayResult.getResultStatus();
                        // 判断resultStatus 为“9000”则代表支付成功
                        if (TextUtils.equals(resultStatus, "6001")) {
                            //中途取消
                            payChannel.setPaymentResult(PaymentState.Cancel());
                        } else if (TextUtils.equals(resultStatus, "9000") ||
                                TextUtils.equals(resultStatus, "8000") ||
                                TextUtils.equals(resultStatus, "6004")) {
                            //8000，订单正在处理中
                            payChannel.setPaymentResult(PaymentState.Success());
                        } else {
                            // 其他值判断为支付失败
                            payFail();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any exception raised on the io thread, such as one thrown by payV2, is
                        // reported as the same generic failure as an unknown status.
                        payFail();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Posts Fail with the aliPayUnknownError message and an error body of that error's code and
     * message; the SDK's own status and memo are not passed on.
     */
    private void payFail() {
        payChannel.setPaymentResult(PaymentState.Fail(PaymentPayUnknownError.aliPayUnknownError.getErrorMsg()),
                new PaymentPayChannelErrorBody(String.valueOf(PaymentPayUnknownError.aliPayUnknownError.getErrorCode()), PaymentPayUnknownError.aliPayUnknownError.getErrorMsg()));
    }


    /**
     * Holds the order string and the raw result map from payV2, copying out the resultStatus,
     * result and memo entries at construction; a missing key leaves the matching field null.
     */
    public static class AlipayResult implements Serializable {
        private String resultStatus;
        private String result;
        private String memo;

        public String orderInfo;

        public Map<String, String> results;

        public AlipayResult(String orderInfo, Map<String, String> results) {
            this.orderInfo = orderInfo;
            this.results = results;
            this.resultStatus = this.results.get("resultStatus");
            this.result = this.results.get("result");
            this.memo = this.results.get("memo");
        }

        @Override
        public String toString() {
            return "resultStatus={" + resultStatus + "};memo={" + memo + "};" + "result={" + result + "}";
        }

        /**
         * @return the resultStatus
         */
        public String getResultStatus() {
            return resultStatus;
        }

        /**
         * @return the memo
         */
        public String getMemo() {
            return memo;
        }

        /**
         * @return the result
         */
        public String getResult() {
            return result;
        }

    }

}
