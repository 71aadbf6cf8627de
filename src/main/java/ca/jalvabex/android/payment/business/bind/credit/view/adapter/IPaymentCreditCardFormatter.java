/*
 * Read-only view of one supported card's rules, as handed to the card-check callback: type, icon,
 * number and CVC checks, and length limits.
 */
package ca.jalvabex.android.payment.business.bind.credit.view.adapter;

/**
 * Describe: 信用卡格式规则
 */
public interface IPaymentCreditCardFormatter {

    public String getCreditCardType();

    public String getCardImg();

    public String getOriginCardNumber(String cardNumber);

    public boolean checkCardNumberRegex(String cardNumber);

    public boolean checkCvcRegex(String cvc);

    public int getNumLimit();

    public int getCvcLimit();
}
