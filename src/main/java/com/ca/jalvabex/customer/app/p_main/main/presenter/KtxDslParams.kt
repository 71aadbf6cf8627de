package com.ca.jalvabex.customer.app.p_main.main.presenter

import ca.jalvabex.common.ktx.UseCaseExecuteOption
import ca.jalvabex.lib_net.base.ExtraData

/**
 * Builds the execute option of a use case in one block; the type arguments come from the use case
 * the option is handed to.
 */
fun <R, Q, E : ExtraData> ktxDslParams(block: UseCaseExecuteOption<R, Q, E>.() -> Unit): UseCaseExecuteOption<R, Q, E> {
    return UseCaseExecuteOption<R, Q, E>().apply(block)
}
