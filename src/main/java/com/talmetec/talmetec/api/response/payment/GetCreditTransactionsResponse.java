package com.talmetec.talmetec.api.response.payment;

import com.talmetec.talmetec.model.payment.Transaction;

import java.util.ArrayList;

/**
 * The user's credit history as GetCreditTransactionsRequest reads it: the additions and the deductions, whose amounts
 * start with "-".
 */
public class GetCreditTransactionsResponse {

    private final ArrayList<Transaction> transactions;

    public GetCreditTransactionsResponse(ArrayList<Transaction> transactions) {
        this.transactions = transactions;
    }

    public ArrayList<Transaction> getTransactions() {
        return transactions;
    }

    /**
     * The credit left: the sum of all amounts, deductions counting negative.
     */
    public float total() {
        float total = 0f;
        for (Transaction transaction : transactions) {
            total += Float.parseFloat(transaction.amount);
        }
        return total;
    }
}
