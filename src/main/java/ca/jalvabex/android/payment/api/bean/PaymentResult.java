/*
 * Outcome of a payment: order number, state string (success, fail or cancel), numeric code,
 * message, remark and optional extra data. The four-argument constructor derives the code from the
 * state, while the five-argument one stores the code as given. buildReturnUrl writes the result
 * into URL query parameters, and createWithData reads those same parameters back from an Intent's
 * data URI.
 */
package ca.jalvabex.android.payment.api.bean;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import ca.jalvabex.android.payment.model.base.PaymentBaseEntity;

import java.util.Map;

@SuppressWarnings("WeakerAccess")
public final class PaymentResult extends PaymentBaseEntity {
    private int code;

    private Map<String,String> paymentExtraData;

    public Map<String, String> getPaymentExtraData() {
        return paymentExtraData;
    }

    /**
     * Annotation types used only to group constants; isSuccess, isFail and isCancel compare the
     * state against these strings.
     */
    public @interface ResultState {
        String SUCCESS = "success";
        String FAIL = "fail";
        String CANCEL = "cancel";
    }

    /**
     * The deriving constructor assigns 2000 to success, 3000 to cancel and 4000 to fail. 4999 and
     * 4001 appear only when passed to withCode or to the five-argument constructor.
     */
    public @interface ResultCode {
        int SUCCESS = 2000;
        int CANCEL = 3000;
        int FAIL = 4000;//支付失败，请重试
        int FAIL_FINISH = 4999;//无法获取支付状态
        int TIMEOUT = 4001;//支付超时，请检查网络或重新发起支付
    }


    public @interface ResultMessage {
        String SUCCESS = "success";
        String FAIL = "fail";
        String CANCEL = "cancel";
        String FAIL_FINISH = "failed to get payment state";
        String TIMEOUT = "time out";
    }
    public PaymentResult(String txn,String paymentState,String message,String remark){
        this.txn = txn;
        this.state = paymentState;
        this.remark = remark;
        // For example, state "cancel" gives code 3000. A null state, or one such as "pending",
        // matches no branch and leaves code at 0.
        if (isSuccess()) {
            this.code = ResultCode.SUCCESS;
        } else if (isCancel()) {
            this.code = ResultCode.CANCEL;
        } else if (isFail()) {
            this.code = ResultCode.FAIL;
        }
        // A null or empty message leaves the field null instead of storing "".
        if (!TextUtils.isEmpty(message)){
            this.message = message;
        }
    }


    public PaymentResult(String txn,String paymentState,int code,String message,String remark){
        this.txn = txn;
        this.state = paymentState;
        this.code = code;
        this.message = message;
        this.remark = remark;

    }

    public PaymentResult withCode(int code) {
        this.code = code;
        return this;
    }

    public PaymentResult withMessage(String message) {
        this.message = message;
        return this;
    }

    public PaymentResult withExtraData(Map<String,String> extraData) {
        this.paymentExtraData = extraData;
        return this;
    }

    /**
     * Fields declared here are still assigned in the constructors above; only message can change
     * later, through withMessage.
     */
    private final String txn;
    private final String  state;
    private String  message;
    private final String remark;

    public String getTxn() {
        return txn;
    }

    public String getState() {
        return state;
    }

    public int getCode() {
        return code;
    }

    public String getRemark() {
        return remark;
    }

    public String getMessage() {
        return message;
    }

    /**
     * TextUtils.equals handles null, so a null state is simply not success, and likewise for
     * isFail and isCancel.
     */
    public boolean isSuccess(){
        return TextUtils.equals(ResultState.SUCCESS,state);
    }

    public boolean isFail(){
        return TextUtils.equals(ResultState.FAIL,state);
    }

    public boolean isCancel(){
        return TextUtils.equals(ResultState.CANCEL,state);
    }

    /**
     * Appends txn, state, code, message and remark after any query already in url, turning the
     * code into text, so 2000 becomes "2000". paymentExtraData is not included.
     */
    public Uri buildReturnUrl(String url) {
        return Uri.parse(url)
                .buildUpon()
                .appendQueryParameter("txn", getTxn())
                .appendQueryParameter("state", getState())
                .appendQueryParameter("code", "" + getCode())
                .appendQueryParameter("message", getMessage())
                .appendQueryParameter("remark", getRemark())
                .build();
    }

    /**
     * Omits paymentExtraData.
     */
    @Override
    public String toString() {
        return "PaymentResult{" +
                "txn='" + txn + '\'' +
                ", state='" + state + '\'' +
                ", code=" + code +
                ", message='" + message + '\'' +
                ", remark='" + remark + '\'' +
                '}';
    }

    /**
     * Reverses buildReturnUrl through the five-argument constructor, so the code is read back as
     * sent, not derived again. Returns null when the Intent has no data URI. A missing or
     * non-numeric code makes Integer.parseInt throw NumberFormatException.
     */
    public static PaymentResult createWithData(Intent data) {
        Uri uri = data.getData();
        if (uri != null) {
            String txn = uri.getQueryParameter("txn");
            String state = uri.getQueryParameter("state");
            String message = uri.getQueryParameter("message");
            String code = uri.getQueryParameter("code");
            String remark = uri.getQueryParameter("remark");
            return new PaymentResult(txn,
                    state,
                    Integer.parseInt(code),
                    message,
                    remark);
        }
        return null;
    }
}
