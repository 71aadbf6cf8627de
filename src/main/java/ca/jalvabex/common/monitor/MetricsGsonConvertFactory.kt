package ca.jalvabex.common.monitor

import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Wraps a converter factory so that, when metrics are on, each response body goes through
 * MetricsGsonResponseConvert (which reports parse failures and slow parses); request bodies and
 * everything else are left to the wrapped factory.
 */
class MetricsGsonConvertFactory private constructor(
    private val delegate: Converter.Factory,
    private val isSupportMetrics: Boolean
) : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        val converter = delegate.responseBodyConverter(type, annotations, retrofit)
        if (!isSupportMetrics) {
            return converter
        }
        return MetricsGsonResponseConvert(converter, annotations, retrofit)
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        return delegate.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
    }

    companion object {
        @JvmStatic
        fun create(delegate: Converter.Factory, isSupportMetrics: Boolean): MetricsGsonConvertFactory {
            return MetricsGsonConvertFactory(delegate, isSupportMetrics)
        }
    }
}
