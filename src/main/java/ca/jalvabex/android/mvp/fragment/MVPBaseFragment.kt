/*
 * Base fragment that inflates a view binding supplied by the subclass in onCreateView, then runs
 * initView and initData once the view exists. The presenter is built lazily through
 * PresenterDelegate from createFactory and getBindView, with this fragment as its lifecycle owner,
 * and onDestroy detaches its view.
 */
package ca.jalvabex.android.mvp.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import ca.jalvabex.android.mvp.iml.IPresenter
import ca.jalvabex.android.mvp.iml.IView
import ca.jalvabex.android.mvp.iml.LifecycleOwnerDelegate
import ca.jalvabex.android.mvp.presenter.PresenterDelegate

abstract class MVPBaseFragment<B : ViewBinding, V : IView, P : IPresenter<V>> : Fragment() {

    /**
     * This reads the container field, so it must only be built after onCreateView stores the
     * container; later accesses return the same binding.
     */
    private val mViewBinding by lazy {
        createViewBinding(
            layoutInflater,
            container
        )
    }

    // 以下是Presenter相关
    private val mPresenter by lazy { createPresenterDelegate().getPresenter() }

    private var container: ViewGroup? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must run before the binding access below, which reads this field.
        this.container = container
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view, savedInstanceState)
        initData(savedInstanceState)
    }

    /**
     * 供子类外部实现初始化统一数据使用
     */
    fun getSupportPresenter(): P = mPresenter

    fun getViewBinding(): B = mViewBinding

    abstract fun getBindView(): V

    // region Presenter相关处理
    protected abstract fun createFactory(): IPresenter.Factory<V, P>

    protected abstract fun initView(view: View, savedInstanceState: Bundle?)

    protected abstract fun initData(savedInstanceState: Bundle?)

    abstract fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): B

    /**
     * Runs only when getSupportPresenter or onDestroy first reads mPresenter.
     */
    private fun createPresenterDelegate(): PresenterDelegate<V, P> {
        val factory = createFactory()
        return PresenterDelegate.create(factory, getBindView(), getLifecycleOwnDelegate())
    }

    private fun getLifecycleOwnDelegate(): LifecycleOwnerDelegate {
        return object : LifecycleOwnerDelegate {
            override fun getLifecycleOwner(): LifecycleOwner {
                return this@MVPBaseFragment
            }
        }
    }

    // 用户生命周期结束的处理
    private fun destroyPresenter() {
        // If nothing read the presenter before, this read first creates it through the factory and
        // then detaches it.
        mPresenter?.detachView()
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyPresenter()
    }
    // endregion Presenter 相关处理
}
