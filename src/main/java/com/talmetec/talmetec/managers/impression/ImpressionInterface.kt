/*
 * Declares a contract for anything that can supply an optional impression.
 */
package com.talmetec.talmetec.managers.impression

interface ImpressionInterface {
    fun getImpression(): Impression?
}
