package com.talmetec.talmetec.view.checkout.total

/** The text size of a total line: the grand total is LARGE. */
enum class Size {
    REGULAR, LARGE
}

/** One line of a voucher's totals: its name and amount (negative for a deduction); no amount shows no price. */
data class TotalItem(
    val name: String?,
    val amount: Float?,
    val size: Size = Size.REGULAR,
    val isDeduction: Boolean = false,
)
