package com.ca.jalvabex.customer.app.main.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import ca.jalvabex.android.login.FTLoginUnifyManager
import ca.jalvabex.android.login.obsever.LoginObserver
import ca.jalvabex.android.login.obsever.LoginSubscription
import ca.jalvabex.android.udesk.UDeskManager
import ca.jalvabex.android.udesk.listener.UDeskSessionChangeListener
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.utils.UserInfoHolder
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.homev2.card.HomeFloatingIconView
import com.ca.jalvabex.customer.app.udesk.UDeskGioEvent
import com.ca.jalvabex.customer.app.udesk.observer.ShowUDeskIconObserver
import com.ca.jalvabex.customer.app.udesk.observer.UDeskIconSubscription
import io.reactivex.disposables.Disposable

/**
 * 首页的客服悬浮图标
 */
class WMHomeUDeskFloatingIcon @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    HomeFloatingIconView(context, attrs) {


    private var observedLifecycle: Lifecycle? = null
    private val resumeObserver = object : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
            loadUnReadUDeskMsgCount()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The observer is added on attach and removed on detach, so each resume refreshes the
        // icon and re-attaching does not add another observer.
        observedLifecycle?.removeObserver(resumeObserver)
        observedLifecycle = findViewTreeLifecycleOwner()?.lifecycle
        observedLifecycle?.addObserver(resumeObserver)
        // These three registrations are undone in onDetachedFromWindow; keep the two lists in
        // step.
        LoginSubscription.getInstance().registerLoginObserver(loginObserver)
        UDeskManager.getInstance().addDelegateListener(uDeskSessionChangeListenerImpl)
        UDeskIconSubscription.getInstance().registerShowUDeskIconObserver(showUDeskIconObserver)
        // Loads the icon state once right away, without waiting for the next resume.
        loadUnReadUDeskMsgCount()
    }

    /**
     * 加载未读UDesk消息 初始化客服图标
     */
    private fun loadUnReadUDeskMsgCount() {
        // A hidden icon skips the unread query, so after becoming visible it shows its old image
        // until the next resume or session change.
        if (visibility == VISIBLE) {
            // Only the latest request is kept for disposal on detach; an earlier one still running
            // is not cancelled.
            dispose = UDeskManager.getInstance()
                .getUnreadMessage(context) { iconMessageCount ->
                    imageView?.apply {
                        // Any count above zero shows the red icon; zero or below shows the normal
                        // one.
                        if (iconMessageCount > 0) {
                            //红色的图标
                            setImageResource(R.mipmap.ic_udesk_service_red)//有未读消息
                        } else {
                            //绿色的图标
                            setImageResource(R.mipmap.ic_udesk_service_normal)//无未读消息
                        }
                    }
                }
        }
    }


    override fun initView() {
        super.initView()

        imageView?.onNoDoubleClickListener {
            UDeskGioEvent.homePageFloatGetHelpClick()
            //点击了客服咨询
            if (!UserInfoHolder.getmInstance().isLogin) {
                FTLoginUnifyManager.getInstance().startLogin(context)
                return@onNoDoubleClickListener
            }
            UDeskManager.getInstance().startUDeskConversation(
                context,
                hashMapOf("source" to "HOME"),
            )
            // Hides the icon once the chat opens; the show-icon observer can make it visible
            // again.
            visibility = GONE
            //未读消息数隐藏
            imageView?.setImageResource(R.mipmap.ic_udesk_service_normal)
        }

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        observedLifecycle?.removeObserver(resumeObserver)
        observedLifecycle = null
        dispose?.apply {
            if (!isDisposed) {
                dispose()
            }
        }
        UDeskManager.getInstance().removeDelegateListener(uDeskSessionChangeListenerImpl)
        // Unregisters with no argument, unlike the other two observers.
        UDeskIconSubscription.getInstance().unregisterShowUDeskIconObserver()
        LoginSubscription.getInstance().unregisterLoginObserver(loginObserver)
    }
    /**
     * Holds the unread-count request so detach can dispose it.
     */
    private var dispose: Disposable? = null
    /**
     * 显示客服的原件
     */
    private val showUDeskIconObserver = ShowUDeskIconObserver {
        // Visibility is driven from outside; true shows the icon, false removes it from layout.
        visibility = if (it) VISIBLE else GONE
    }

    /**
     * udesk的已读未读消息
     */
    private val uDeskSessionChangeListenerImpl =
        UDeskSessionChangeListener {
            //红色的图标
            imageView?.setImageResource(R.mipmap.ic_udesk_service_red)
        }

    private val loginObserver =object :LoginObserver{
        override fun onLoginOut() { //退出
            // Logging out hides the icon; logging in does not bring it back here.
            visibility =View.GONE
        }

        override fun onLoginIn(paramMap: MutableMap<String, String>?) {
        }

    }
}
