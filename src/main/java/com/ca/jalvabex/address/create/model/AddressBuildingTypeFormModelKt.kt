/*
 * Builds the ordered list of extra-detail form fields for each building type, reading every label,
 * hint and error text from string resources and tagging each field with an
 * AddressExtraParamsKeyEnum key. Every builder takes the same Context, optional saved address and
 * back-fill flag. Building name and building-inside fields copy the address value only when
 * isBackFill is true, while the Flat builder fills unit number and buzz code whenever an address
 * is given. Each call returns a new mutable list, so a caller that changes one list does not
 * affect later calls. Required fields carry an error message, and optional ones leave it null.
 */
@file:JvmName("AddressBuildingTypeFormModelKt")

package com.ca.jalvabex.address.create.model

import android.content.Context
import ca.jalvabex.android.address.R
import com.ca.jalvabex.model.user.UserAddressModel

/**
 * 生成Flat的表单数据
 */
fun createFlatFormModel(
    context: Context, userAddressModel: UserAddressModel? = null, isBackFill: Boolean = false
): MutableList<AddressBuildingTypeFormModel> {
    // Entries reach the caller in insertion order: unit number, then building name, then entry
    // code.
    val formList = mutableListOf<AddressBuildingTypeFormModel>()
    // Unit number is the only required Flat field. It is prefilled from the address even when
    // isBackFill is false, and stays null only when no address is passed.
    formList.add(AddressBuildingTypeFormModel(
        isRequired = true,
        formTitle = context.getString(R.string.address_detail_suit_label_text),
        formHint = context.getString(R.string.address_detail_hotel_floor_hint_text),
        formContent = userAddressModel?.unitnumber,
        formTag = AddressExtraParamsKeyEnum.UNIT_NUMBER.getType(),
        errorToastMsg = context.getString(R.string.address_detail_error_toast_miss_unitnumber),
    )
    )
    // This field is optional and has no error message. With isBackFill false it starts empty even
    // if the address holds a building name.
    formList.add(AddressBuildingTypeFormModel(
        isRequired = false,
        formTitle = context.getString(R.string.address_detail_business_building_name_label_text),
        formHint = context.getString(R.string.address_detail_business_building_name_hint_text),
        formContent = if (isBackFill) userAddressModel?.buildingName else null,
        formTag = AddressExtraParamsKeyEnum.BUILDING_NAME.getType()
    )
    )
    // Buzz code, like unit number, ignores isBackFill and takes whatever the address holds.
    formList.add(AddressBuildingTypeFormModel(
        isRequired = false,
        formTitle = context.getString(R.string.address_detail_entry_code_label),
        formHint = context.getString(R.string.address_detail_entry_code_hint_text),
        formContent = userAddressModel?.buzzcode,
        formTag = AddressExtraParamsKeyEnum.BUZZ_CODE.getType()
    )
    )

    return formList
}

/**
 * 生成House的表单数据
 */
fun createHouseFormModel(
    context: Context, userAddressModel: UserAddressModel? = null, isBackFill: Boolean = false
): MutableList<AddressBuildingTypeFormModel> {
    // House gets a single optional field, so its list has no entry with an error message.
    val formList = mutableListOf<AddressBuildingTypeFormModel>()
    formList.add(AddressBuildingTypeFormModel(
        isRequired = false,
        formTitle = context.getString(R.string.address_detail_additional_details_label_text),
        formHint = context.getString(R.string.address_detail_additional_details_hint_text),
        formContent = if (isBackFill) userAddressModel?.buildingInside else null,
        formTag = AddressExtraParamsKeyEnum.BUILDING_INSIDE.getType()
    )
    )
    return formList
}

/**
 * 生成Office的表单数据
 */
