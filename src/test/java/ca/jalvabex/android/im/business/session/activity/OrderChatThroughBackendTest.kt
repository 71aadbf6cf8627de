package ca.jalvabex.android.im.business.session.activity

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.im.R
import ca.jalvabex.android.im.api.FTUIKit
import ca.jalvabex.common.utils.UserInfoHolder
import com.ca.jalvabex.backend.Backend
import com.ca.jalvabex.backend.BackendStore
import com.ca.jalvabex.customer.app.im.helper.IMSdkHelper
import com.ca.jalvabex.customer.start.HomeTab
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The chat with an order's rider, opened as the order page opens it: typed messages and quick replies reach the IM SDK. */
@RunWith(RobolectricTestRunner::class)
class OrderChatThroughBackendTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }

    /** A user the app has logged in (and so into IM, as its login observer does), with a pick-up order of [status]. */
    private fun orderOfNewUser(onItsWay: Boolean): BackendStore.Order {
        val store = Backend.store()
        val user = HomeTab.logInNewUser()
        val order = store.placeOrder(user, store.changeItem(user, null, "r1g1", 1, false).id, BackendStore.PICKUP, null, "card", null, null)
        order.appointedAt = BackendStore.timeSlots(System.currentTimeMillis())[0].toString() // for a time the user chose
        if (onItsWay) {
            store.settlePayment(order.sn)
            store.advance(order.sn)
        }
        IMSdkHelper.getInstance().loginIM(null)
        return order
    }

    /** The chat as the order page's chat button opens it (StartIMChatPagePlugin): the order and its rider's account. */
    private fun openChat(order: BackendStore.Order): Activity {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        IMSdkHelper.getInstance().startIMChatFromTakeOut(order.sn, BackendStore.riderImAccount(order), "")
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(FTMessageActivity::class.java.name, intent.component!!.className)
        // The IM login runs beside the opening screen (through the backend); the screen reads its account when shown.
        HomeTab.idleUntil { FTUIKit.getAccount() != null }
        return Robolectric.buildActivity(FTMessageActivity::class.java, intent).setup().get()
    }


    private fun View.findText(text: String): View? {
        if (this is TextView && this.text.toString() == text && isShown) return this
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).findText(text)?.let { return it }
        return null
    }

    /** The texts the IM SDK has sent to the order's rider, oldest first. */
    private fun sentTexts(order: BackendStore.Order): List<String> {
        var found: List<IMMessage>? = null
        val now = MessageBuilder.createEmptyMessage(BackendStore.riderImAccount(order), SessionTypeEnum.P2P, System.currentTimeMillis())
        NIMClient.getService(MsgService::class.java).queryMessageListEx(now, QueryDirectionEnum.QUERY_OLD, 100, true)
            .setCallback(object : RequestCallbackWrapper<List<IMMessage>>() {
                override fun onResult(code: Int, result: List<IMMessage>?, exception: Throwable?) {
                    found = result
                }
            })
        shadowOf(Looper.getMainLooper()).idle()
        return found.orEmpty().filter { it.msgType == MsgTypeEnum.text && it.direct == MsgDirectionEnum.Out }.map { it.content }
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w320dp-h470dp") // a small phone: the input bar still fits its row
    fun aTypedMessageAndAChosenQuickReplyReachTheRiderThroughTheIMSdk() {
        // The app started in Toronto, the order's restaurant's city: the order card opens the order only there.
        HomeTab.locateInToronto()
        HomeTab.open()
        val order = orderOfNewUser(onItsWay = true)
        val chat = openChat(order)
        val words = chat.findViewById<RecyclerView>(R.id.rlRecycleView)!!
        HomeTab.idleUntil { (words.adapter?.itemCount ?: 0) > 0 }
        // The IM login went through the backend: the user's own chat account.
        assertEquals(BackendStore.imAccount(Backend.store().auth(UserInfoHolder.getmInstance().idToken)), FTUIKit.getAccount())
        // The order's status card: its status and the time chosen.
        HomeTab.idleUntil { chat.window.decorView.findText("Accepted") != null }
        assertEquals("Accepted", chat.findViewById<TextView>(R.id.tv_title_order_status_card)!!.text.toString())
        assertTrue(Regex("\\d\\d:\\d\\d-\\d\\d:\\d\\d").matches(chat.findViewById<TextView>(R.id.tv_content_order_status_card)!!.text))
        assertNotNull((chat.findViewById<View>(R.id.ll_order_status_card)!!.parent as View).background) // the messages don't show through
        assertTrue(!chat.findViewById<View>(R.id.tvArriveTime)!!.isShown) // the courier's address card is for couriers only

        assertTrue(HomeTab.texts(chat).toString(), "Timer tip" !in HomeTab.texts(chat)) // no code fills it: not shown

        HomeTab.click(chat.findViewById<EditText>(R.id.editTextMessage)!!)
        chat.findViewById<EditText>(R.id.editTextMessage)!!.setText("I'm outside")
        HomeTab.click(chat.findViewById<View>(R.id.buttonSendMessage)!!)
        HomeTab.idleUntil { sentTexts(order).isNotEmpty() }
        assertEquals(listOf("I'm outside"), sentTexts(order))
        assertTrue(HomeTab.idleUntil { HomeTab.whole("I'm outside") }) // the sent message shows in the chat, not cut off
        assertEquals("", chat.findViewById<EditText>(R.id.editTextMessage)!!.text.toString())
        // Sent before the first message, the order's card shows its dish; tapped, it opens the order.
        assertTrue(HomeTab.texts(chat).toString(), HomeTab.idleUntil { "Beef Noodle Soup" in HomeTab.texts(chat) })
        HomeTab.click(chat.window.decorView.findText("Beef Noodle Soup")!!)
        HomeTab.idleUntil { shadowOf(chat).peekNextStartedActivity() != null }
        val detail = shadowOf(chat).nextStartedActivity
        assertEquals(com.ca.jalvabex.customer.app.orderdetail.view.OrderDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(order.sn, detail.getStringExtra(com.ca.jalvabex.customer.app.orderdetail.view.OrderDetailActivity.KEY_ORDER_SN))
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(chat).nextStartedActivity) // the one tap opens the order once

        // The quick replies the backend offers are listed; one tapped is sent as it reads.
        HomeTab.click(chat.findViewById<View>(R.id.ivCommonDes)!!)
        HomeTab.idleUntil { chat.window.decorView.findText("Thank you!") != null }
        for (reply in Backend.store().imQuickReplies) {
            words.scrollToPosition(Backend.store().imQuickReplies.indexOf(reply))
            HomeTab.idleUntil { chat.window.decorView.findText(reply) != null }
        }
        var row = chat.window.decorView.findText("Thank you!")!!
        while (!row.isClickable) row = row.parent as View
        HomeTab.click(row)
        HomeTab.idleUntil { sentTexts(order).size > 1 }
        assertEquals(listOf("I'm outside", "Thank you!"), sentTexts(order))
    }

    @Test
    fun anOrderNotOnItsWayHasItsChatClosedWithTheBackendsReason() {
        val order = orderOfNewUser(onItsWay = false)
        val chat = openChat(order)
        HomeTab.idleUntil { chat.window.decorView.findText("Chat is closed for this order") != null }
        assertTrue(chat.window.decorView.findText("Chat is closed for this order") != null)
        assertTrue(!chat.findViewById<View>(R.id.editTextMessage)!!.isShown)
        // its title bar's back icon shows its art
        val back = chat.findViewById<android.widget.ImageView>(R.id.ivBarBack)!!
        assertTrue(back.isShown && back.drawable != null && back.width > 0)
    }

    @Test
    fun aQuickReplyTheUserAddsIsSavedAndOfferedInTheChat() {
        val order = orderOfNewUser(onItsWay = true)
        val chat = openChat(order)
        HomeTab.click(chat.findViewById<View>(R.id.ivCommonDes)!!)
        HomeTab.idleUntil { chat.window.decorView.findText("Thank you!") != null }
        HomeTab.click(chat.findViewById<View>(R.id.llCommonWords)!!)
        val settings = follow(chat, CommonWordsSettingActivity::class.java)
        HomeTab.click(settings.findViewById<View>(R.id.llAddCommonWords)!!)
        val editor = follow(settings, WordsAddAndEditActivity::class.java)
        editor.findViewById<EditText>(R.id.edContent)!!.setText("  Leave it at the door ")
        HomeTab.click(editor.findViewById<View>(R.id.tvRightButton)!!)
        HomeTab.idleUntil { editor.isFinishing }
        // Saved for the user, then listed first on the settings page and in the chat.
        val user = Backend.store().auth(UserInfoHolder.getmInstance().idToken)
        assertEquals(listOf("Leave it at the door"), Backend.store().imUserWords[user.id])
        HomeTab.idleUntil { settings.window.decorView.findText("Leave it at the door") != null }
        assertTrue(settings.window.decorView.findText("Leave it at the door") != null)
        HomeTab.click(settings.findViewById<View>(R.id.rlCommonWords)!!) // the user's own words open their menu sheet
        assertNotNull((org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvCancel)!!.parent as View).background)
        val words = chat.findViewById<RecyclerView>(R.id.rlRecycleView)!!
        words.scrollToPosition(0)
        HomeTab.idleUntil { chat.window.decorView.findText("Leave it at the door") != null }
        assertTrue(chat.window.decorView.findText("Leave it at the door") != null)

        // Its menu's edit opens the editor on it: the words saved there replace them.
        Thread.sleep(400) // past the double-tap guard, which counts real time
        HomeTab.click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvEdit)!!)
        val edit = follow(settings, WordsAddAndEditActivity::class.java)
        edit.findViewById<EditText>(R.id.edContent)!!.setText("Ring twice")
        HomeTab.click(edit.findViewById<View>(R.id.tvRightButton)!!)
        HomeTab.idleUntil { edit.isFinishing }
        assertEquals(listOf("Ring twice"), Backend.store().imUserWords[user.id])
        // Its menu's delete asks first, on a dialog of its own colour; confirmed, the words are gone from the page.
        HomeTab.idleUntil { settings.window.decorView.findText("Ring twice") != null }
        Thread.sleep(400)
        HomeTab.click(settings.findViewById<View>(R.id.rlCommonWords)!!)
        HomeTab.click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvDelete)!!)
        val confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertNotNull((confirm.findViewById<View>(R.id.tvRightButton)!!.parent as View).background)
        HomeTab.click(confirm.findViewById<View>(R.id.tvRightButton)!!)
        assertTrue(HomeTab.idleUntil { settings.window.decorView.findText("Ring twice") == null })
        assertEquals(listOf<String>(), Backend.store().imUserWords[user.id])
    }

    private fun <A : Activity> follow(from: Activity, expected: Class<A>): A {
        HomeTab.idleUntil { shadowOf(from).peekNextStartedActivity() != null }
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(expected.name, intent.component!!.className)
        return Robolectric.buildActivity(expected, intent).setup().get()
    }

    @Test
    fun theRidersPhotoOpensInThePictureViewer() {
        val host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        val photo = java.io.File(host.cacheDir, "goods.png")
        photo.outputStream().use { android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        // as the order-complete row does once the rider's photo is downloaded
        val message = MessageBuilder.createImageMessage("r-1", SessionTypeEnum.P2P, photo)
        message.attachStatus = com.netease.nimlib.sdk.msg.constant.AttachStatusEnum.transferred
        FTWatchMessagePictureActivity.start(host, message)
        val viewer = follow(host, FTWatchMessagePictureActivity::class.java)
        val picture = viewer.findViewById<android.widget.ImageView>(R.id.simple_image_view)!!
        HomeTab.idleUntil { picture.drawable != null }
        assertTrue(!viewer.isFinishing && picture.drawable != null)
    }
}
