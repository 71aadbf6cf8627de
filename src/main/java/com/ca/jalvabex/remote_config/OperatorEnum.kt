/*
 * Operator string keys that ConditionFactory matches to choose a condition class.
 */
package com.ca.jalvabex.remote_config

enum class OperatorEnum(val value: String) {
    EQUALS("equals"),
    UNEQUALS("unequals"),
    INCLUDE("include"),
    EXCLUDE("exclude"),
    LESS_THAN("less"),
    GREATER_THAN("greater")

}
