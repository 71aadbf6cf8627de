/*
 * Tells the in-store pay card which page it is on; GUIDE makes it ignore taps.
 */
package com.ca.jalvabex.customer.app.mine_v3.view.cards

enum class MineInStorePayCardTypeEnum{
    MINE,
    GUIDE
}
