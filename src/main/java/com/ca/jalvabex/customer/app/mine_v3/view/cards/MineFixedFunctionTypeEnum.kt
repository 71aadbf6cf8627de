/*
 * Names the shortcut kinds that a fixed-function card tap can dispatch.
 */
package com.ca.jalvabex.customer.app.mine_v3.view.cards

enum class MineFixedFunctionTypeEnum {
    HELP,
    INVITE,
    EVALUATE,
    SHIPPING_ADDRESS,
    WALLET,
    SCHOOL_MEALS,
    ;
}
