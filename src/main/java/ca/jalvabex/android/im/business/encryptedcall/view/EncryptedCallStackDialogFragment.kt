/*
 * Provides a base for fixed-size, centred, non-cancelable dialog fragments that each own a
 * presenter and a view binding. A caller shows the dialog with showIfNotExist, which packs the
 * entity and country codes into the arguments and adds the fragment without a state-loss check.
 * The lifecycle then runs initDialogStyle in onCreate and builds the binding in onCreateView. In
 * onViewCreated it creates the presenter and gives it this view, then calls initView and initData.
 * onStart sizes and styles the dialog window.
 */
package ca.jalvabex.android.im.business.encryptedcall.view

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.IdRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import ca.jalvabex.android.common.IntentParcelableArrayListProperty
import ca.jalvabex.android.common.IntentParcelableProperty
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.im.api.model.PersonRoleEnum
import ca.jalvabex.android.im.business.config.BusinessOptions
import ca.jalvabex.android.im.business.encryptedcall.model.CountryCodeItemModel
import ca.jalvabex.android.im.business.encryptedcall.model.EncryptedMobileDialogEntity
import ca.jalvabex.android.im.business.encryptedcall.presenter.BasePresenter
import ca.jalvabex.android.im.business.encryptedcall.presenter.IPresenter
import ca.jalvabex.android.im.business.encryptedcall.presenter.IView

/**
 * P is bound to V, so the presenter's mView can hold this fragment once the subclass implements V.
 */
abstract class EncryptedCallStackDialogFragment<VB: ViewBinding, V: IView, P: BasePresenter<V>> : DialogFragment() {

    lateinit var mViewBinding: VB
    val supportPresenter: P get() = mPresenter
    val viewBinding: VB get() = mViewBinding
    /**
     * This is evaluated once per fragment instance, on first read, from the global BusinessOptions
     * role.
     */
    val isCustomerClient: Boolean by lazy {
        BusinessOptions.personRoleEnum == PersonRoleEnum.CUSTOMER
    }
    /**
     * Both properties are read through delegates keyed by the same constants that showIfNotExist
     * writes into the arguments.
     */
    val mobileEntity: EncryptedMobileDialogEntity? by IntentParcelableProperty(KEY_INTENT_DATA)
    val countryCodeList: ArrayList<CountryCodeItemModel>? by IntentParcelableArrayListProperty(KEY_COUNTRY_CODE_LIST)
    lateinit var mPresenter: P
    abstract val fragmentTag: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDialogStyle()
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so the window size and flags are reapplied each time the
        // fragment starts.
        initDialogWindowAttributes(dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflateView(inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is created before initView and initData, so the click handlers and
        // initData in subclasses can use supportPresenter.
        initPresenter()
        initView(getView(), savedInstanceState)
        initData(savedInstanceState)
    }

    protected fun initDialogStyle() {}

    protected abstract fun initView(view: View?, savedInstanceState: Bundle?)
    protected abstract fun initData(savedInstanceState: Bundle?)
    protected abstract fun createFactory(): IPresenter.Factory<P>
    abstract fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    fun showIfNotExist(fragmentManager: FragmentManager,
                       data: EncryptedMobileDialogEntity,
                       countryCodeList: List<CountryCodeItemModel>?) {
        // A second call while a fragment with the same tag is in the manager is ignored. Because
        // subclasses return a fixed tag, at most one instance of each is shown.
        if (fragmentManager.findFragmentByTag(fragmentTag) != null) return
        val bundle = Bundle()
        bundle.putParcelable(KEY_INTENT_DATA, data)
        // The list is copied into a new ArrayList. A null input is stored as an empty list.
        bundle.putParcelableArrayList(KEY_COUNTRY_CODE_LIST, arrayListOf(*(countryCodeList ?: arrayListOf()).toTypedArray()))
        // The arguments are attached before the add transaction, so they are in place when the
        // lifecycle reads mobileEntity in initData.
        arguments = bundle
        showAllowingStateLoss(fragmentManager,fragmentTag)
    }

    private fun inflateView(inflater: LayoutInflater, container: ViewGroup?): View {
        //create ViewBinding
        mViewBinding = createViewBinding(inflater, container)
        return mViewBinding.root
    }

    fun initDialogWindowAttributes(dialog: Dialog?) {

        // The width is fixed at 300.dp2px() and the height wraps the content.
        val dialogWidth = 300.dp2px()
        val layoutParams: WindowManager.LayoutParams? = dialog?.window?.attributes
        layoutParams?.width = dialogWidth
        layoutParams?.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog?.window?.attributes = layoutParams

        // change default DialogFragment style
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        dialog?.window?.statusBarColor = Color.TRANSPARENT
        dialog?.window?.setGravity(Gravity.CENTER)
        // Touches outside the dialog and the back key do not close it, so it closes only through
        // code such as the subclass buttons.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
    }

    @Deprecated(message = "use {@link show(FragmentManager manager, String tag)} display DialogFragment\n" +
                "      {@link showAllowingStateLoss(@NonNull FragmentManager manager, @Nullable String tag)} instead of")
    override fun show(manager: FragmentManager, tag: String?) {
        // When state is already saved or the manager is destroyed, nothing is shown, which avoids
        // a commit that would throw IllegalStateException.
        if(!manager.isStateSaved && !manager.isDestroyed) {
            super.show(manager, tag)
        }
    }

    fun showAllowingStateLoss(manager: FragmentManager, tag: String?) {
        // The reflection calls set the two private DialogFragment flags that show() sets
        // internally, then commitAllowingStateLoss commits even after state is saved.
        setBooleanFiled("mDismissed",false)
        setBooleanFiled("mShownByMe",true)
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    /**
     * This overload does the same as the one above, but adds the fragment into the container with
     * the id layoutResId.
     */
    fun showAllowingStateLoss(manager: FragmentManager, @IdRes layoutResId: Int, tag: String?) {
        setBooleanFiled("mDismissed",false)
        setBooleanFiled("mShownByMe",true)
        val ft = manager.beginTransaction()
        ft.add(layoutResId, this, tag)
        ft.commitAllowingStateLoss()
    }

    /**
     * 对源码进行扩展
     * 通过反射，修改dialogFragment中的mDismissed和mShownByMe字段
     */
    private fun setBooleanFiled(
        fieldName: String,
        filedValue: Boolean
    ) {
        try {
            // The field is looked up on DialogFragment itself, because getDeclaredField does not
            // search subclasses or superclasses. If the field is missing or inaccessible, the
            // exception is printed and the caller still commits the transaction.
            val declaredField = DialogFragment::class.java.getDeclaredField(fieldName)
            declaredField.isAccessible = true
            declaredField.setBoolean(this, filedValue)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initPresenter() {
        mPresenter = createFactory().create()
        // The cast is unchecked at runtime, so each subclass must implement V, as
        // EncryptedCallPromptDialogFragment implements EncryptedCallPromptContact.View.
        supportPresenter.mView = this as V
    }

    companion object {
        const val TAG = "EncryptedCallStackDialogFragment"
        /**
         * These argument keys are shared between showIfNotExist and the mobileEntity and
         * countryCodeList delegates.
         */
        const val KEY_INTENT_DATA = "KEY_INTENT_DATA"
        const val KEY_COUNTRY_CODE_LIST = "KEY_COUNTRY_CODE_LIST"
    }
}
