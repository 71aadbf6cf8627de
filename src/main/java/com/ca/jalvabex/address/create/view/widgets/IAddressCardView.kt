package com.ca.jalvabex.address.create.view.widgets

typealias SuccessType = Boolean
typealias FailReason = String
/**
 * First is success; second holds the failure reason and is empty on success.
 */
typealias ValidationResult = Pair<SuccessType, FailReason>

internal fun isSuccess(result: ValidationResult): SuccessType = result.first

internal val ValidationResult.reason: FailReason?
    get() = second

internal fun ofSuccessResult(): ValidationResult = true to ""

internal fun ofFailResult(reason: FailReason): ValidationResult = false to reason
