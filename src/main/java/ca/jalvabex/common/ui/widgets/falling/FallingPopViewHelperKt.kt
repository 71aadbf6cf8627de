package ca.jalvabex.common.ui.widgets.falling
