package com.ca.jalvabex.model.common

/**
 * 账户提醒数（接口 getAccountCount 的返回数据，调用方未读取其字段）
 */
class UserAccountRemindBean
