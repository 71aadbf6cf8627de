package ca.jalvabex.android.widgets.dialog.impl.model

/**
 * What a message dialog shows: its title and content, and the link a tap on it opens.
 */
class MessageModel(val title: String?, val content: String?, val link: String?)
