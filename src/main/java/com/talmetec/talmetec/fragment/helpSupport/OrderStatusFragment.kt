/*
 * Builds a self-service help screen for a single order. The order comes from the navigation
 * arguments, and the code derives an OrderStatusState from the prepare and delivery states of the
 * order and of its restaurant assignments. That state holds a status value and an optional header
 * view listing per-restaurant progress. The status then picks a fixed sequence of cards (ETA,
 * messages, lists) that are appended in order to llOrderStatusContent; the first ETA card takes
 * over the header view. Taps on card links and buttons reach the OrderStatusActionListener
 * callbacks, which mostly log an analytics event and send an action through the shared
 * OrderStatusViewModel. Calls must run in this order: injection in onCreate, then orderImpl is
 * set, then the status is computed, then the cards are built, and finally the page view is
 * tracked.
 */
package com.talmetec.talmetec.fragment.helpSupport

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.talmetec.talmetec.R
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.fragment.base.BaseFragment
import com.talmetec.talmetec.fragment.helpSupport.ViewType.*
import com.talmetec.talmetec.model.order.Order
import com.talmetec.talmetec.model.order.OrderImpl
import com.talmetec.talmetec.model.user.Driver
import com.talmetec.talmetec.managers.AnalyticsManager
import com.talmetec.talmetec.util.DateUtils2
import com.talmetec.talmetec.util.ktExt.viewBinding
import com.talmetec.talmetec.util.ktExt.gone
import com.talmetec.talmetec.util.ktExt.visible
import com.talmetec.talmetec.util.ktExt.loadImage
import com.talmetec.talmetec.view.FontUtil
import com.talmetec.talmetec.viewmodel.OrderStatusViewModel
import com.talmetec.talmetec.viewmodel.ViewModelFactory
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashSet
import java.util.Locale
import javax.inject.Inject
import unnamed.FragmentOrderStatusBinding
import unnamed.LiOrderStatusEtaBinding
import unnamed.LiOrderStatusListBinding
import unnamed.LiOrderStatusMessageBinding
import unnamed.ViewOrderStatusParentBinding
import unnamed.ViewStatusDescriptionBinding

/**
 * Open so that subclasses can override onClickDone and computeOrderStatus. The constructor
 * parameter defaults to the order-status title string resource.
 */
open class OrderStatusFragment(private val titleResId: Int = R.string.help_and_support_order_status) : BaseFragment(R.layout.fragment_order_status), OrderStatusActionListener {

    /**
     * Filled by the application component in onCreate, so it is ready before onViewCreated builds
     * the view model.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Assigned from the navigation arguments in initViews; computeOrderStatus, the card builders
     * and trackPageView all read it, and reading it earlier throws.
     */
    lateinit var orderImpl: OrderImpl

    lateinit var viewModel: OrderStatusViewModel

    /**
     * Starts as the default state and is replaced in initViews; addStatusViews chooses cards from
     * its status, addEtaView embeds its statusView, and trackPageView names its event from it.
     */
    private var statusState: OrderStatusState = OrderStatusState.default()

    /**
     * Bound to the fragment's root view, so it is usable only between view creation and view
     * destruction.
     */
    private val binding: FragmentOrderStatusBinding by viewBinding(FragmentOrderStatusBinding::bind)

