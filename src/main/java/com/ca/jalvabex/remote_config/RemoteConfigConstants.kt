package com.ca.jalvabex.remote_config

/**
 * 配置数据标识
 */
const val PROPERTIES_DATA_ID = "hot_config.properties"

/**
 * 属性名称，用于区分不同的数据，属性名必须具有唯一性。
 */
const val PROPERTIES_NAME = "androidConfig"

/**
 * 忽略请求参数字段
 */
const val IGNORE_SOURCE_KEY = "pkv"
