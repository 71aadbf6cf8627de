/*
 * Presenter contract for the goods search activity; it binds the view type and adds no members.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view

import ca.jalvabex.common.base.iml.IPresenter

interface GoodsSearchV2ActivityPresenter : IPresenter<GoodsSearchV2ActivityView>
