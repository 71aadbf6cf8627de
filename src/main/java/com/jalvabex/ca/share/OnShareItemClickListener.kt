/*
 * Share event callbacks for a ShareItemBean. Each method has an empty default body, so
 * implementers override only the events they need.
 */
package com.jalvabex.ca.share

import com.jalvabex.ca.share.model.ShareItemBean

interface OnShareItemClickListener {

    fun onShareStart(data: ShareItemBean) {}

    fun onShareIntercept(data: ShareItemBean) {}

    fun onShareSuccess(data: ShareItemBean) {}

    fun onShareFail(data: ShareItemBean, code: Int, msg: String?) {}

    fun onShareComplete(data: ShareItemBean) {}

}
