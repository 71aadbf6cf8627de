package com.talmetec.talmetec.activity

import com.talmetec.talmetec.model.payment.Transaction
import java.util.Comparator

// Orders transactions by creation time, newest first
class TransactionDateComparator<T> : Comparator<T> {
    /**
     * Compares the raw created_at strings, so newest-first holds only while the timestamps sort
     * lexically by time; the cast throws for anything but Transaction.
     */
    override fun compare(obj1: T, obj2: T): Int {
        return compareValues((obj2 as Transaction).created_at, (obj1 as Transaction).created_at)
    }
}
