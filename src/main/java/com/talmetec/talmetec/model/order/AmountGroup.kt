package com.talmetec.talmetec.model.order

import java.io.Serializable

class AmountGroup : Serializable {

    val name: String?
    val amounts = ArrayList<Amount>()
    val total: Float
        get() = amounts.fold(0F) { sum, amount -> sum + amount.amount }

    /**
     * A single amount has detail only when it carries a customer description; two or more always
     * do, and none never does.
     */
    fun hasDetail(): Boolean {
        return when {
            amounts.size > 1 -> true
            amounts.size == 1 -> amounts[0].customerDescription != null
            else -> false
        }
    }

    constructor(name: String?) {
        this.name = name
    }

    /**
     * A group of one ungrouped amount (no display group), named after its customer display name.
     */
    constructor(amount: Amount) {
        this.name = amount.customerDisplayName
        amounts.add(amount)
    }

    fun add(amount: Amount) = amounts.add(amount)
}
