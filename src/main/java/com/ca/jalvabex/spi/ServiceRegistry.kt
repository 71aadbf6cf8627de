package com.ca.jalvabex.spi

import java.util.ServiceLoader
import java.util.concurrent.ConcurrentHashMap

object ServiceRegistry {
    // Use a thread-safe cache for storing service loaders
    private val loaders =
        ConcurrentHashMap<Class<out IProvider>, ServiceLoader<out IProvider>>()

    // Get a single instance of a service by type
    inline fun <reified T : IProvider> findFirstRegisterService(): T? {
        // Returns null when no implementation is registered; with several, the first in
        // ServiceLoader iteration order is chosen.
        return findServiceLoader(T::class.java).firstOrNull()
    }

    // Get all implementations of a service by type
    inline fun <reified T : IProvider> getAll(): List<T> {
        return findServiceLoader(T::class.java).toList()
    }
    // Loads the ServiceLoader for a type once and reuses it afterwards
    @Suppress("UNCHECKED_CAST")
    fun <T : IProvider> findServiceLoader(clazz: Class<T>): ServiceLoader<T> {
        // getOrPut on ConcurrentHashMap may run the loader twice under a race; one result wins and
        // later calls reuse that cached loader.
        return loaders.getOrPut(clazz) { ServiceLoader.load(clazz) } as ServiceLoader<T>
    }
}
