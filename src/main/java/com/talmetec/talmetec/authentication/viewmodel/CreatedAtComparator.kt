/*
 * Both arguments are cast to Address, and their created_at values are compared in swapped order to
 * give a descending sort.
 */
package com.talmetec.talmetec.authentication.viewmodel

import com.talmetec.talmetec.model.user.Address
import unnamed.ComparisonHelper

// Orders addresses by creation time, newest first
class CreatedAtComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return ComparisonHelper.compareValues(
            (o2 as Address).created_at,
            (o1 as Address).created_at
        )
    }
}