fun createOfficeFormModel(
    context: Context, userAddressModel: UserAddressModel? = null, isBackFill: Boolean = false
): MutableList<AddressBuildingTypeFormModel> {
    // Office has a required company name first, then an optional unit or floor field.
    val formList = mutableListOf<AddressBuildingTypeFormModel>()
    // The company name is stored under the BUILDING_NAME key, the same key Flat uses for building
    // name and Hotel uses for hotel name.
    formList.add(AddressBuildingTypeFormModel(
        isRequired = true,
        formTitle = context.getString(R.string.address_detail_company_name_label_text),
        formHint = context.getString(R.string.address_detail_company_name_hint_text),
        formContent = if (isBackFill) userAddressModel?.buildingName else null,
        formTag = AddressExtraParamsKeyEnum.BUILDING_NAME.getType(),
        errorToastMsg = context.getString(R.string.address_detail_error_toast_miss_company_name),
    )
    )
    // This optional field uses the BUILDING_INSIDE key with the second hint variant, so it has no
    // error message.
    formList.add(AddressBuildingTypeFormModel(
        isRequired = false,
        formTitle = context.getString(R.string.address_detail_unitnumber_floor_label_text),
        formHint = context.getString(R.string.address_detail_unitnumber_floor_hint_text_2),
        formContent = if (isBackFill) userAddressModel?.buildingInside else null,
        formTag = AddressExtraParamsKeyEnum.BUILDING_INSIDE.getType()
    )
    )
    return formList
}

/**
 * 生成Hotel的表单数据
 */
fun createHotelFormModel(
    context: Context, userAddressModel: UserAddressModel? = null, isBackFill: Boolean = false
): MutableList<AddressBuildingTypeFormModel> {
    // Hotel is the only builder here where every field is required, so each entry gets its own
    // error text.
    val formList = mutableListOf<AddressBuildingTypeFormModel>()
    formList.add(AddressBuildingTypeFormModel(
        isRequired = true,
        formTitle = context.getString(R.string.address_detail_hotel_name_label_text),
        formHint = context.getString(R.string.address_detail_hotel_name_hint_text),
        formContent = if (isBackFill) userAddressModel?.buildingName else null,
        formTag = AddressExtraParamsKeyEnum.BUILDING_NAME.getType(),
        errorToastMsg = context.getString(R.string.address_detail_error_toast_miss_hotel_name),
    )
    )
    // The floor field uses the BUILDING_INSIDE key, which the House, Office and Other builders
    // fill with other labels.
    formList.add(AddressBuildingTypeFormModel(
        isRequired = true,
        formTitle = context.getString(R.string.address_detail_hotel_floor_label_text),
        formHint = context.getString(R.string.address_detail_hotel_floor_hint_text),
        formContent = if (isBackFill) userAddressModel?.buildingInside else null,
        formTag = AddressExtraParamsKeyEnum.BUILDING_INSIDE.getType(),
        errorToastMsg = context.getString(R.string.address_detail_error_toast_miss_floor),
    )
    )
    return formList
}

/**
 * 生成Other的表单数据
 */
fun createOtherFormModel(
    context: Context, userAddressModel: UserAddressModel? = null, isBackFill: Boolean = false
): MutableList<AddressBuildingTypeFormModel> {
    // Other lists buildingInside before buildingName, the reverse of Office, and both fields are
    // optional.
    val formList = mutableListOf<AddressBuildingTypeFormModel>()
    formList.add(AddressBuildingTypeFormModel(
        isRequired = false,
        formTitle = context.getString(R.string.address_detail_unitnumber_floor_label_text),
        formHint = context.getString(R.string.address_detail_unitnumber_floor_hint_text),
        formContent = if (isBackFill) userAddressModel?.buildingInside else null,
        formTag = AddressExtraParamsKeyEnum.BUILDING_INSIDE.getType()
    )
    )
    formList.add(AddressBuildingTypeFormModel(
        isRequired = false,
        formTitle = context.getString(R.string.address_detail_business_building_or_company_name_label_text),
        formHint = context.getString(R.string.address_detail_business_building_or_company_name_hint_text),
        formContent = if (isBackFill) userAddressModel?.buildingName else null,
        formTag = AddressExtraParamsKeyEnum.BUILDING_NAME.getType()
    )
    )
    return formList
}
