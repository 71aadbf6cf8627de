/*
 * Shows a popup dialog whose content view is picked by the type in an ActivityPopupUiModel read
 * from the fragment arguments. showDialog puts the model in the arguments, attaches the close
 * callback and shows the fragment. initView builds the type view through the factory, mounts it
 * and binds the payload to it. onStart sends the view its show hook once per view lifetime, and
 * onDestroyView sends the dismiss hook and then drops the view and the callback.
 */
package ca.jalvabex.common.ui.activitypopup.dialog

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import ca.jalvabex.android.common.IntentParcelableProperty
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.presenter.EmptyPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseDialogFragment
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ui.R
import ca.jalvabex.common.ui.activitypopup.factory.ActivityPopupTypeViewFactory
import ca.jalvabex.common.ui.activitypopup.model.ActivityPopupPayload
import ca.jalvabex.common.ui.activitypopup.model.ActivityPopupUiModel
import ca.jalvabex.common.ui.activitypopup.view.ActivityPopupAuthLocalServiceView
import ca.jalvabex.common.ui.activitypopup.view.ActivityPopupAuthReviewsView
import ca.jalvabex.common.ui.activitypopup.view.ActivityPopupCouponsV2View
import ca.jalvabex.common.ui.activitypopup.view.ActivityPopupFinishOrderView
import ca.jalvabex.common.ui.activitypopup.view.ActivityPopupImageCountdownView
import ca.jalvabex.common.ui.activitypopup.view.ActivityPopupImageView
import ca.jalvabex.common.ui.activitypopup.view.ActivityPopupRestaurantListView
import ca.jalvabex.common.ui.activitypopup.view.ActivityPopupStandardView
import ca.jalvabex.common.ui.activitypopup.view.BaseActivityPopupTypeView
import ca.jalvabex.common.ui.databinding.UiActivityPopupDialogContentBinding

