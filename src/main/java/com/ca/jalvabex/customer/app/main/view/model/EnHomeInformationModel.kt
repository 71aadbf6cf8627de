package com.ca.jalvabex.customer.app.main.view.model

/**
 * us数据返回模型
 */
data class EnHomeInformationModel (
    //是否有下一页
    var hasNext: Boolean? = null,
    //会话id
    var sessionId: String? = null,
    //返回数据
    var dataList: List<EnHomeInformationModuleBean>?
)
