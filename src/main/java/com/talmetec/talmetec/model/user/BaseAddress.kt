/*
 * Holds a postal address with delivery metadata as nullable fields; the class is open for
 * subclasses and serializable through java.io.Serializable.
 */
package com.talmetec.talmetec.model.user

import com.talmetec.talmetec.model.base.BaseModel
import java.io.Serializable

open class BaseAddress : BaseModel(), Serializable {
    @JvmField
    var address_1: String? = ""
    @JvmField
    var address_2: String? = null
    @JvmField
    var city: String? = null
    @JvmField
    var state: String? = null
    @JvmField
    var zip_code: String? = null
    @JvmField
    var country: String? = null
    @JvmField
    var created_at: String? = null
    @JvmField
    var note_content: String? = null
    @JvmField
    var delivery_zone_id: String? = null
    @JvmField
    var latitude: Float? = null
    @JvmField
    var longitude: Float? = null
}
