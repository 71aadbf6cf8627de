/*
 * Abstract OkHttp EventListener subclass that adds no members of its own.
 */
package ca.jalvabex.lib_net.v3.extension.events

import okhttp3.EventListener

abstract class LibNetEventListener : EventListener()
