package com.ca.jalvabex.model.message

/**
 * 本地生活未读消息（接口 queryLocalLifeUnRead 的返回数据，调用方未读取其字段）
 */
class LocalLIfeUnReadInfo
