/*
 * Empty view contract that extends IView and adds no members.
 */
package com.ca.jalvabex.customer.app.p_goods.attributes.en.view

import ca.jalvabex.common.base.iml.IView

interface EnGoodAttributesSubitemView : IView {
}
