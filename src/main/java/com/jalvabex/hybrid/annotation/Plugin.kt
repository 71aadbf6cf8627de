/*
 * Runtime-retained class annotation carrying async and preload flags and method names.
 */
package com.jalvabex.hybrid.annotation

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class Plugin(val isAsync: Boolean = true,val isPreLoad: Boolean = false,val methods:Array<String>)
