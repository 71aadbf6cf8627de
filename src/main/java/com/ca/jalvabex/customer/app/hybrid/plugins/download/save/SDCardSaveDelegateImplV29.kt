package com.ca.jalvabex.customer.app.hybrid.plugins.download.save

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

/**
 * V29 沿用V23的权限申请与保存策略
 */
class SDCardSaveDelegateImplV29(owner: LifecycleOwner, private val activity: FragmentActivity) : SDCardSaveDelegateImplV23(owner, activity) {

}
