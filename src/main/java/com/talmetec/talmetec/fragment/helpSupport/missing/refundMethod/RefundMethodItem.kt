package com.talmetec.talmetec.fragment.helpSupport.missing.refundMethod

/** A refund method the estimate offers, as a row the user picks one of. */
class RefundMethodItem(val type: RefundMethodType, var isSelected: Boolean = false)
