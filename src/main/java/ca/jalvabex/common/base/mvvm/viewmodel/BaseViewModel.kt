package ca.jalvabex.common.base.mvvm.viewmodel

import androidx.lifecycle.ViewModel

/**
 * 此ViewModel不依赖Net网络公共模块进行使用
 */
abstract class BaseViewModel : ViewModel()
