/*
 * Adds two int counters, total and verified times, to PaymentAuthAlertMsg's six strings; both read
 * 0 until set and are not checked against each other.
 */
package ca.jalvabex.android.payment.model.response.auth;

public class PaymentPreAuthAlertMsg extends PaymentAuthAlertMsg {

    private int totalVerifyTimes;

    private int verifiedTimes;

    public int getTotalVerifyTimes() {
        return totalVerifyTimes;
    }

    public void setTotalVerifyTimes(int totalVerifyTimes) {
        this.totalVerifyTimes = totalVerifyTimes;
    }

    public int getVerifiedTimes() {
        return verifiedTimes;
    }

    public void setVerifiedTimes(int verifiedTimes) {
        this.verifiedTimes = verifiedTimes;
    }
}
