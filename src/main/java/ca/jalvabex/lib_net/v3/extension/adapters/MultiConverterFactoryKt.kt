/*
 * Creates a MultiConverterFactory and runs the given configuration block on it as receiver.
 */
package ca.jalvabex.lib_net.v3.extension.adapters

inline fun createMultiConverterFactory(block: MultiConverterFactoryDsl.() -> Unit): MultiConverterFactory {
    return MultiConverterFactory().apply(block)
}
