package com.ca.jalvabex.customer.app.p_restaurant.checkorder.handler

/**
 * @Description    CheckOrder 内部责任链执行状态
 */
sealed class ErrorHandlerState {

    // 继续责任链的执行
    object Continuation : ErrorHandlerState()

    // 停止责任链继续执行
    object Complete : ErrorHandlerState()
}
