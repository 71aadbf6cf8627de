/*
 * Pairs a list of error messages with the CodifiedData flags that go with them.
 */
package com.talmetec.talmetec.model.order

data class CodifiedError(
    val data: CodifiedData,
    val errors: List<String>
)
