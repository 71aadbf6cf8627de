/*
 * Checks that promo codes and referral promos format amounts with a dollar sign, dropping the
 * cents for whole amounts and showing two decimals otherwise.
 */
package com.talmetec.talmetec.model.benefit;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PromoAmountTest {

    @Test
    public void wholeAmountsShowNoCentsOthersShowTwoDecimals() {
        PromoCode whole = new PromoCode();
        whole.setAmount(10f);
        assertEquals("$10", whole.getFormattedAmountString());

        ReferralPromo fraction = new ReferralPromo();
        fraction.setAmount(7.5f);
        assertEquals("$7.50", fraction.getFormattedAmountString());
    }
}
