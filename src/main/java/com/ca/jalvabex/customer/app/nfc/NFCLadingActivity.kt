/*
 * Entry point for NFC tag intents. When the action is NDEF discovery and NFCTagLinkParseHelper
 * accepts the URI, it forwards that URI to the splash screen. The activity finishes itself in
 * every case, whether or not the intent matched.
 */
package com.ca.jalvabex.customer.app.nfc

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.ca.jalvabex.customer.app.splash.EnSplashActivityCompat
import com.ca.jalvabex.customer.manager.NFCTagLinkParseHelper

class NFCLadingActivity : AppCompatActivity() {

    companion object {
        private const val NFC_ACTION = "android.nfc.action.NDEF_DISCOVERED"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.apply {
            if (action == NFC_ACTION && NFCTagLinkParseHelper.isFtNfcTagUri(data)) {
                startSplashActivity(this)
            }
        }
        finish()
    }

    private fun startSplashActivity(intent: Intent) {
        startActivity(Intent().also {
            // Only the tag URI is carried over; the incoming action and extras are not copied.
            it.data = intent.data
            it.setClass(this, EnSplashActivityCompat::class.java)
        })
    }
}
