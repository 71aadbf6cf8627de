package com.ca.jalvabex.routeschema

import kotlin.annotation.AnnotationRetention

/**
 * 注释中使用 # 来表示，path保持,str,int,bool,double,long动态命名
 */
@Retention(AnnotationRetention.BINARY)
annotation class RouteParam(
    val name: String,
    val type: RouteParamType = RouteParamType.STRING,
    val required: Boolean = false,
    val description: String = "",
    val example: String = ""
)
