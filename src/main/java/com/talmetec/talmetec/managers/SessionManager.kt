package com.talmetec.talmetec.managers

/**
 * The user's app session: a new one starts when the app has stayed in the background longer than the timeout the
 * app config sets (background_minutes_until_new_session; 30 minutes when it says nothing).
 */
class SessionManager {
    var sessionTimeoutMinutes: Int = 30
        private set

    fun updateSessionTimeout(minutes: Int) {
        sessionTimeoutMinutes = minutes
    }

    companion object {
        @JvmStatic
        val instance = SessionManager()
    }
}
