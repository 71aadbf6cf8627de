package ca.jalvabex.android.metrics.okhttp.interceptors

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * 接口返回已知异常
 * @param code result code of the response.
 * @param message result message of the response.
 * */
@Keep
@Parcelize
data class NetResultModel(val code: Int?, val message: String?) : Parcelable
