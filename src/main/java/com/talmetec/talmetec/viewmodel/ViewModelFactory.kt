/*
 * Creates view models by reflection, picking among the class's declared constructors in a fixed
 * order and passing in the application and resources the factory holds.
 */
package com.talmetec.talmetec.viewmodel

import android.app.Application
import android.content.Context
import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject

/**
 * Makes the app's view models through the constructor each has: given the application and its resources, the
 * application only, or nothing.
 */
class ViewModelFactory(private val application: Application, private val resources: Resources) : ViewModelProvider.Factory {

    /**
     * The injected constructor takes the application from the given context's application context
     * and the resources from the context itself.
     */
    @Inject
    constructor(context: Context) : this(context.applicationContext as Application, context.resources)

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The order is (Application, Resources), then (Application), then no arguments; only an
        // exact match of parameter types counts.
        val constructors = modelClass.declaredConstructors
        // Making the constructor accessible lets a non-public constructor be used too.
        constructors.firstOrNull { it.parameterTypes.contentEquals(arrayOf(Application::class.java, Resources::class.java)) }
            ?.let { it.isAccessible = true; return modelClass.cast(it.newInstance(application, resources))!! }
        constructors.firstOrNull { it.parameterTypes.contentEquals(arrayOf(Application::class.java)) }
            ?.let { it.isAccessible = true; return modelClass.cast(it.newInstance(application))!! }
        constructors.firstOrNull { it.parameterTypes.isEmpty() }
            ?.let { it.isAccessible = true; return modelClass.cast(it.newInstance())!! }
        // Reached by a class with none of the three shapes, such as one whose only constructor
        // takes a String.
        throw IllegalArgumentException("No constructor to make ${modelClass.name} with")
    }
}
