/*
 * View contract for the combination page, with nothing beyond IView.
 */
package com.ca.jalvabex.customer.app.p_goods.attributes.ch.view

import ca.jalvabex.common.base.iml.IView

internal interface ChGoodAttributesGroupView : IView
