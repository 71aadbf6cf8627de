package com.ca.jalvabex.customer.app.p_order.errand.model.request

/**
 * 限制自定义的DSL函数不能调用父类的函数(and继承的父类的函数)
 * 只能使用调用挂载的主体对象自定义的DSL函数
 */
@DslMarker
annotation class ErrandCreateOrderRequestAnnotation
