package ca.jalvabex.common.ui.widgets.notification
