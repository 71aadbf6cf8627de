/*
 * Open base that holds an event name, which subclasses pass in.
 */
package com.talmetec.talmetec.service.optimizely.event

open class BaseOptimizelyEvent(val name: String = "")
