/*
 * Lets the contact-way presenter hand the fetched contact list to its screen.
 */
package com.ca.jalvabex.customer.app.setting.view

import ca.jalvabex.common.base.iml.IView

import com.ca.jalvabex.customer.app.setting.model.ContactWayV2BeanItem

/**
 * @Description: 联系我们方式接口
 *
 */
interface ContactWatV2IView : IView {
    fun getContactWaySuccess(data: List<ContactWayV2BeanItem>)
}
