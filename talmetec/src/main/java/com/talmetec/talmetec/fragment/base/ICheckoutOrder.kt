package com.talmetec.talmetec.fragment.base

import com.talmetec.talmetec.home.enums.MenuType

/** A page whose cart button opens the checkout of a menu type (the restaurant list). */
interface ICheckoutOrder {
    fun navCheckoutPage(type: MenuType)
}
