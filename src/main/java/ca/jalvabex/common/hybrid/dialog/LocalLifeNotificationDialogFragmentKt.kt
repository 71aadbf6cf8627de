package ca.jalvabex.common.hybrid.dialog
