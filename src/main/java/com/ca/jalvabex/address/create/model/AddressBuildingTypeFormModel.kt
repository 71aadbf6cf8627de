/*
 * Holds one address form field: label, hint, prefilled text, the key it fills, and the error shown
 * when a required field is empty.
 */
package com.ca.jalvabex.address.create.model

data class AddressBuildingTypeFormModel(
    //是否是必填
    val isRequired: Boolean = false,
    //标题
    val formTitle: String,
    //hint
    val formHint: String,
    //内容
    val formContent: String? = null,
    //参数key
    val formTag: String,
    //错误提示
    val errorToastMsg: String? = null,
)
