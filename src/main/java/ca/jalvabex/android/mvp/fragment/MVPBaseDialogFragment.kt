/*
 * Base dialog fragment that inflates a view binding supplied by the subclass in onCreateView, then
 * runs initView and initData once the view exists. The presenter is built lazily through
 * PresenterDelegate from createFactory and getBindView, with this fragment as its lifecycle owner,
 * and its view is detached in onDestroy. Besides the guarded show, showAllowingStateLoss adds the
 * dialog with a commit that tolerates state loss, after setting DialogFragment's own shown flags
 * by reflection.
 */
package ca.jalvabex.android.mvp.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import ca.jalvabex.android.mvp.iml.IPresenter
import ca.jalvabex.android.mvp.iml.IView
import ca.jalvabex.android.mvp.iml.LifecycleOwnerDelegate
import ca.jalvabex.android.mvp.presenter.PresenterDelegate

abstract class MVPBaseDialogFragment<B : ViewBinding, V : IView, P : IPresenter<V>> : DialogFragment() {

    /**
     * This reads the container field, so onCreateView must store the container before the first
     * access; later accesses return the same binding.
     */
    private val mViewBinding by lazy {
        createViewBinding(
            layoutInflater,
            container
        )
    }

    // 以下是Presenter相关
    private val mPresenter by lazy { createPresenterDelegate().getPresenter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs right after super.onCreate, so a style set here is in place before the dialog is
        // created.
        initDialogStyle()
    }

    // 子类可进行DialogFragment的style配置
    protected open fun initDialogStyle() {}


    private var container: ViewGroup? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must come before the binding access below, which reads this field.
        this.container = container
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view, savedInstanceState)
        initData(savedInstanceState)
    }

    fun getViewBinding(): B = mViewBinding

    /**
     * 供子类外部实现初始化统一数据使用
     */
    fun getSupportPresenter(): P = mPresenter

    abstract fun getBindView(): V

    // region Presenter相关处理
    protected abstract fun createFactory(): IPresenter.Factory<V, P>

    protected abstract fun initView(view: View, savedInstanceState: Bundle?)

    protected abstract fun initData(savedInstanceState: Bundle?)

    abstract fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): B

    private fun createPresenterDelegate(): PresenterDelegate<V, P> {
        val factory = createFactory()
        return PresenterDelegate.create(factory, getBindView(), getLifecycleOwnDelegate())
    }

    private fun getLifecycleOwnDelegate(): LifecycleOwnerDelegate {
        return object : LifecycleOwnerDelegate {
            override fun getLifecycleOwner(): LifecycleOwner {
                return this@MVPBaseDialogFragment
            }
        }
    }

    /**
     * Unlike showAllowingStateLoss, this drops the request silently, so callers get no sign that
     * the dialog did not appear.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        // FragmentManager已保存状态或已销毁时不再显示
        if (manager.isStateSaved || manager.isDestroyed) return
        super.show(manager, tag)
    }

    /**
     * 通过反射修改mDismissed、mShownByMe属性，
     * 再以commitAllowingStateLoss方式添加，替代show
     */
    fun showAllowingStateLoss(manager: FragmentManager, tag: String?) {
        // These are the flags that DialogFragment.show sets before committing, so the dialog
        // counts as shown by this fragment and dismiss handling treats it that way.
        setBooleanFiled("mDismissed", false)
        setBooleanFiled("mShownByMe", true)
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    /**
     * The field is looked up on DialogFragment itself rather than on the subclass, because it is
     * declared there. Any failure is printed and ignored, so the add and commit still go ahead.
     */
    private fun setBooleanFiled(fieldName: String, value: Boolean) {
        try {
            val field = DialogFragment::class.java.getDeclaredField(fieldName)
            field.isAccessible = true
            field.setBoolean(this, value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 用户生命周期结束的处理
    private fun destroyPresenter() {
        mPresenter?.detachView()
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyPresenter()
    }
    // endregion Presenter 相关处理
}
