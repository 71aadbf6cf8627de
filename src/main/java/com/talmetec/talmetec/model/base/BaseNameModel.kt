/*
 * Adds a name and a foreign name and picks which one to show by LocaleManager.isForeignLocale(),
 * which is read afresh on each getter call; equality extends the id check with both names.
 */
package com.talmetec.talmetec.model.base

import android.text.TextUtils
import com.talmetec.talmetec.service.LocaleManager
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Locale

/**
 * 提供名字国际化
 */
open class BaseNameModel : BaseModel() {
    @JsonProperty("foreign_name")
    var foreignName: String? = null
    var name: String? = null

    /**
     * A foreign name counts as showable only if it is non-null, non-empty and not "-".
     */
    val isCanShowForeignName: Boolean
        get() = foreignName != null && foreignName!!.isNotEmpty() && foreignName != "-"

    /**
     * Falls back to an empty string when name is null and the foreign name is not used.
     */
    val displayName: String
        get() = if (LocaleManager.isForeignLocale() && isCanShowForeignName) {
            foreignName!!
        } else name ?: ""

    /**
     * Equal only when id, name and foreignName all match, and hashCode mixes the same three
     * fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BaseNameModel) return false
        if (!super.equals(other)) return false

        if (name != other.name) return false
        return foreignName == other.foreignName
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (foreignName?.hashCode() ?: 0)
        return result
    }

    // name · foreignName
    val englishChineseName: String
        get() {
            val list = ArrayList<String>()
            // Foreign locale shows only the foreign name; otherwise both are joined, e.g.
            // "Dumpling · 饺子". Empty or "-" foreign names are left out in that branch.
            if (LocaleManager.isForeignLocale() && isCanShowForeignName) {
                list.add(foreignName!!)
            } else {
                name?.let { list.add(it) }
                if (isCanShowForeignName) foreignName?.let { list.add(it) }
            }
            return TextUtils.join(" · ", list)
        }

    /**
     * Ignores the locale and joins with a plain space, e.g. "Dumpling 饺子", instead of the " · "
     * separator; with no showable foreign name it is just name.
     */
    val fullName: String
        get() {
            return if (!isCanShowForeignName) {
                name ?: ""
            } else String.format(
                Locale.getDefault(), "%s %s",
                name, foreignName
            )
        }
}
