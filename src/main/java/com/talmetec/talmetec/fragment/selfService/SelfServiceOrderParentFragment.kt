/*
 * Hosts a nested navigation graph of self-service actions for one order and turns events from
 * OrderStatusViewModel into phone calls, the Intercom messenger, the missing-items activity,
 * navigation and order cancellation. onCreate injects viewModelFactory, and onViewCreated needs it
 * to build the view model, so injection has to come first. Each event handler reads the order from
 * navArgs.orderImpl. Cancelling goes from a confirmation dialog to CancelOrderClickListener, then
 * to orderService.cancelOrder, whose promise runs CancelSuccessCallback or CancelErrorCallback;
 * both hide the loading indicator that was shown before the request.
 */
package com.talmetec.talmetec.fragment.selfService

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.android.volley.VolleyError
import com.talmetec.talmetec.R
import com.talmetec.talmetec.activity.BaseActivity2
import com.talmetec.talmetec.api.promise.ThrowableCallback
import com.talmetec.talmetec.api.response.base.BaseResponse
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.fragment.base.TalmetecAlertDialogFragment
import com.talmetec.talmetec.fragment.base.SelectOptionBottomSheetDialogFragment
import com.talmetec.talmetec.fragment.helpSupport.BaseSelfServiceBottomSheetParentFragment
import com.talmetec.talmetec.fragment.helpSupport.OrderStatusFragmentDirections
import com.talmetec.talmetec.fragment.helpSupport.missing.MissingItemsActivity
import com.talmetec.talmetec.home.viewmodel.HomeViewModel
import com.talmetec.talmetec.managers.AnalyticsManager
import com.talmetec.talmetec.model.order.Order
import com.talmetec.talmetec.model.order.OrderImpl
import com.talmetec.talmetec.model.order.OrderType
import com.talmetec.talmetec.util.ErrorMessages
import com.talmetec.talmetec.viewmodel.OrderStatusViewModel
import com.talmetec.talmetec.viewmodel.ViewModelFactory
import io.intercom.android.sdk.Intercom
import javax.inject.Inject

