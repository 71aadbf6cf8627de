/*
 * Card verification form that adds an id, a regex string, tips and two attempt counters to the
 * card fields inherited from PaymentBaseCardAuthFormBean. The counters are primitive ints, so both
 * read 0 until set.
 */
package ca.jalvabex.android.payment.model.response.auth;

/**
 * 卡验证.
 */
public class PaymentCardVerifyFormBean extends PaymentBaseCardAuthFormBean {

    /**
     * 验证的编号
     */
    private String authorizeId;
    /**
     * 验证规则
     */
    private String regExp;
    /**
     * 提示
     */
    private String tips;
    /**
     * 总共限制次数
     */
    private int totalTimes;
    /**
     * 已经验证次数
     */
    private int VerifiedTimes;

    // Accessor ------------------------------------------------------------------------------------
    public String getAuthorizeId() {
        return authorizeId;
    }

    public void setAuthorizeId(String authorizeId) {
        this.authorizeId = authorizeId;
    }

    public String getRegExp() {
        return regExp;
    }

    public void setRegExp(String regExp) {
        this.regExp = regExp;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    /**
     * Nothing here checks that verified times stay at or below totalTimes; for example, setting
     * total 3 and verified 5 is accepted as is.
     */
    public int getTotalTimes() {
        return totalTimes;
    }

    public void setTotalTimes(int totalTimes) {
        this.totalTimes = totalTimes;
    }

    public int getVerifiedTimes() {
        return VerifiedTimes;
    }

    public void setVerifiedTimes(int verifiedTimes) {
        VerifiedTimes = verifiedTimes;
    }
}
