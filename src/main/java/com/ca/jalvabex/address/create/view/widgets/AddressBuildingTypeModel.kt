package com.ca.jalvabex.address.create.view.widgets

import com.ca.jalvabex.address.create.model.AddressBuildingTypeFormModel

/**
 * @param buildingType 建筑物类型
 * @param formList 表单列表
 */
data class AddressBuildingTypeModel(val buildingType: Int, val formList: List<AddressBuildingTypeFormModel>)