class SelfServiceOrderParentFragment : BaseSelfServiceBottomSheetParentFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Shared with the activity: a successful cancel posts the OrderImpl to orderImpl, and
     * cancelSuccessEvent posts the Order to orderUpdates.
     */
    private val homeViewModel: HomeViewModel by activityViewModels()
    private val navArgs: SelfServiceOrderParentFragmentArgs by navArgs()

    /**
     * Assigned in onViewCreated, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: OrderStatusViewModel

    /**
     * Both services are read from the application singleton when the fragment is constructed; the
     * nested cancel classes reach them through their fragment reference.
     */
    private val orderService = TalmetecApplication.getInstance().serviceManager.orderService
    private val loadingHelper = TalmetecApplication.getInstance().serviceManager.alertService

    /**
     * Does nothing if the fragment is detached or the order is null. Pickup orders get a contact
     * chooser; every other order type opens the Intercom messenger directly.
     */
    private fun didPressHelpButton(order: Order?) {
        if (activity != null) {
            order?.let {
                AnalyticsManager.trackEvent("User press help button in my order")
                if (it.orderType == OrderType.PICKUP) {
                    val fragment = SelectOptionBottomSheetDialogFragment.newInstance(object : SelectOptionBottomSheetDialogFragment.OnOptionsItemClickListener{
                        override fun onClickOptionItem(id: Int) {
                            // Option 0 dials the restaurant of the first unique meal, and any
                            // other id opens the messenger. With no meals, restaurantContact is
                            // null and null is passed to dialNumber.
                            if (id == 0) {
                                val restaurantContact = if (it.uniqueMeals().isNotEmpty()) (it.uniqueMeals()[0]).restaurant?.phone_number else null
                                val baseActivity = activity
                                // This return only leaves onClickOptionItem, so a host that is not
                                // a BaseActivity2 simply gets no call.
                                if (baseActivity !is BaseActivity2) return
                                baseActivity.dialNumber(restaurantContact)
                            } else {
                                Intercom.client().displayMessenger()
                            }
                        }

                    }, SelectOptionBottomSheetDialogFragment.BottomSelectionType.CONTACT, null)
                    // Checked again because requireActivity throws when the fragment is not
                    // attached.
                    if (activity != null) {
                        fragment.show(requireActivity().supportFragmentManager, "Select contact type")
                    }
                } else {
                    Intercom.client().displayMessenger()
                }
            }
        }
    }

    private fun onClickCancel(orderImpl: OrderImpl?) {
        AnalyticsManager.trackEvent("customer selected \u201cCancel Order\u201d in action sheet")
        // Listeners match the button labels by position: the first confirms the cancellation and
        // the second does nothing.
        val buttonListeners = mutableListOf<View.OnClickListener>()
        buttonListeners.add(CancelOrderClickListener(this, orderImpl))
        buttonListeners.add(NoOpClickListener)
        TalmetecAlertDialogFragment.AlertDialogBuilder(requireActivity())
            .setTitle(R.string.order_menu_alert_cancel_confirmation_title)
            .setMessage(R.string.order_menu_alert_cancel_confirmation_message)
            .setButtonCount(1)
            .setType(TalmetecAlertDialogFragment.AlertDialogType.CONFIRMATION_ALERT)
            .setStyle(1)
            .setColors(arrayOf(Color.WHITE, Color.BLACK))
            .setButtonLabels(
                arrayOf(
                    resources.getString(R.string.order_menu_alert_cancel_confirmation_btn_yes),
                    resources.getString(R.string.btn_ok)
                )
            )
            .setButtonIcons(arrayOf(R.drawable.primary_button_background, R.drawable.base_activity_btn_background))
            .setButtonListeners(buttonListeners)
            .setCancelable(false)
            .show()
    }

    /**
     * Returns silently for a null order or a host that is not a BaseActivity2, and shows a toast
     * when the driver has no phone number, for example when there is no delivery assignment yet.
     */
    private fun onClickContact(order: Order?) {
        if (order != null) {

            val baseActivity = activity
            if (baseActivity !is BaseActivity2) {
                return
            }

            val phoneNumber: String? = order.deliveryAssignment?.driver?.phone_number
            if (phoneNumber == null) {
                Toast.makeText(context, R.string.not_available_message, Toast.LENGTH_SHORT).show()
                return
            }

            baseActivity.contactDriver(phoneNumber, order.number)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 3001 is the request code used when launching MissingItemsActivity below; a cancelled or
        // failed result leaves this screen in place.
        if (requestCode == 3001 && resultCode == Activity.RESULT_OK) {
            // Once missing item flow is completed, just navigate back
            findNavController().navigateUp()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated, which reads viewModelFactory.
        TalmetecApplication.getInstance().appComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order is handed to the graph's start destination under the key "order_impl".
        initViewWithGraphId(R.navigation.nav_self_service_order, bundleOf("order_impl" to navArgs.orderImpl))
        // This view model is scoped to this fragment; the screens of its graph take the same one
        // (their parent's parent), so their actions reach this screen. homeViewModel is scoped to
        // the activity, which lets values posted to it reach other screens.
        viewModel = ViewModelProvider(this, viewModelFactory).get(OrderStatusViewModel::class.java)
        viewModel.navigateUpEvent().observe(viewLifecycleOwner, Observer {
            findNavController().navigateUp()
        })
        // contactEvent and driverContactEvent both lead to the same driver call.
        viewModel.contactEvent().observe(viewLifecycleOwner, Observer {
            onClickContact(navArgs.orderImpl.order)
        })
        viewModel.cancelEvent().observe(viewLifecycleOwner, Observer {
            onClickCancel(navArgs.orderImpl)
        })
        viewModel.statusEvent().observe(viewLifecycleOwner, Observer {
            navigateTo(OrderStatusFragmentDirections.actionOrderStatus(navArgs.orderImpl))
        })
        viewModel.driverContactEvent().observe(viewLifecycleOwner, Observer {
            onClickContact(navArgs.orderImpl.order)
        })

        viewModel.helpEvent().observe(viewLifecycleOwner, Observer {
            didPressHelpButton(navArgs.orderImpl.order)
        })

        viewModel.missingItemsEvent().observe(viewLifecycleOwner, Observer {
            // A null order launches nothing, so no result comes back for 3001.
            navArgs.orderImpl.order?.let {
                startActivityForResult(MissingItemsActivity.createIntent(requireActivity(), it), 3001)
            }
        })

        // Navigates up first, then posts the order to the activity-scoped homeViewModel so other
        // screens can refresh.
        viewModel.cancelSuccessEvent().observe(viewLifecycleOwner, Observer {
            findNavController().navigateUp()
            homeViewModel.orderUpdates.postValue(navArgs.orderImpl.order)
        })
    }

    /**
     * Fills the second button slot of the cancel confirmation with a listener that does no work.
     */
    internal object NoOpClickListener : View.OnClickListener {

        override fun onClick(v: View) {
        }
    }

    /**
     * Keeps the fragment so it and its nested callbacks can reach loadingHelper, orderService,
     * homeViewModel and the fragment's activity and resources.
     */
    internal class CancelOrderClickListener(
        private val fragment: SelfServiceOrderParentFragment,
        private val orderImpl: OrderImpl?
    ) :
        View.OnClickListener {

        override fun onClick(v: View) {
            cancelOrder(v)
        }

        private fun cancelOrder(v: View) {
            AnalyticsManager.trackEvent("customer confirmed order cancellation")

            // The confirmation is tracked even when orderImpl is null; in that case no loading
            // indicator is shown and no request is sent.
            orderImpl ?: return

            // Shown before the request; each of the success and error callbacks hides it, and no
            // other code here does.
            fragment.loadingHelper.showLoading(fragment.activity)

            fragment.orderService.cancelOrder(orderImpl)
                .then(CancelSuccessCallback(this))
                .fail(CancelErrorCallback(this))
        }


        internal class CancelSuccessCallback(private val cancelListener: CancelOrderClickListener) :
            ThrowableCallback<BaseResponse, Any> {

            /**
             * Posts the cancelled OrderImpl to homeViewModel.orderImpl, then shows a
             * non-cancelable success dialog whose only button navigates up. The returned null is
             * the callback's result value.
             */
            override fun apply(response: BaseResponse): Any? {
                cancelListener.fragment.loadingHelper.hideLoading()
                AnalyticsManager.trackEvent("User successfully cancels order")

                val buttonListeners = mutableListOf<View.OnClickListener>()
                buttonListeners.add(NavigateUpClickListener(this))

                cancelListener.fragment.homeViewModel.orderImpl.postValue(cancelListener.orderImpl)

                TalmetecAlertDialogFragment.AlertDialogBuilder(cancelListener.fragment.requireActivity())
                    .setTitle(R.string.order_menu_alert_cancel_success_title)
                    .setMessage(R.string.order_menu_alert_cancel_success_message)
                    .setType(TalmetecAlertDialogFragment.AlertDialogType.CONFIRMATION_SUCCESS)
                    .setStyle(1)
                    .setButtonCount(1)
                    .setColors(arrayOf(Color.WHITE))
                    .setButtonLabels(arrayOf(cancelListener.fragment.resources.getString(R.string.btn_ok)))
                    .setButtonIcons(arrayOf(R.drawable.ic_order_cancelled_ok))
                    .setButtonListeners(buttonListeners)
                    .setCancelable(false)
                    .show()
                return null
            }

            /**
             * Reaches the fragment through the chain callback, listener, fragment so it can
             * navigate up from the success dialog's OK button.
             */
            internal class NavigateUpClickListener(private val cancelSuccessCallback: CancelSuccessCallback) :
                View.OnClickListener {

                override fun onClick(v: View) {
                    cancelSuccessCallback.cancelListener.fragment.findNavController().navigateUp()
                }
            }
        }


        internal class CancelErrorCallback(private val cancelListener: CancelOrderClickListener) :
            ThrowableCallback<VolleyError, Any> {

            /**
             * Turns the VolleyError into text through ErrorMessages.getErrorMessage. No button
             * listener is set and no navigation happens, so the user stays on this screen.
             */
            override fun apply(e: VolleyError): Any? {
                cancelListener.fragment.loadingHelper.hideLoading()
                TalmetecAlertDialogFragment.AlertDialogBuilder(cancelListener.fragment.requireActivity())
                    .setErrorMessage(ErrorMessages.getErrorMessage(e))
                    .setType(TalmetecAlertDialogFragment.AlertDialogType.ERROR)
                    .setStyle(1)
                    .setButtonCount(1)
                    .setColors(arrayOf(Color.WHITE))
                    .setButtonLabels(arrayOf(cancelListener.fragment.resources.getString(R.string.errors_dialog_ok_btn)))
                    .setButtonIcons(arrayOf(R.drawable.primary_button_background))
                    .show()

                return null
            }
        }
    }

}
