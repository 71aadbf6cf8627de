package com.talmetec.talmetec.di

import java.lang.reflect.Modifier
import java.lang.reflect.Proxy
import javax.inject.Inject

/**
 * Builds the application's [AppComponent]. AppComponent carries no Dagger `@Component` and the build runs no annotation
 * processor, so the component is made here: each `inject` overload fills the target's `@Inject` fields and calls its
 * `@Inject` methods (its own and its superclasses'), and each `provide...` method hands out the instance of its return
 * type. An instance comes from the module method that returns its type ([AppModule], then [RetrofitModule]) or else from
 * its `@Inject` constructor, whose object then gets its own `@Inject` members; one of each type is made and kept for
 * the application's life. As with a generated component, an overload fills the fields of the type it names (and its
 * superclasses'), not a subclass's.
 */
object AppComponentFactory {

    @JvmStatic
    fun builder(): Builder = Builder()

    class Builder {
        private var appModule: AppModule? = null

        fun appModule(appModule: AppModule): Builder {
            this.appModule = appModule
            return this
        }

        fun build(): AppComponent {
            val graph = Graph(listOf(checkNotNull(appModule) { "AppModule must be set" }, RetrofitModule()))
            return Proxy.newProxyInstance(AppComponent::class.java.classLoader, arrayOf(AppComponent::class.java)) { proxy, method, args ->
                when {
                    method.declaringClass == Any::class.java -> when (method.name) {
                        "equals" -> proxy === args!![0]
                        "hashCode" -> System.identityHashCode(proxy)
                        else -> "AppComponent"
                    }
                    method.name == "inject" -> graph.injectMembers(args!![0], method.parameterTypes[0])
                    else -> graph.get(method.returnType)
                }
            } as AppComponent
        }
    }

    private class Graph(private val modules: List<Any>) {
        private val instances = HashMap<Class<*>, Any>()

        @Synchronized
        fun get(type: Class<*>): Any = instances[type] ?: create(type).also { instances[type] = it }

        private fun create(type: Class<*>): Any {
            for (module in modules) {
                val method = module.javaClass.declaredMethods.firstOrNull {
                    Modifier.isPublic(it.modifiers) && !it.isSynthetic && it.returnType == type
                }
                if (method != null) {
                    return checkNotNull(method.invoke(module, *method.parameterTypes.map { get(it) }.toTypedArray())) {
                        "${method.name} gave no ${type.name}"
                    }
                }
            }
            val constructor = type.declaredConstructors.firstOrNull { it.isAnnotationPresent(Inject::class.java) }
                ?: throw IllegalStateException("Nothing provides ${type.name}")
            constructor.isAccessible = true
            val instance = constructor.newInstance(*constructor.parameterTypes.map { get(it) }.toTypedArray())
            injectMembers(instance, type)
            return instance
        }

        /** Fills the `@Inject` fields and calls the `@Inject` methods (`@set:Inject` setters) that [declared] (the overload's
         * type) and its superclasses declare. */
        fun injectMembers(target: Any, declared: Class<*>) {
            var type: Class<*>? = declared
            while (type != null && type != Any::class.java) {
                for (field in type.declaredFields) {
                    if (field.isAnnotationPresent(Inject::class.java)) {
                        field.isAccessible = true
                        field.set(target, get(field.type))
                    }
                }
                for (setter in type.declaredMethods) {
                    if (setter.isAnnotationPresent(Inject::class.java)) {
                        setter.isAccessible = true
                        setter.invoke(target, *setter.parameterTypes.map { get(it) }.toTypedArray())
                    }
                }
                type = type.superclass
            }
        }
    }
}
