/*
 * Defines the builder call that pairs an annotation class with a converter factory.
 */
package ca.jalvabex.lib_net.v3.extension.adapters

import retrofit2.Converter

interface MultiConverterFactoryDsl {
    fun addConvertFactory(annotation: Class<out Annotation>, converterFactory: Converter.Factory): MultiConverterFactory
}
