/*
 * Exception thrown on purpose by the debug menu's crash action.
 */
package com.talmetec.talmetec.fragment.dialogFragments

internal class ForceCrashForDebugException : Exception("Don't worry! This is a purposeful crash from the android debug menu :)")
