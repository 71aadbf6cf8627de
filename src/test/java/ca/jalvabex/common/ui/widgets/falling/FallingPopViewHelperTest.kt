package ca.jalvabex.common.ui.widgets.falling

import androidx.appcompat.app.AppCompatActivity
import ca.jalvabex.common.utils.UserInfoHolder
import com.ca.jalvabex.backend.Backend
import com.ca.jalvabex.customer.start.HomeTab
import com.ca.jalvabex.domain.logic.route.context.FragmentActivityRouteContext
import com.google.gson.JsonObject
import com.lxj.xpopup.enums.PopupStatus
import org.junit.After
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The falling popup a page's helper shows, from the marketing service's answer, is taken off when the page stops. */
@RunWith(RobolectricTestRunner::class)
class FallingPopViewHelperTest {

    companion object {
        /** The app's own network setup reads the stand-in's address when the application starts. */
        @BeforeClass @JvmStatic
        fun startBackend() { Backend.start() }
    }

    @After
    fun tearDown() {
        Backend.store().dropDownPopup = JsonObject() // none again for the next tests
        UserInfoHolder.getmInstance().clear()
        HomeTab.closeAll()
    }

    @Test
    fun theShownPopupIsDismissedWhenItsPageStops() {
        HomeTab.logInNewUser()
        Backend.store().dropDownPopup = JsonObject().apply {
            addProperty("id", "P1")
            addProperty("type", "NORMAL")
            addProperty("title", "A treat for you")
            addProperty("subTitle", "5 off your next order")
        }
        // bound as the main screen binds it, while the page is created
        val page = Robolectric.buildActivity(AppCompatActivity::class.java).create()
        FallingPopViewHelper.bindFallingPopUpView(FragmentActivityRouteContext(page.get()))
        page.start().resume().visible()
        lateinit var popup: CommonFallingPopViewV2
        assertTrue(HomeTab.idleUntil { HomeTab.find(CommonFallingPopViewV2::class.java)?.also { popup = it }?.popupStatus == PopupStatus.Show })

        page.pause().stop()
        assertNotEquals(PopupStatus.Show, popup.popupStatus)
        assertTrue(HomeTab.idleUntil { popup.popupStatus == PopupStatus.Dismiss }) // gone once its closing has run
    }
}
