/*
 * An icon and text pair, where the text comes from the JSON "desc" field.
 */
package com.ca.jalvabex.model.good

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class DescInfo(
    val icon : String?,
    @SerializedName("desc")
    val name: String?
):Parcelable