class ActivityPopupDialogFragment :
    KTXSupportBaseDialogFragment<UiActivityPopupDialogContentBinding, EmptyPresenter>() {

    companion object {

        /**
         * Arguments key under which showDialog stores the model and popupUiModel reads it back.
         */
        private const val PARAM_KEY_LINK_UI_MODEL = "ui_model"

        const val DIALOG_FRAGMENT_TAG = "activity_popup_dialog_fragment"

        /**
         * show dialog
         */
        fun showDialog(
            fragmentManager: FragmentManager,
            popupUiModel: ActivityPopupUiModel,
            fragmentTag: String? = null,
            closeBlock: (() -> Unit)? = null,
        ) {
            val bundle = bundleOf(
                PARAM_KEY_LINK_UI_MODEL to popupUiModel,
            )
            // The instance comes from the manager's fragmentFactory and gets its model only
            // through arguments, so the model is restored with the fragment's saved state.
            val fragment =
                fragmentManager.fragmentFactory.instantiate(
                    ClassLoader.getSystemClassLoader(),
                    ActivityPopupDialogFragment::class.java.name
                ).apply {
                    arguments = bundle
                } as ActivityPopupDialogFragment
            // The callback is set on this instance only and is not in the arguments, so an
            // instance the system recreates has closeBlock null.
            fragment.closeBlock = closeBlock
            // Allows state loss so showing does not throw after state is saved; a null fragmentTag
            // falls back to DIALOG_FRAGMENT_TAG.
            fragment.showAllowingStateLoss(
                fragmentManager,
                fragmentTag ?: DIALOG_FRAGMENT_TAG
            )
        }
    }

    private val typeViewFactory = ActivityPopupTypeViewFactory()

    /**
     * popup ui model
     */
    private val popupUiModel by IntentParcelableProperty<ActivityPopupDialogFragment, ActivityPopupUiModel>(key = PARAM_KEY_LINK_UI_MODEL)

    /**
     * call by [showDialog]
     * call back for dialog close
     */
    private var closeBlock: (() -> Unit)? = null

    /**
     * current popup type item
     */
    private var popupTypeView: BaseActivityPopupTypeView<*, *>? = null

    /**
     * is popup show called.
     */
    private var isPopupShowDispatched = false

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): UiActivityPopupDialogContentBinding {
        // attachToRoot is false because the dialog fragment attaches the root view itself.
        return UiActivityPopupDialogContentBinding.inflate(inflater, container, false)
    }

    /**
     * The popup has no presenter logic, so it uses an EmptyPresenter.
     */
    override fun createFactory() = IPresenter.Factory<EmptyPresenter> { EmptyPresenter() }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // With no model in the arguments there is nothing to render, so the dialog closes before
        // any content view is built.
        if (popupUiModel == null) {
            dismissAllowingStateLoss()
            return
        }
        // create content view
        val view = typeViewFactory.create(
            requireContext(),
            popupUiModel!!.type
        ).apply {
            // Lets the content view close the dialog itself; this path does not invoke closeBlock,
            // which only the close button calls.
            closeDialogBlock {
                dismissAllowingStateLoss()
            }

            // Gives the view the host activity on demand; it is read when called, so it can be
            // null once the fragment is detached.
            fragmentActivityBlock {
                this@ActivityPopupDialogFragment.activity
            }
        }

        viewBinding.activityPopupContentContainer.apply {
            // Clears the container first so a second initView replaces the content instead of
            // stacking it.
            this.removeAllViews()
            this.addView(view)
        }

        // bind data
        popupTypeView = view
        // popupTypeView is set before binding so that onStart and onDestroyView reach the same
        // view that was bound.
        view.bindPayload(popupUiModel!!)

        // Runs the caller's callback, then the view's close hook, and dismisses last, so both
        // hooks run while the view is still attached.
        viewBinding.activityPopupClose.onNoDoubleClickListener {
            this.closeBlock?.invoke()
            view.onDialogCloseBtnClickImpl()
            dismissAllowingStateLoss()
        }
    }


    override fun initDialogStyle() {
        super.initDialogStyle()
        // No title bar, so the window holds only the content binding.
        setStyle(STYLE_NO_TITLE, R.style.dialog)
    }

    override fun initDialogWindowAttributes(dialog: Dialog?) {
        super.initDialogWindowAttributes(dialog)

        // WRAP_CONTENT in both directions sizes the window to the popup content rather than the
        // screen.
        dialog?.window?.attributes =
            dialog?.window?.attributes?.apply {
                this.width = ViewGroup.LayoutParams.WRAP_CONTENT
                this.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        // Outside touches and back presses are both ignored, so only the close button or the
        // view's closeDialogBlock can dismiss it.
        dialog?.setCanceledOnTouchOutside(false)
        this.isCancelable = false

        dialog?.window?.apply {
            this.setGravity(Gravity.CENTER)
            // The window and decor backgrounds are both cleared so only the content's own
            // background shows around the popup.
            this.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            this.decorView.setBackgroundColor(android.graphics.Color.TRANSPARENT)
        }
    }

    override fun onStart() {
        super.onStart()

        // onStart also runs each time the host returns to the foreground; the flag ensures
        // onPopupShow fires once per created view.
        if (!isPopupShowDispatched) {
            isPopupShowDispatched = true
            popupTypeView?.onPopupShow()
        }
    }

    override fun onDestroyView() {
        // Reset so that if the view is created again, the new view also gets onPopupShow.
        isPopupShowDispatched = false
        popupTypeView?.onPopupDismiss()
        popupTypeView = null
        closeBlock = null
        super.onDestroyView()
    }

    /**
     * Each branch casts this view to the class matching the payload subtype; for example a
     * Standard payload needs the factory to have built an ActivityPopupStandardView for
     * model.type, and a mismatch throws ClassCastException.
     */
    private fun BaseActivityPopupTypeView<*, *>.bindPayload(model: ActivityPopupUiModel) {
        when (val payload = model.payload) {
            is ActivityPopupPayload.CouponsV2 -> {
                (this as ActivityPopupCouponsV2View).updateViewWithData(
                    payload.data,
                    model.meta
                )
            }

            is ActivityPopupPayload.Standard -> {
                (this as ActivityPopupStandardView).updateViewWithData(
                    payload.data,
                    model.meta
                )
            }

            is ActivityPopupPayload.Restaurant -> {
                (this as ActivityPopupRestaurantListView).updateViewWithData(
                    payload.data,
                    model.meta
                )
            }

            is ActivityPopupPayload.Image -> {
                (this as ActivityPopupImageView).updateViewWithData(
                    payload.data,
                    model.meta
                )
            }

            is ActivityPopupPayload.FinishOrder -> {
                (this as ActivityPopupFinishOrderView).updateViewWithData(
                    payload.data,
                    model.meta
                )
            }

            is ActivityPopupPayload.Authorize -> {
                (this as ActivityPopupAuthLocalServiceView).updateViewWithData(
                    payload.data,
                    model.meta
                )
            }

            is ActivityPopupPayload.RedNoteAuth -> {
                (this as ActivityPopupAuthReviewsView).updateViewWithData(
                    payload.data,
                    model.meta
                )
            }

            is ActivityPopupPayload.ImageCountdown -> {
                (this as ActivityPopupImageCountdownView).updateViewWithData(
                    payload.data,
                    model.meta
                )
            }
        }
    }

    /**
     * No data is loaded here; all content comes from the arguments in initView.
     */
    override fun initData(savedInstanceState: Bundle?) {}
}
