/*
 * Builds a copy share for an attached fragment, removes the fragment before share() runs, and
 * checks that the result block reports only a fail with CONTEXT_ERROR's code followed by complete.
 */
package com.jalvabex.ca.share.core

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.jalvabex.ca.share.FTSharePlatform
import com.jalvabex.ca.share.model.ShareResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Sharing through the share platform's builders, as the app's pages and web plugins do. */
@RunWith(RobolectricTestRunner::class)
class ShareRequestBuilderTest {

    @Test
    fun copyingForAPageThatHasClosedReportsAContextFailureInsteadOfCrashing() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = Fragment()
        // commitNow attaches the fragment synchronously, so it is attached when the builder is
        // made.
        activity.supportFragmentManager.beginTransaction().add(page, "page").commitNow()
        // withData sets the copied text on the builder; nothing is reported until share() is
        // called.
        val copy = FTSharePlatform.with(page).asCopy().withData { content = "https://example.com/r/1" }
        activity.supportFragmentManager.beginTransaction().remove(page).commitNow() // the page closes before the share runs

        val results = mutableListOf<String>()
        copy.setResultBlock(
            success = { results.add("success") },
            fail = { _, code, _ -> results.add("fail $code") },
            complete = { results.add("complete") }
        ).share()

        // Order matters: fail precedes complete, and success never fires.
        assertEquals(listOf("fail ${ShareResult.CONTEXT_ERROR.code}", "complete"), results)
    }
}
