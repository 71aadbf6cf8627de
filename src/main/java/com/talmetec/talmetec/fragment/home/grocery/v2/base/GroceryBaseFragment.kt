package com.talmetec.talmetec.fragment.home.grocery.v2.base

import android.os.Bundle
import android.view.View
import android.widget.Button
import com.talmetec.talmetec.R
import com.talmetec.talmetec.activity.checkout.CheckoutActivity
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.di.Repository
import com.talmetec.talmetec.fragment.base.BaseFragment2
import com.talmetec.talmetec.home.enums.MenuType
import com.talmetec.talmetec.service.GroceryMenuService
import javax.inject.Inject

/**
 * The grocery screens of the second version (browse, search, a collection's meals). Each names its
 * view model and its checkout button; the base keeps that button to the grocery cart (shown with the
 * item count, hidden when empty) and starts checkout of the grocery menu from it.
 */
abstract class GroceryBaseFragment : BaseFragment2() {

    /** The app's shared state; its refresh event asks the screens to reload. */
    @Inject
    lateinit var sharedViewModel: Repository

    /** The grocery cart. */
    protected val cartService: GroceryMenuService =
        TalmetecApplication.getInstance().serviceManager.groceryMenuService

    /** The screen's view model, read also as viewModel and groceryViewModel. */
    abstract val baseViewModel: GroceryBaseViewModel

    override val viewModel: GroceryBaseViewModel
        get() = baseViewModel

    open val groceryViewModel: GroceryBaseViewModel
        get() = baseViewModel

    abstract fun getCheckoutButton(): Button

    abstract fun onClickSelectAddress()

    /** The screen's own view set-up, run before its observers. */
    open fun initView() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TalmetecApplication.getInstance().appComponent.inject(this)
    }

    override fun setupBase() {
        initView()
        refresh()
    }

    override fun onResume() {
        super.onResume()
        refresh()
    }

    /** Shows the checkout button with the cart's item count, or hides it when the cart is empty. */
    open fun refresh() {
        if (!isAdded || view == null) {
            return
        }
        val count = cartService.cartItemCount()
        getCheckoutButton().run {
            if (count != 0) {
                text = resources.getQuantityString(R.plurals.checkout_with_total, count, count)
                visibility = View.VISIBLE
                isEnabled = true
            } else {
                visibility = View.GONE
            }
        }
    }

    fun onClickCheckout() {
        goToCheckout()
    }

    /** Starts checkout of the grocery cart through the host activity; an empty cart shows an error instead. */
    fun goToCheckout() {
        if (cartService.cartItemCount() == 0) {
            showMessage(getString(R.string.grocery_checkout_error))
            refresh()
            return
        }
        getCheckoutButton().isEnabled = false
        val intent = CheckoutActivity.createMenuIntent(requireActivity(), MenuType.GROCERY)
        requireActivity().startActivityForResult(intent, REQUEST_CHECKOUT)
    }

    companion object {
        private const val REQUEST_CHECKOUT = 9
    }
}
