package com.ca.jalvabex.customer.app.p_goods.attributes.en.view

import ca.jalvabex.common.base.iml.IView

/**
 * Description：en商品属性View层接口
 */
interface EnGoodAttributesView : IView {
}
