/*
 * A Parcelable record filled by Gson whose getters replace missing key and hour data with empty
 * strings and lay the hour strings out as display text, two per line.
 */
package com.ca.jalvabex.model.good

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class AppointTimeInfoListBean(
    @SerializedName("timeKey")
    private val _timeKey: String?,
    @SerializedName("timeHour")
    private val _timeHour: List<String?>?
) : Parcelable {
    val timeKey: String
        get() = _timeKey ?: ""

    // Two time ranges per line: "a;  b\nc;  d"
    val timeHour: String
        get() =
            _timeHour?.filterNotNull()?.let {
                with(StringBuilder()) {
                    for (i in it.indices) {
                        append(it[i])
                        // Even indices get the separator and odd ones a line break, but the last
                        // item gets neither, so ["a","b","c"] gives "a;  b\nc".
                        if (i % 2 == 0) {
                            if (i < it.size - 1) {
                                append(";  ")
                            }
                        } else {
                            if (i < it.size - 1) {
                                append("\n")
                            }
                        }
                    }
                    toString()
                }
            } ?: ""
}
