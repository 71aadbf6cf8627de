/*
 * Shows a store-points card for a restaurant banner bean and can lay a full-screen guide overlay
 * over the activity to point at the card. initData picks one of two child views by whether the
 * user's points suffice. When the bean asks for the overlay, it waits for one layout pass and
 * reads the card's screen Y. It then attaches the matching lazily built guide view to the window's
 * decor view and keeps it as storePointsGuideService, so removeGuideView can later take it down.
 * needShowGuideView is the shared gate: initData sets it, removeGuideView clears it, and it is
 * checked just before the overlay is shown.
 */
package com.ca.jalvabex.android.restaurant.detail.view.widgets

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.ViewTreeObserver
import ca.jalvabex.android.login.FTLoginUnifyManager
import ca.jalvabex.android.restaurant.databinding.RestaurantStorePointsCardViewBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportFrameLayout
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.utils.UserInfoHolder
import com.ca.jalvabex.model.restaurant.detail.RestaurantDetailStorePointsBannerBean

class RestaurantStorePointsCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : KTXSupportFrameLayout<RestaurantStorePointsCardViewBinding, RestaurantDetailStorePointsBannerBean>(
    context,
    attrs,
    defStyleAttr
) {

    /**
     * Receives card clicks, guide clicks and the guide-shown notice; while null, those events are
     * dropped.
     */
    private var cardViewClickListener: RestaurantStorePointsCardClickListener? = null
    /**
     * Points at whichever guide overlay was last attached to the decor view; stays null until one
     * is attached.
     */
    private var storePointsGuideService: RestaurantStorePointsGuideService? = null

    //Show the GuideView or not
    private var needShowGuideView = true

    /**
     * The guide overlay shown when the user has enough store points
     */
    private val storePointsGuideView by lazy {
        // Built on first use and then reused, which is why the display code detaches it from any
        // old parent before adding it again.
        RestaurantStorePointsGuideView(context)
    }

    /**
     * The guide overlay shown when the user's points are not enough and can be redeemed
     */
    private val storePointsRedeemGuideView by lazy {
        RestaurantRedeemStorePointsGuideView(context)
    }

    override fun createViewBinding(): RestaurantStorePointsCardViewBinding {
        // Inflating with this frame as parent puts the card layout inside the frame itself.
        return RestaurantStorePointsCardViewBinding.inflate(getInflater(context), this)
    }

    override fun initViews() {
        // A logged-in user's click forwards pointsInfoDtoBean, and does nothing if the bean or
        // that field is null; a logged-out user is sent to login instead.
        onNoDoubleClickListener {
            if (UserInfoHolder.getmInstance().isLogin) {
                viewData?.pointsInfoDtoBean?.let { cardViewClickListener?.cardViewClick(it) }
            } else {
                FTLoginUnifyManager.getInstance().startLogin(context)
            }
        }
    }

    fun setCardViewClickListener(listener: RestaurantStorePointsCardClickListener?) {
        this.cardViewClickListener = listener
    }

    /**
     * Also blocks a display that is still waiting for layout, until the next non-null initData
     * sets the flag again.
     */
    fun removeGuideView() {
        storePointsGuideService?.removeCurrentGuideView()
        needShowGuideView = false
    }


    override fun initData(data: RestaurantDetailStorePointsBannerBean?) {
        if (data != null) {
            // Each new bean turns the overlay back on, undoing an earlier removeGuideView.
            needShowGuideView = true
            visibility = VISIBLE
            // Only one child view is visible at a time; for example, sufficient points show
            // viewStorePoints and set viewRedeemStorePoints to GONE.
            if (data.isUserPointsSufficient()) {
                viewBinding.viewStorePoints.run {
                    visibility = VISIBLE
                    updateViewWithData(data)
                }
                viewBinding.viewRedeemStorePoints.visibility = GONE
            } else {
                viewBinding.viewRedeemStorePoints.run {
                    visibility = VISIBLE
                    updateViewWithData(data)
                }
                viewBinding.viewStorePoints.visibility = GONE
            }
            // showGuideOverlay is nullable, and only an explicit true asks for the overlay; null
            // or false leaves any attached overlay as it is.
            if (data.showGuideOverlay == true) {
                initGuideView(data.isUserPointsSufficient())
            }
        } else {
            // A null bean hides the whole card but does not detach an overlay that is already
            // showing.
            visibility = GONE
        }
    }

    /**
     * Waits for the next layout pass, then shows the guide overlay at the card's on-screen position
     */
    private fun initGuideView(isUserPointsSufficient: Boolean) {
        val mainView = viewBinding.root
        mainView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing the listener first makes it fire once; without this, every later layout
                // pass would add the overlay again.
                mainView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val rect = Rect()
                // getLocalVisibleRect returns false when the card is fully clipped or off-screen,
                // and then no overlay is shown for this pass.
                if (mainView.getLocalVisibleRect(rect)) {
                    val location = IntArray(2)
                    mainView.getLocationOnScreen(location)

                    // location[1] is the card's top edge in screen pixels; a card at screen Y 640
                    // has its guide copy placed at 640.
                    displayCouponExchangeGuideView(location[1], isUserPointsSufficient)
                }
            }
        })
    }

    private fun displayCouponExchangeGuideView(positionY: Int, sufficient: Boolean) {
        // An Activity context is needed to reach the window's decor view; otherwise neither the
        // overlay nor the guideViewShow notice happens.
        if (needShowGuideView && context is Activity) {
            // This notice is sent before the overlay is added, so it still fires if the decor view
            // turns out not to be a ViewGroup.
            cardViewClickListener?.guideViewShow()
            if (sufficient) {
                (storePointsGuideView.parent as? ViewGroup)?.removeView(storePointsGuideView)
                storePointsGuideView.updateViewWithData(
                    RestaurantStorePointsGuideViewModel(
                        positionY,
                        viewData
                    )
                )

                // Uses the same login gate as a click on the card itself.
                storePointsGuideView.setGuideViewClickListener {
                    if (UserInfoHolder.getmInstance().isLogin) {
                        viewData?.pointsInfoDtoBean?.let { cardViewClickListener?.guideViewClick(it) }
                    } else {
                        FTLoginUnifyManager.getInstance().startLogin(context)
                    }
                }
                (context as Activity).window?.decorView?.let {
                    if (it is ViewGroup) {
                        it.addView(
                            storePointsGuideView,
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        // Recorded only after the overlay is really attached, so removeGuideView
                        // targets the view that is showing.
                        storePointsGuideService = storePointsGuideView
                    }
                }
            } else {
                (storePointsRedeemGuideView.parent as? ViewGroup)?.removeView(
                    storePointsRedeemGuideView
                )
                storePointsRedeemGuideView.updateViewWithData(
                    RestaurantStorePointsGuideViewModel(
                        positionY,
                        viewData
                    )
                )

                // Unlike the sufficient-points guide, this listener forwards the click without
                // checking login.
                storePointsRedeemGuideView.setGuideViewClickListener {
                    viewData?.pointsInfoDtoBean?.let { cardViewClickListener?.guideViewClick(it) }
                }
                (context as Activity).window?.decorView?.let {
                    if (it is ViewGroup) {
                        it.addView(
                            storePointsRedeemGuideView,
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        storePointsGuideService = storePointsRedeemGuideView
                    }
                }
            }
        }
    }
}
