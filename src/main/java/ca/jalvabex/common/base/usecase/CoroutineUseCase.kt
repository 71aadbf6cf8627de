package ca.jalvabex.common.base.usecase

import ca.jalvabex.common.base.request.BaseRequest
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

/**
 * @Description: 协程替代观察者模式（1对多）格式
 */
abstract class CoroutineUseCase<R : BaseRequest, D> : CoroutineUseCaseCompat<R, BaseResponse2<D, ExtraData>>()
