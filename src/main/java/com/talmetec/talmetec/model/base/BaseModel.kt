/*
 * Base for JSON:API models, holding the resource id; equality and hashing use only that id.
 */
package com.talmetec.talmetec.model.base

import com.fasterxml.jackson.annotation.JsonIgnore
import com.github.jasminb.jsonapi.annotations.Id
import java.io.Serializable

open class BaseModel : Serializable {
    @JvmField
    @Id
    var id: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BaseModel) return false
        return id == other.id
    }

    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }

    @JsonIgnore
    open fun getIntegerId(): Int {
        try {
            return id?.toInt() ?: -1
        } catch (e: Exception) {
        }
        return -1
    }
}