    private val navArgs: OrderStatusFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen here, before onViewCreated reads viewModelFactory.
        TalmetecApplication.getInstance().appComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Scopes the view model to the grandparent fragment when both the parent and the
        // grandparent exist, so the host sees the actions this screen sends; otherwise the view
        // model belongs to this fragment.
        viewModel = ViewModelProvider(parentFragment?.parentFragment ?: this, viewModelFactory)[OrderStatusViewModel::class.java]
        initViews()
        trackPageView()
    }

    private fun initViews() {
        // orderImpl must be set before the status is computed, and the status before
        // addStatusViews, which switches on it.
        orderImpl = navArgs.orderImpl
        statusState = computeOrderStatus()
        addStatusViews()

        binding.primaryButton.setOnClickListener {
            AnalyticsManager.trackEvent("User clicks done within self serve")
            onClickDone()
        }
    }

    /**
     * Expands or collapses the per-restaurant status list under the header. The arrow's tag serves
     * as the expanded flag: true means the container is visible and the arrow is turned 180
     * degrees. A null or false tag counts as collapsed. buildOrderStatus sets the tag to true, so
     * the first tap collapses the list.
     */
    class DropDownClickListener(private val binding: ViewOrderStatusParentBinding) : View.OnClickListener {

        override fun onClick(v: View) {
            toggleStatusContainer(v)
        }

        private fun toggleStatusContainer(v: View) {
            if (binding.ivDropDownRestaurantStatus.tag == true) {
                binding.statusDescViewContainer.gone()
                binding.ivDropDownRestaurantStatus.rotation = 0f
                binding.ivDropDownRestaurantStatus.tag = false
            } else {
                binding.statusDescViewContainer.visible()
                binding.ivDropDownRestaurantStatus.rotation = 180f
                binding.ivDropDownRestaurantStatus.tag = true
            }
        }
    }

    /**
     * Styles a link inside a caption and hands taps to the listener of its map entry; a null
     * listener makes the tap do nothing. updateDrawState removes the underline and applies
     * colorLink, and it needs the fragment to be attached because requireContext throws otherwise.
     */
    class LinkClickableSpan(
        private val entry: Map.Entry<Int?, View.OnClickListener?>,
        private val fragment: OrderStatusFragment,
        private val string: SpannableString?,
        private val view: TextView?
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            entry.value?.onClick(widget)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
            ds.color = ContextCompat.getColor(fragment.requireContext(), R.color.colorLink)
        }
    }

    private fun createOrderStatusView(): View {
        // Passing the content container with attach set to false gives the header the container's
        // layout params without adding it, so addEtaView can later place it inside an ETA card.
        return LayoutInflater.from(context).inflate(R.layout.view_order_status_parent, binding.llOrderStatusContent, false)
    }

    /**
     * Builds one status line. A non-null date shows a time row, and isSubStatus selects a bulleted
     * regular-weight line or a semi-bold line without a bullet. buildOrderStatus passes
     * isBundledOrder here, so bundled orders get bulleted lines.
     */
    private fun createStatusDescription(
        status: String,
        date: Date?,
        isSubStatus: Boolean,
        parent: ViewGroup = binding.llOrderStatusContent
    ): View {
        val bc = ViewStatusDescriptionBinding.inflate(LayoutInflater.from(context), parent, false)
        bc.tvStatus.text = status
        val tvTime = bc.tvTime
        val ivDot = bc.ivBullet

        if (date == null) {
            tvTime.gone()
        } else {
            tvTime.visible()
            // The time is formatted as h:mma in the US locale; for example 14:05 becomes "2:05PM",
            // which is then placed into the meal_ready_time template.
            tvTime.text = String.format(
                Locale.US,
                resources.getString(R.string.meal_ready_time),
                SimpleDateFormat("h:mma", Locale.US).format(date)
            )
        }

        if (isSubStatus) {
            ivDot.visible()
            bc.tvStatus.setFont(FontUtil.CHOFont.PROXIMA_NOVA_FONT_REGULAR)
        } else {
            bc.tvStatus.setFont(FontUtil.CHOFont.PROXIMA_NOVA_FONT_SEMI_BOLD)
            ivDot.gone()
        }

        return bc.root
    }

    /**
     * Turns the computed status into cards, added top to bottom in array order; nothing is added
     * when the order is null, and NONE yields an empty array. For an expired order in the two
     * driver statuses, APOLOGETIC is put first so the apology sits above the ETA card.
     */
    private fun addStatusViews() {
        orderImpl.order?.let { order ->
            val views = when (statusState.status) {
                OrderStatus.ORDER_RECEIVED -> arrayOf(ETA, CANCEL_ORDER, NEED_MORE_HELP)
                OrderStatus.ORDER_RECEIVED_NON_ASAP -> arrayOf(ETA, UPDATE_ORDER, LEARN_MORE)
                OrderStatus.ORDER_RESTAURANT_CONFIRMED -> arrayOf(ETA_WITH_DRIVER, CONTACT_DRIVER, LEARN_MORE)
                OrderStatus.DRIVER_HEAD_OUT -> if (order.isOrderExpired) {
                    arrayOf(APOLOGETIC, ETA, UPDATE_ORDER, LEARN_MORE)
                } else {
                    arrayOf(ETA, UPDATE_ORDER, LEARN_MORE)
                }

                OrderStatus.DRIVER_EN_ROUTE -> if (order.isOrderExpired) {
                    arrayOf(APOLOGETIC, ETA_WITH_DRIVER, CONTACT_DRIVER, FOOD_NOT_HERE, CONTACT_SUPPORT, STAY_UPDATED_WITHOUT_TITLE)
                } else {
                    arrayOf(ETA_WITH_DRIVER, CONTACT_DRIVER, FOOD_NOT_HERE, CONTACT_SUPPORT, STAY_UPDATED_WITHOUT_TITLE)
                }

                OrderStatus.ORDER_READY_DRIVER_UNSTARTED -> arrayOf(ETA, MISSING_ITEM, NEED_FEED_BACK)
                OrderStatus.ORDER_COMPLETE -> arrayOf(ORDER_FOR_LATER, ETA, CANCEL_ORDER, NEED_MORE_HELP)
                OrderStatus.UNKNOWN -> arrayOf(FAQ_CHECK_STATUS, FAQ_ETA_NOTE)
                OrderStatus.NONE -> arrayOf<ViewType>()
            }
            views.forEach { addViewsOfType(it) }
        }
    }

    /**
     * Adds one card per ViewType. Link maps go from a string resource whose text appears in the
     * caption to the listener that runs when that text is tapped; mapOf(null to null) means a card
     * with no link.
     */
    private fun addViewsOfType(viewType: ViewType) {
        val onClickCheckOrderStatus = View.OnClickListener { onClickCheckOrderStatus() }
        val onClickCancelOrder = View.OnClickListener { onClickCancelOrder() }
        val onClickContactSupport = View.OnClickListener { onClickContactSupport() }
        val onClickMissingItem = View.OnClickListener { onClickMissingItem() }
        val onClickReview = View.OnClickListener { onClickReview() }

        when (viewType) {
            ETA -> addEtaView(false)
            ETA_WITH_DRIVER -> addEtaView(true)
            APOLOGETIC -> addMessageView(R.string.order_status_apology_title, R.string.order_status_apology_message, mapOf(null to null))
            UPDATE_ORDER -> addMessageView(null, R.string.order_status_modify_order_message, mapOf(null to null))
            // LEARN_MORE is shown as a plain list and CONTACT_DRIVER, further down, as a numbered
            // list; neither has a link.
            LEARN_MORE -> addListView(false, R.string.order_status_how_it_works_title, R.string.order_status_how_it_works_message, null, null)
            ORDER_FOR_LATER -> addMessageView(null, R.string.order_status_schedule_message, mapOf(R.string.order_status_schedule_status_link to onClickCheckOrderStatus))
            CANCEL_ORDER -> addMessageView(R.string.order_status_cancel_title, R.string.order_status_cancel_message, mapOf(R.string.order_status_cancel_order to onClickCancelOrder))
            NEED_MORE_HELP -> addMessageView(
                R.string.order_status_support_title, R.string.order_status_more_help_message, mapOf(R.string.order_status_more_help_support_link to onClickContactSupport)
            )
            FAQ_CHECK_STATUS -> addMessageView(
                R.string.order_status_lookup_heading, R.string.order_status_lookup_message, mapOf(R.string.order_status_lookup_status_link to onClickCheckOrderStatus)
            )
            FAQ_ETA_NOTE -> addMessageView(
                R.string.order_status_note_heading, R.string.order_status_note_times_message, mapOf(R.string.order_status_lookup_status_link to onClickCheckOrderStatus)
            )
            STAY_UPDATED_WITHOUT_TITLE -> addMessageView(
                null, R.string.order_status_continue_updates_message, mapOf(R.string.order_status_more_help_support_link to onClickContactSupport)
            )
            FOOD_NOT_HERE -> addMessageView(R.string.order_status_late_food_title, R.string.order_status_late_food_message, mapOf(null to null))
            NEED_FEED_BACK -> addMessageView(R.string.order_status_feedback_title, R.string.order_status_feedback_message, mapOf(R.string.order_status_feedback_review_link to onClickReview))
            CONTACT_DRIVER -> addListView(true, R.string.order_status_driver_title, R.string.order_status_driver_message, null, null)
            CONTACT_SUPPORT -> addMessageView(R.string.order_status_extra_support_title, R.string.order_status_extra_support_message, mapOf(null to null))
            // Two links share one caption here, so both the report text and the support text
            // become tappable.
            MISSING_ITEM -> addMessageView(
                R.string.order_status_missing_items_title, R.string.order_status_missing_items_message, mapOf(
                    R.string.order_status_missing_items_report_link to onClickMissingItem,
                    R.string.order_status_more_help_support_link to onClickContactSupport
                )
            )
        }
    }

    /**
     * statusView defaults to the header built by buildOrderStatus. A view can have only one
     * parent, so if the header already sits somewhere, every child of that old parent is cleared
     * before the header moves into this card. When there is no header, the card shows only the
     * delivery-time range.
     */
    private fun addEtaView(withDriver: Boolean, statusView: View? = statusState.statusView) {
        val eta = LiOrderStatusEtaBinding.inflate(LayoutInflater.from(requireContext()))
        eta.tvOrderStatusEtaRange.text = orderImpl.order?.deliveryTimeString()
        statusView?.let {
            if (it.parent != null) {
                (it.parent as ViewGroup).removeAllViews()
            }
            eta.tvOrderStatusEtaContent.addView(it)
        }

        // With a driver, the photo loads only when avatar_url is present, and the name is blank
        // when the driver is null; the call and chat buttons are wired either way. Without a
        // driver, the whole driver block is hidden.
        if (withDriver) {
            val driver: Driver? = orderImpl.order?.deliveryAssignment?.driver
            driver?.avatar_url?.let { eta.ivOrderStatusDriverPhoto.loadImage(it) }
            eta.tvOrderStatusEtaDriverName.text = driver?.first_name
            eta.btnOrderStatusCall.setOnClickListener { onClickCallDriver() }
            eta.btnOrderStatusChat.setOnClickListener { onClickTextDriver() }
        } else {
            eta.clOrderStatusDriverContainer.gone()
        }
        binding.llOrderStatusContent.addView(eta.root)
    }

    /**
     * Inflates a list card without attaching it; fillMessageView fills it and attaches it. The
     * single linked text and its listener become a one-entry link map, which adds no link when the
     * key is null.
     */
    private fun addListView(
        isNumberedList: Boolean,
        titleResId: Int?,
        contentResId: Int?,
        linkedTextResId: Int?,
        linkClickListener: View.OnClickListener?
    ) {
        // Evaluates to the title if present, otherwise the content, and returns only when both are
        // null, so a card needs at least one of them.
        titleResId ?: contentResId ?: return
        val parent = binding.llOrderStatusContent
        val bc = LiOrderStatusListBinding.inflate(LayoutInflater.from(requireContext()), parent, false)
        bc.orderStatusList.useNumbers = isNumberedList
        fillMessageView(bc.root, titleResId, contentResId, mapOf(linkedTextResId to linkClickListener))
    }

    /**
     * Shared filler for message and list cards. It expects views with the ids tv_status_title and
     * tv_status_caption, hides whichever part has no resource, turns link texts into clickable
     * spans, and appends the card to the content container.
     */
    private fun fillMessageView(
        view: View,
        titleResId: Int?,
        contentResId: Int?,
        linkTextMap: Map<Int?, View.OnClickListener?>
    ) {
        if (titleResId == null) {
            view.findViewById<TextView>(R.id.tv_status_title).gone()
        } else {
            view.findViewById<TextView>(R.id.tv_status_title).setText(titleResId)
        }
        val tvCaption = view.findViewById<TextView>(R.id.tv_status_caption)
        if (contentResId == null) {
            tvCaption.gone()
        } else {
            val caption = getString(contentResId)
            tvCaption.text = caption
            val content = SpannableString(caption)
            linkTextMap.forEach { entry ->
                val linkText = entry.key?.let { getString(it) }
                if (linkText != null) {
                    // Only the first occurrence of the link text is linked. For example, with the
                    // caption "Tap Cancel order now" and the link "Cancel order", start is 4 and
                    // end is 16.
                    val start = content.indexOf(linkText)
                    val end = start + linkText.length
                    content.setSpan(LinkClickableSpan(entry, this, content, tvCaption), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // ClickableSpan taps are delivered only when the TextView uses
                    // LinkMovementMethod, so the method is set whenever a link is added.
                    tvCaption.movementMethod = LinkMovementMethod.getInstance()
                }
            }
            // The spanned copy replaces the plain caption set above, so the links become visible.
            tvCaption.text = content
        }
        binding.llOrderStatusContent.addView(view)
    }

    private fun addMessageView(titleResId: Int?, contentResId: Int?, linkTextMap: Map<Int?, View.OnClickListener?>) {
        // Same guard as in addListView: the card is skipped only when both the title and the
        // content are null.
        titleResId ?: contentResId ?: return
        val parent = binding.llOrderStatusContent
        val bc = LiOrderStatusMessageBinding.inflate(LayoutInflater.from(requireContext()), parent, false)
        fillMessageView(bc.root, titleResId, contentResId, linkTextMap)
    }

    /**
     * Open for subclasses; by default it sends the done action through the shared view model.
     */
    open fun onClickDone() {
        viewModel.doneAction().send()
    }

    /**
     * Falls back to the default state, which has no header view, when the order is null;
     * subclasses may replace the whole computation.
     */
    open fun computeOrderStatus(): OrderStatusState {
        orderImpl.order?.let { order ->
            return buildOrderStatus(order)
        }
        return OrderStatusState.default()
    }

    /**
     * Takes one of three paths. First, when the order-level prepare state is "ready", the delivery
     * state is not "unstarted" and an assignment exists, it returns a single status line. Second,
     * when the assignment has restaurant assignments, it fills the header with per-restaurant
     * lines, with a summary step for bundled orders. Otherwise it returns the default state
     * without a view.
     */
    private fun buildOrderStatus(order: Order): OrderStatusState {
        var statusState = OrderStatusState.default()
        val prepareState: String? = order.prepareState
        val deliveryState: String? = order.deliveryState
        val isBundledOrder: Boolean = order.isBundledOrder
        // The header starts with its summary text and arrow hidden and its container empty; only
        // the bundled summary case shows them.
        val statusViewBinding = ViewOrderStatusParentBinding.bind(createOrderStatusView())
        statusViewBinding.tvRestaurantsStatus.gone()
        statusViewBinding.ivDropDownRestaurantStatus.gone()

        statusViewBinding.statusDescViewContainer.removeAllViews()

        val deliveryAssignment = order.deliveryAssignment

        // A null deliveryState also passes the != "unstarted" test.
        if (prepareState == "ready" && deliveryState != "unstarted" && deliveryAssignment != null) {
            // Assumes at least one restaurant; an empty list throws here.
            val restaurantName = order.restaurants[0].displayName
            // The assignment's delivery_state decides the status: "unstarted" gives
            // ORDER_READY_DRIVER_UNSTARTED, "started" or "arrived" gives DRIVER_EN_ROUTE, and any
            // other value, including null, gives ORDER_COMPLETE.
            val status: String = when (deliveryAssignment.delivery_state) {
                "unstarted" -> {
                    statusState.status = OrderStatus.ORDER_READY_DRIVER_UNSTARTED
                    val resId = if (isBundledOrder) {
                        R.string.prep_bundle_ready
                    } else {
                        R.string.prep_ready
                    }
                    String.format(Locale.US, resources.getString(resId), restaurantName)
                }

                "started" -> {
                    statusState.status = OrderStatus.DRIVER_EN_ROUTE
                    resources.getString(R.string.order_status_driver_en_route)
                }

                "arrived" -> {
                    statusState.status = OrderStatus.DRIVER_EN_ROUTE
                    resources.getString(R.string.now_driver_arrived)
                }

                else -> {
                    statusState.status = OrderStatus.ORDER_COMPLETE
                    resources.getString(R.string.order_status_complete)
                }
            }

            // This line is added straight to the header root, not to statusDescViewContainer.
            val descriptionView = createStatusDescription(status, null, isBundledOrder)
            statusViewBinding.root.addView(descriptionView)
            statusState.statusView = statusViewBinding.root
            return statusState
        }

        // The per-restaurant path runs only with a non-empty list of restaurant assignments.
        if (deliveryAssignment != null && deliveryAssignment.restaurantAssignments != null && deliveryAssignment.restaurantAssignments.isNotEmpty()) {
            val prepStatus = HashSet<String>()
            // Collects the distinct isAsap flags; holding both true and false means the order
            // mixes ASAP and scheduled restaurants.
            val isAsapList = HashSet<Boolean>()
            for (restaurantAssignment in deliveryAssignment.restaurantAssignments) {
                if (!TextUtils.isEmpty(restaurantAssignment.prep_state)) {
                    prepStatus.add(restaurantAssignment.prep_state)
                }
                isAsapList.add(restaurantAssignment.isAsap)
            }
            if (deliveryAssignment.restaurantAssignments != null) {
                val arrivedRestaurantAssignment = deliveryAssignment.restaurantAssignments.find { it.delivery_state == "arrived" }
                arrivedRestaurantAssignment?.let { prepStatus.add("arrived") }
            }
            // bundled orders show either a single message or a collapsible header above the per-restaurant statuses
            var msgResId = 0
            // A non-zero msgResId means one plain status line and an early return. Otherwise
            // msgPlaceHolderRes becomes the text of the collapsible summary header above the
            // per-restaurant lines.
            var msgPlaceHolderRes = 0
            if (isBundledOrder) {
                val restaurantDeliveryStates = order.restaurantDeliveryStates
                val restaurantOrderStates = order.restaurantOrderStates

                // Branches are checked in priority order, so any restaurant delivery that has
                // started or arrived wins over the kitchen states.
                if (restaurantDeliveryStates.contains("arrived") ||
                    restaurantDeliveryStates.contains("started")
                ) {
                    msgResId = R.string.meal_pickup_driver_started
                    statusState = OrderStatusState(OrderStatus.DRIVER_EN_ROUTE)
                } else if (restaurantOrderStates.contains("waiting") && restaurantOrderStates.size == 1) {
                    // Mixed ASAP flags give the queued summary header (msgResId 0); all ASAP gives
                    // kitchen_order_received, and none ASAP gives the scheduled message.
                    msgResId = if (isAsapList.contains(true) && isAsapList.contains(false)) {
                        msgPlaceHolderRes = R.string.prep_summary_queued
                        0
                    } else if (isAsapList.contains(true)) {
                        R.string.kitchen_order_received
                    } else {
                        R.string.order_status_accepted_scheduled
                    }
                    statusState = OrderStatusState(OrderStatus.ORDER_RECEIVED)
                } else if (restaurantOrderStates.contains("ready") && restaurantOrderStates.size > 1) {
                    statusState = OrderStatusState(OrderStatus.ORDER_READY_DRIVER_UNSTARTED)
                    msgPlaceHolderRes = R.string.prep_summary_ready
                } else if (restaurantOrderStates.contains("cooking") && restaurantOrderStates.size > 1) {
                    statusState = OrderStatusState(OrderStatus.ORDER_READY_DRIVER_UNSTARTED)
                    msgPlaceHolderRes = R.string.prep_summary_cooking
                } else if (restaurantOrderStates.contains("cooking") && restaurantOrderStates.size == 1) {
                    statusState = OrderStatusState(OrderStatus.ORDER_READY_DRIVER_UNSTARTED)
                    msgPlaceHolderRes = R.string.prep_summary_cooking
                } else {
                    // other cases
                    statusState = OrderStatusState(OrderStatus.ORDER_READY_DRIVER_UNSTARTED)
                    msgResId = R.string.kitchen_preparing_order
                    msgPlaceHolderRes = 0
                }
                // Single-message cases return here and skip the per-restaurant loop below.
                if (msgResId != 0) {
                    statusViewBinding.statusDescViewContainer.addView(createStatusDescription(resources.getString(msgResId), null, false))
                    statusState.statusView = statusViewBinding.root
                    return statusState
                }
                // Example: two restaurants still cooking show the prep_summary_cooking header with
                // its arrow, the tag marks the list as expanded, and the loop below fills the
                // container. The loop can still overwrite the status set above.
                statusViewBinding.tvRestaurantsStatus.text = resources.getString(msgPlaceHolderRes)
                statusViewBinding.tvRestaurantsStatus.visible()
                statusViewBinding.ivDropDownRestaurantStatus.visible()
                statusViewBinding.ivDropDownRestaurantStatus.tag = true
                statusViewBinding.ivDropDownRestaurantStatus.setOnClickListener(DropDownClickListener(statusViewBinding))
            }


            // Builds one line per assignment that has a contact display name. statusState.status
            // is reassigned as the loop goes, so the last assignment with a recognized state
            // decides the final status.
            for (restaurantAssignment in deliveryAssignment.restaurantAssignments) {

                if (restaurantAssignment.contact != null && !TextUtils.isEmpty(restaurantAssignment.contact.displayName)) {

                    val restaurantName = restaurantAssignment.contact.displayName
                    var status: String? = null
                    var statusDateTime: Date? = null
                    when (restaurantAssignment.prep_state) {
                        "waiting" -> {
                            // Pickup orders get the pickup wording, ASAP deliveries the "soon"
                            // wording, and scheduled bundled deliveries the scheduled wording with
                            // a name; any other case gets the generic scheduled text without a
                            // restaurant name.
                            status = if (!order.isDeliveryTypeOrderType) {
                                String.format(Locale.US, resources.getString(R.string.sent_to_restaurant_pickup), restaurantName)
                            } else if (restaurantAssignment.isAsap) {
                                String.format(Locale.US, resources.getString(R.string.order_status_accepted_soon), restaurantName)
                            } else if (order.isBundledOrder) {
                                String.format(Locale.US, resources.getString(R.string.sent_to_restaurant_scheduled), restaurantName)
                            } else {
                                resources.getString(R.string.order_status_accepted_scheduled)
                            }
                            statusState.status = if (restaurantAssignment.isAsap) OrderStatus.ORDER_RECEIVED else OrderStatus.ORDER_RECEIVED_NON_ASAP
                        }

                        "cooking", "ready" -> {
                            val state = restaurantAssignment.delivery_state
                            // When the order-level delivery state is null or empty, this
                            // assignment is skipped entirely, with no line and no status change.
                            if (TextUtils.isEmpty(deliveryState)) continue
                            when {
                                restaurantAssignment.prep_state == "ready" && state == "unstarted" -> {
                                    status = String.format(Locale.US, resources.getString(R.string.prep_ready), restaurantName)
                                    statusState.status = OrderStatus.ORDER_READY_DRIVER_UNSTARTED
                                }

                                (restaurantAssignment.prep_state == "cooking" || restaurantAssignment.prep_state == "ready") &&
                                        state == "started" -> {
                                    status = resources.getString(R.string.meal_pickup_driver_started)
                                    statusState.status = OrderStatus.DRIVER_HEAD_OUT
                                }

                                restaurantAssignment.prep_state == "ready" && state == "started" -> {
                                    status = resources.getString(R.string.meal_pickup_driver_started)
                                    statusState.status = OrderStatus.DRIVER_HEAD_OUT
                                }

                                // An arrived driver adds no line and leaves the status as it was.
                                state == "arrived" -> {
                                    // no status line while the driver is arriving
                                }

                                state == "complete" && restaurantAssignment.prep_state == "ready" -> {
                                    status = resources.getString(R.string.order_status_complete)
                                    statusState.status = OrderStatus.ORDER_COMPLETE
                                }

                                else -> {
                                    val resId = if (order.isDeliveryTypeOrderType) R.string.prep_started_delivery else R.string.prep_started_pickup
                                    status = String.format(Locale.US, resources.getString(resId), restaurantName)
                                    // estimated completion: restaurant start time plus prep duration in seconds
                                    val startedAt = DateUtils2.parseDate(restaurantAssignment.restaurant_started_at)
                                    val prepDuration = restaurantAssignment.restaurant_prep_duration
                                    // For example, a start of 10:00:00 with a prep duration of 900
                                    // gives 10:15:00, shown as "10:15AM". A zero duration or a
                                    // start time that fails to parse leaves the time hidden.
                                    if (prepDuration != 0L && startedAt != null) {
                                        statusDateTime = Date(startedAt.time + prepDuration * 1000)
                                    }
                                    statusState.status = OrderStatus.ORDER_RESTAURANT_CONFIRMED
                                }
                            }
                        }
                    }
                    // Assignments that produced no text, such as arrived ones or unmatched prep
                    // states, add no line.
                    if (!TextUtils.isEmpty(status)) {
                        val statusView = createStatusDescription(status!!, statusDateTime, isBundledOrder)
                        statusViewBinding.statusDescViewContainer.addView(statusView)
                    }
                }
            }

            // The header is returned even if no line was added to it.
            statusState.statusView = statusViewBinding.root
            return statusState
        }

        // Reached when there is no assignment or no restaurant assignments: the default state with
        // no header view.
        return statusState
    }

    /**
     * Reached from support links; logs the event first, then sends the action through the shared
     * view model.
     */
    override fun onClickContactSupport() {
        AnalyticsManager.trackEvent("User starts Intercom chat within self serve")
        viewModel.contactSupportAction().send()
    }

    /**
     * Sends the action without logging an analytics event, as onClickReview also does.
     */
    override fun onClickMissingItem() {
        viewModel.missingItemAction().send()
    }

    /**
     * Reached from the call button on an ETA card that includes the driver.
     */
    override fun onClickCallDriver() {
        AnalyticsManager.trackEvent("User clicks on call driver button within self serve")
        viewModel.callDriverAction().send()
    }

    override fun onClickTextDriver() {
        AnalyticsManager.trackEvent("User clicks on message driver button within self serve")
        viewModel.textDriverAction().send()
    }

    override fun onClickCancelOrder() {
        AnalyticsManager.trackEvent("User click on cancel order within self serve")
        viewModel.cancelOrderAction().send()
    }

    /**
     * Reached from the status links on the schedule, lookup and note cards.
     */
    override fun onClickCheckOrderStatus() {
        AnalyticsManager.trackEvent("User clicks on view order status link within self serve")
        viewModel.checkOrderStatusAction().send()
    }

    override fun onClickReview() {
        viewModel.reviewAction().send()
    }

    /**
     * Logs one page-view event, named from the status and from whether the order is past its ETA;
     * a missing order counts as not expired. UNKNOWN and NONE return without logging.
     */
    private fun trackPageView() {
        val statusName = statusState.status
        val isOrderExpired = orderImpl.order?.isOrderExpired ?: false

        val eventName = when (statusName) {
            OrderStatus.ORDER_RECEIVED,
            OrderStatus.ORDER_RECEIVED_NON_ASAP
                -> if (!isOrderExpired) "Order Status help page within ETA viewed" else "Order Status help page outside of ETA viewed"

            OrderStatus.ORDER_RESTAURANT_CONFIRMED
                -> if (!isOrderExpired) "Order Confirmed help page within ETA viewed" else "Order Confirmed help page outside of ETA viewed"

            OrderStatus.DRIVER_HEAD_OUT,
            OrderStatus.DRIVER_EN_ROUTE
                -> if (!isOrderExpired) "Driver is Waiting help page within ETA viewed" else "Driver is Waiting help page outside of ETA viewed"

            OrderStatus.ORDER_READY_DRIVER_UNSTARTED
                -> if (!isOrderExpired) "Order is Picked Up help page within ETA viewed" else "Order is Picked Up help page outside of ETA viewed"

            OrderStatus.ORDER_COMPLETE
                -> if (!isOrderExpired) "Driver is Arriving help page within ETA viewed" else "Driver is Arriving help page outside of ETA viewed"

            else -> return
        }

        AnalyticsManager.trackEvent(eventName)
    }

    companion object {
    }
}
