/*
 * Declares this screen's view contract, adding nothing beyond IView.
 */
package com.ca.jalvabex.customer.app.p_goods.attributes.ch.view

import ca.jalvabex.common.base.iml.IView

interface ChGoodAttributesView : IView
