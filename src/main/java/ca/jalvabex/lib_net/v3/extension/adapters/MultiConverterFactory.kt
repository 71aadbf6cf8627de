/*
 * A Retrofit converter factory that delegates by annotation. Each registered annotation class maps
 * to one factory. For each conversion, the method's annotations are checked in the order they are
 * declared, and the first one that has a registered factory decides which converter is used.
 */
package ca.jalvabex.lib_net.v3.extension.adapters

import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Picks the converter factory registered for an annotation on the service method; a method with
 * none of the registered annotations is left to the next factory.
 */
class MultiConverterFactory : Converter.Factory(), MultiConverterFactoryDsl {

    /**
     * Registering the same annotation again replaces its factory. The lookup order follows the
     * method's annotations, not the order of insertion.
     */
    private val factories = LinkedHashMap<Class<out Annotation>, Converter.Factory>()

    override fun addConvertFactory(annotation: Class<out Annotation>, converterFactory: Converter.Factory): MultiConverterFactory {
        factories[annotation] = converterFactory
        return this
    }

    /**
     * Example: for a method annotated with A and then B, where both are registered, A's factory is
     * used. A null result makes Retrofit try the next converter factory.
     */
    private fun findFactory(annotations: Array<out Annotation>): Converter.Factory? =
        annotations.firstNotNullOfOrNull { factories[it.annotationClass.java] }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? =
        findFactory(annotations)?.responseBodyConverter(type, annotations, retrofit)

    /**
     * Only method annotations choose the factory here; parameter annotations are passed through
     * unchanged.
     */
    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? =
        findFactory(methodAnnotations)?.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
}
