/*
 * A plain Exception subclass whose only state is the message passed to the superclass.
 */
package ca.jalvabex.common.ui.widgets.falling

class FallingPopViewGetDataException(message: String) : Exception(message)
