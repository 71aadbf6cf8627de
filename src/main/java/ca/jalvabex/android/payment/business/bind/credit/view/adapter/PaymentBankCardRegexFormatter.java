/*
 * Picks a card type from the digits typed so far and formats the number by that type's rules. The
 * constructor wraps each supported card in a PaymentCreditCardFormatter keyed by card type and
 * keeps a fallback formatter for the default rules. checkRegex sets nowCardType and reports the
 * chosen formatter through the optional CardCheckInterface. format, separator and getOriginData
 * all read nowCardType, so they follow whichever type the latest non-empty checkRegex chose, and
 * format returns its input untouched until such a call has run.
 */
package ca.jalvabex.android.payment.business.bind.credit.view.adapter;

import android.text.TextUtils;

import ca.jalvabex.android.payment.business.bind.credit.view.widgets.PaymentRegexFormatter;
import ca.jalvabex.android.payment.model.response.bind.PaymentSupportCreditCard;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Describe: 信用卡输入过滤正则
 */
public class PaymentBankCardRegexFormatter implements PaymentRegexFormatter {

    /**
     * Insertion order decides which type wins when several regexes match; a repeated cardType
     * replaces the earlier formatter but keeps its position.
     */
    Map<String , PaymentCreditCardFormatter> creditCardFormatterMap = new LinkedHashMap<>();

    private String nowCardType;

    PaymentDefaultCreditCardFormatter defaultPaymentCreditCardFormatter;

    //回调
    private CardCheckInterface mCheckInterface;

    public PaymentBankCardRegexFormatter(PaymentSupportCreditCard defaultPaymentCreditCard , List<PaymentSupportCreditCard> supportCreditCards) {
        this.defaultPaymentCreditCardFormatter = new PaymentDefaultCreditCardFormatter(defaultPaymentCreditCard);
        for (PaymentSupportCreditCard supportCreditCard : supportCreditCards) {
            this.creditCardFormatterMap.put(supportCreditCard.cardType, new PaymentCreditCardFormatter(supportCreditCard));
        }
    }

    public interface CardCheckInterface {
        void cardSupport(IPaymentCreditCardFormatter paymentCreditCard , boolean isSupport);
    }

    @Override
    public boolean checkRegex(String cardNumber) {
        // Empty input is accepted without touching nowCardType, so the previous type and separator
        // stay in effect.
        if (TextUtils.isEmpty(cardNumber)){
            return true;
        }
        AtomicBoolean isSuppose = new AtomicBoolean(false);
        //记录当前卡是否匹配成功（支持）
        Optional.ofNullable(creditCardFormatterMap).ifPresent(creditCardFormatterMap -> creditCardFormatterMap.entrySet().stream().forEach(entry -> {
            if (entry.getValue().checkRegex(cardNumber)){
                isSuppose.set(true);
                //TODO 多个匹配成功取的最后一项
                nowCardType = entry.getKey();
            }
        }));
        if (isSuppose.get()){
            //匹配成功
            if (mCheckInterface != null) {
                mCheckInterface.cardSupport(creditCardFormatterMap.get(this.nowCardType) , true);
            }
            return creditCardFormatterMap.get(this.nowCardType).checkFormat(cardNumber);
        }

        //未匹配成功
        this.nowCardType = defaultPaymentCreditCardFormatter.getCreditCardType();
        boolean isNormalCheckResult = defaultPaymentCreditCardFormatter.checkRegex(cardNumber);
        //回调默认卡规则的检测结果
        if (mCheckInterface != null) {
            mCheckInterface.cardSupport(defaultPaymentCreditCardFormatter , isNormalCheckResult);
        }
        return defaultPaymentCreditCardFormatter.checkFormat(cardNumber);
    }

    @Override
    public String format(String cardNumber) {
        // separator() is used as a regex in replaceAll, so a separator containing regex special
        // characters acts as a pattern, not as literal text.
        String strTemp = cardNumber.trim().replaceAll(separator(), "");
        if (TextUtils.isEmpty(this.nowCardType)){
            //尚未检测出卡类型
            return cardNumber;
        }
        if (TextUtils.equals(this.nowCardType, PaymentDefaultCreditCardFormatter.DefaultCreditCardType)){
            //使用默认卡规则
            return Optional.ofNullable(defaultPaymentCreditCardFormatter)
                    .map(creditCard->creditCard.formatNum(strTemp)).orElse(cardNumber);
        }
        return Optional.ofNullable(creditCardFormatterMap.get(this.nowCardType))
                .map(creditCard->creditCard.formatNum(strTemp)).orElse(cardNumber);
    }

    @Override
    public String separator() {
        if (TextUtils.isEmpty(this.nowCardType)){
            //尚未检测出卡类型
            return " ";
        }
        if (TextUtils.equals(this.nowCardType, PaymentDefaultCreditCardFormatter.DefaultCreditCardType)){
            //使用默认卡规则
            return Optional.ofNullable(defaultPaymentCreditCardFormatter)
                    .map(creditCard->creditCard.getPaymentSupportCreditCard())
                    .map(paymentSupportCreditCard -> paymentSupportCreditCard.separator)
                    .orElse(" ");
        }
        return Optional.ofNullable(creditCardFormatterMap.get(this.nowCardType))
                .map(creditCard->creditCard.getPaymentSupportCreditCard())
                .map(paymentSupportCreditCard -> paymentSupportCreditCard.separator)
                .orElse(" ");
    }

    @Override
    public String getOriginData(String str) {
        return str.trim().replaceAll(separator(), "");
    }

    @Override
    public int getSelectIndex(String text) {
        // Puts the cursor after the last character of the formatted text: if the current rules
        // turn "41111" into "4111 1", this gives 6.
        return format(text).length();
    }

    public void setOnCardCheckInterface(CardCheckInterface mCheckInterface) {
        this.mCheckInterface = mCheckInterface;
    }


}
