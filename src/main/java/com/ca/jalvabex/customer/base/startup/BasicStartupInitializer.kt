/*
 * Common base that every startup task here extends, fixing AndroidStartup's result type per task.
 */
package com.ca.jalvabex.customer.base.startup

import com.rousetime.android_startup.AndroidStartup

abstract class BasicStartupInitializer<T> : AndroidStartup<T>()
