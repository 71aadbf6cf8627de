package com.ca.jalvabex.routeschema

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * 路由定义注解，用于在RouteInfo中标注路由的完整定义
 *
 * AI使用指南：
 * 1. 参数格式：参数编号从0开始连续编号，params [1...] 表示api body的data数据域，其他是query参数，注解中动态参数都使用谓词#1 #2 #3替代
 * 2. 参数类型：type为JSON的参数不需要在path中单独定义，它们会合并到json参数中
 * 3. JSON_QUERY格式：path只需要定义元信息参数（除了JSON类型参数外的所有参数），JSON参数会自动添加为json参数
 * 4. DIRECT_QUERY格式：path需要直接定义所有参数，JSON参数会单独显示
 * 5. NONE格式：path需要直接定义所有参数，JSON参数会单独显示
 *
 * @param path 路由的标准路径模板，参数顺序必须与params数组一致
 * @param encoding 参数编码类型：
 *   - JSON_QUERY（默认）：JSON参数编码为json查询参数（URL编码），用户路由格式。适用于复杂的嵌套JSON数据。
 *   - DIRECT_QUERY：JSON参数直接作为查询参数传递，不进行JSON编码，无json查询参数，内部路由格式。适用于简单的键值对，外部使用需要自己进行二次JSON解析。
 *   - NONE：JSON参数直接添加到路径末尾，不进行编码，无json查询参数，内部路由格式。适用于需要直接访问JSON对象的场景，外部使用需要自己进行二次JSON解析。
 * @param params 参数定义列表，顺序必须与path中的参数占位符对应
 * @param action 路由功能说明描述
 * @param description 该路由所有功能描述和使用说明，用于生成文档
 * @param examples 路由调用的完整示例URL
 * @param deprecated 是否已废弃
 * @param preferred 是否为首选路由
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.BINARY)
annotation class RouteDefinition(
    val path: String,
    val encoding: RouteEncoding = RouteEncoding.JSON_QUERY,
    val params: Array<RouteParam> = [],
    val action: String,
    val description: String,
    val examples: Array<String> = [],
    val deprecated: Boolean = false,
    val preferred: Boolean = false
)
