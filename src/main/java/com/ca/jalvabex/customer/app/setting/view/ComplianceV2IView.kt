package com.ca.jalvabex.customer.app.setting.view

import ca.jalvabex.common.base.iml.IView

/**
 * @Description: 合规说明页面接口
 */
interface ComplianceV2IView : IView
