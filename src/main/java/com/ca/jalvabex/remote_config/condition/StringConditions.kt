/*
 * String condition base; nested Factory builds instances from operator and value.
 */
package com.ca.jalvabex.remote_config.condition

abstract class StringConditions : Conditions<String> {

    interface Factory {
        fun create(type: String, value: String): StringConditions?
    }

}
