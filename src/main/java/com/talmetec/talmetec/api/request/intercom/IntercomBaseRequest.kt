package com.talmetec.talmetec.api.request.intercom

import com.android.volley.Response
import com.talmetec.talmetec.api.request.base.GsonRequest

/** A request to Intercom's API: a JSON body, the reply read by Gson into the given type. */
open class IntercomBaseRequest<T>(
    method: Int,
    url: String,
    clazz: Class<T>,
    listener: Response.Listener<T>?,
    errorListener: Response.ErrorListener?,
) : GsonRequest<T>(method, url, clazz, listener, errorListener) {

    override fun getBodyContentType(): String = "application/json; charset=utf-8"
}
