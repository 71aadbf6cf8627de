/*
 * Parcelable button description; every field, including the show flag, is nullable.
 */
package com.ca.jalvabex.customer.app.homev2.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Button(
	val description: String?,
	val isShow: Boolean?,
	val link: String?,
	val type: String?
) : Parcelable
