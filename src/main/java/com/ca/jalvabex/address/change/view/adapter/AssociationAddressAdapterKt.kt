/*
 * Holds the DiffUtil callback that AssociationAddressAdapter passes to ListAdapter; JvmName fixes
 * the Java class name of these top-level members as AssociationAddressAdapterKt.
 */
@file:JvmName("AssociationAddressAdapterKt")

package com.ca.jalvabex.address.change.view.adapter

import androidx.recyclerview.widget.DiffUtil

import com.ca.jalvabex.model.address.AddressSearchModel

internal val diffCallbackImpl = object : DiffUtil.ItemCallback<AddressSearchModel>() {
    override fun areItemsTheSame(
        oldItem: AddressSearchModel,
        newItem: AddressSearchModel
    ): Boolean {
        // placeId is a row's identity: results with equal placeId are treated as the same row, so
        // a content change updates that row in place rather than removing and inserting it.
        return oldItem.placeId == newItem.placeId
    }

    override fun areContentsTheSame(
        oldItem: AddressSearchModel,
        newItem: AddressSearchModel
    ): Boolean {
        // Any field that differs here makes the adapter rebind the row, including fields the row
        // never displays, such as errorType or location. Location and addressDetailVo are compared
        // by their parts, and when both sides are null those parts match.
        return oldItem.fullAddress == newItem.fullAddress &&
            oldItem.placeId == newItem.placeId &&
            oldItem.businessAddress == newItem.businessAddress &&
            oldItem.detailAddress == newItem.detailAddress &&
            oldItem.addressSource == newItem.addressSource &&
            oldItem.errorType == newItem.errorType &&
            oldItem.location?.lat == newItem.location?.lat &&
            oldItem.location?.lon == newItem.location?.lon &&
            oldItem.buildingType == newItem.buildingType &&
            oldItem.distanceDesc == newItem.distanceDesc &&
            oldItem.userDistanceDesc == newItem.userDistanceDesc &&
            oldItem.errorMessage == newItem.errorMessage &&
            oldItem.errorMessageAlert == newItem.errorMessageAlert &&
            oldItem.addressDetailVo?.city == newItem.addressDetailVo?.city &&
            oldItem.addressDetailVo?.country == newItem.addressDetailVo?.country &&
            oldItem.addressDetailVo?.state == newItem.addressDetailVo?.state &&
            oldItem.addressModel == newItem.addressModel
    }

}
