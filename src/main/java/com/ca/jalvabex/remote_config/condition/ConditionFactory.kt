/*
 * Turns an operator string and a target value into a StringConditions instance by matching the
 * type against each OperatorEnum value. Unknown operator strings yield null, so callers must
 * handle a missing condition.
 */
package com.ca.jalvabex.remote_config.condition

import com.ca.jalvabex.remote_config.OperatorEnum

class ConditionFactory : StringConditions.Factory {

    override fun create(type: String, value: String): StringConditions? {
        return when (type) {
            OperatorEnum.EQUALS.value -> {
                Equals(value)
            }
            OperatorEnum.UNEQUALS.value -> {
                UnEquals(value)
            }
            OperatorEnum.INCLUDE.value -> {
                Include(value)
            }
            OperatorEnum.EXCLUDE.value -> {
                Exclude(value)
            }
            OperatorEnum.LESS_THAN.value -> {
                LessThan(value)
            }
            OperatorEnum.GREATER_THAN.value -> {
                GreaterThan(value)
            }
            else -> {
                null
            }
        }
    }
}
