package com.ca.jalvabex.customer.app.mine_v3.view.cards

import com.ca.jalvabex.model.user.UserMineInStorePayModel

/**
 *
 * 我的页面 - - - - 店内支付
 *
 *
 * */
data class MineInStorePayCardViewModel(
    val payModel: UserMineInStorePayModel?,
    val pageFrom: MineInStorePayCardTypeEnum = MineInStorePayCardTypeEnum.MINE
)
