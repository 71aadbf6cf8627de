package ca.jalvabex.common.base.mvvm.viewmodel

import ca.jalvabex.lib_net.base.ExtraData

/**
 * 适配ExtraData接受额外关联给ui的数据的场景
 */
abstract class NetViewModel<T> : NetViewModelCompat<T, ExtraData>()
