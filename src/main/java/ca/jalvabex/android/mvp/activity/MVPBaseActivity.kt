/*
 * Base activity that builds a view binding supplied by the subclass, sets its root as the content
 * view in onCreate, then calls initView and then initData. The presenter comes lazily from the
 * subclass factory through PresenterDelegate. It is given the view from getBindView and this
 * activity as its lifecycle owner, and onDestroy detaches its view.
 */
package ca.jalvabex.android.mvp.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import ca.jalvabex.android.mvp.iml.IPresenter
import ca.jalvabex.android.mvp.iml.IView
import ca.jalvabex.android.mvp.iml.LifecycleOwnerDelegate
import ca.jalvabex.android.mvp.presenter.PresenterDelegate

/**
 * MVP + ViewBinding 实现的BaseActivity
 *
 * 以方便在复杂 类MVP 的情景中通过嵌入 Presenter 来实现数据与视图分离
 * 内部实现持有ViewBinding对象，在onCreate方法中设置为Activity的内容视图
 */
abstract class MVPBaseActivity<B : ViewBinding, V : IView, P : IPresenter<V>> : AppCompatActivity() {

    /**
     * Built once, on first read, which normally happens in createContentView during onCreate.
     */
    private val mViewBinding by lazy { createViewBinding() }

    // 以下是Presenter相关
    private val mPresenter by lazy { createPresenterDelegate().getPresenter() }

    // 创建ViewBinding对象
    abstract fun createViewBinding(): B

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Returning false leaves the activity without a content view and skips both initView and
        // initData.
        if (!preAttachContent()) return
        setContentView(createContentView())
        initView(savedInstanceState)
        initData(savedInstanceState)
    }

    private fun createContentView(): View = mViewBinding.root

    val viewBinding: B get() = mViewBinding

    /**
     * 供子类外部实现初始化统一数据使用
     */
    val supportPresenter: P get() = mPresenter

    protected open fun preAttachContent(): Boolean = true

    /**
     * Init subviews
     */
    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * Init data
     */
    abstract fun initData(savedInstanceState: Bundle?)

    // region Presenter相关处理
    abstract fun getBindView(): V

    protected abstract fun createFactory(): IPresenter.Factory<V, P>

    /**
     * createFactory and getBindView run only when supportPresenter or onDestroy first reads
     * mPresenter.
     */
    private fun createPresenterDelegate(): PresenterDelegate<V, P> {
        val factory = createFactory()
        return PresenterDelegate.create(factory, getBindView(), getLifecycleOwnDelegate())
    }

    private fun getLifecycleOwnDelegate(): LifecycleOwnerDelegate {
        return object : LifecycleOwnerDelegate {
            override fun getLifecycleOwner(): LifecycleOwner {
                return this@MVPBaseActivity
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
