package ca.jalvabex.common.launcher
