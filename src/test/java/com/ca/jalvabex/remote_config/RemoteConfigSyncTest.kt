/*
 * Seeds SharedPreferences with a stored config JSON, initialises RemoteConfigSync from it with a
 * given environment, and reads properties back. A property answers its value when each condition
 * in configConditions holds for the environment, and its defaultValue otherwise. init runs again
 * for each environment, after rewriting the JSON, so each read reflects the latest provider.
 */
package com.ca.jalvabex.remote_config

import android.content.Context
import com.ca.jalvabex.remote_config.cache.REMOTE_CONFIG_FILE
import com.ca.jalvabex.remote_config.cache.REMOTE_CONFIG_KEY
import com.ca.jalvabex.remote_config.sync.RemoteConfigSync
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RemoteConfigSyncTest {

    private class Env(
        private val version: String?,
        private val language: String?,
        private val login: Boolean = false
    ) : ContextEnvProvider {
        override fun version() = version
        override fun language() = language
        override fun login() = login
    }

    /**
     * newCheckout needs a version strictly between 5.2.0 and 6.0.0 and a language in en,zh;
     * loginOnly needs login equal to 1; tipRate and banner have no conditions.
     */
    private val stored = """
        {"pkv":"7",
         "newCheckout":{"value":"1","defaultValue":"0",
            "configConditions":{"version":[{"greater":"5.2.0"},{"less":"6.0.0"}],"language":[{"include":"en,zh"}]}},
         "loginOnly":{"value":"on","defaultValue":"off","configConditions":{"login":[{"equals":"1"}]}},
         "tipRate":{"value":"12","defaultValue":"0"},
         "unknownOperator":{"value":"kept","defaultValue":"dropped","configConditions":{"country":[{"between":"CA"}]}},
         "banner":{"value":"yes"}}
    """.trimIndent()

    private fun init(env: ContextEnvProvider) {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(REMOTE_CONFIG_FILE, Context.MODE_PRIVATE).edit()
            .putString(REMOTE_CONFIG_KEY, stored).commit()
        RemoteConfigSync.init(app, false, baseUrl = "http://localhost/", block = env)
    }

    @Test
    fun storedConfigGivesValueWhenConditionsHoldElseDefault() {
        // 5.10.1 passes greater-than 5.2.0 because 10 > 2 part by part, though as strings it would
        // sort below 5.2.0; zh is in en,zh, so the value is 1.
        init(Env(version = "5.10.1", language = "zh"))
        assertEquals("1", RemoteConfigSync.getStringProperty("newCheckout"))
        // login defaults to false here, so loginOnly falls back to off.
        assertEquals("off", RemoteConfigSync.getStringProperty("loginOnly"))
        assertEquals(12, RemoteConfigSync.getIntProperty("tipRate"))
        // an operator the factory doesn't know is dropped, so the dimension doesn't restrict
        assertEquals("kept", RemoteConfigSync.getStringProperty("unknownOperator"))
        assertEquals(false, RemoteConfigSync.getBooleanProperty("banner"))
        assertNull(RemoteConfigSync.getStringProperty("missing"))

        // versions compare part by part; a version out of the range or of another length fails
        init(Env(version = "5.2.0", language = "zh", login = true))
        // 5.2.0 equals the lower bound, and greater is strict.
        assertEquals("0", RemoteConfigSync.getStringProperty("newCheckout"))
        assertEquals("on", RemoteConfigSync.getStringProperty("loginOnly"))
        init(Env(version = "5.3", language = "en"))
        assertEquals("0", RemoteConfigSync.getStringProperty("newCheckout"))
        // a condition on a value the app doesn't know fails
        init(Env(version = "5.3.0", language = null))
        assertEquals("0", RemoteConfigSync.getStringProperty("newCheckout"))
        init(Env(version = "5.3.0", language = "en"))
        // Only the language changed from the previous case, so the null language alone gave the
        // default.
        assertEquals("1", RemoteConfigSync.getStringProperty("newCheckout"))
    }
}
