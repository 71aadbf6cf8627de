package com.talmetec.talmetec.model.payment;

/**
 * One credit addition or deduction as GetCreditTransactionsRequest reads it; a deduction's amount starts with "-".
 */
public class Transaction {
    public String created_at;
    public String amount;
    public String note;
}
