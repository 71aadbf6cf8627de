package unnamed

/**
 * An alert's button: its text and what a tap does (nothing more than closing the alert when null).
 */
class ButtonAction(val text: String, val action: (() -> Unit)?)
