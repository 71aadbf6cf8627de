/*
 * Lets a view be switched between debug and normal behaviour.
 */
package com.talmetec.talmetec.view

interface IDebug {
    fun setDebug(isDebug: Boolean)
}
