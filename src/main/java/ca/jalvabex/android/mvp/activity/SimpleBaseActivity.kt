/*
 * Activity base for screens without a presenter, filling the MVP hooks with EmptyView and
 * EmptyPresenter so subclasses only provide the binding, initView and initData.
 */
package ca.jalvabex.android.mvp.activity

import androidx.viewbinding.ViewBinding
import ca.jalvabex.android.mvp.iml.IPresenter

/**
 * 自行继承SimpleBaseActivity传占位Presenter
 */
abstract class SimpleBaseActivity<B : ViewBinding> : MVPBaseActivity<B, EmptyView, EmptyPresenter>() {

    // 空实现
    override fun getBindView(): EmptyView {
        // A new EmptyView on each call, since it holds no state.
        return EmptyView()
    }

    // 空实现
    override fun createFactory(): IPresenter.Factory<EmptyView, EmptyPresenter> {
        // The factory makes a new EmptyPresenter on every create call.
        return object : IPresenter.Factory<EmptyView, EmptyPresenter> {
            override fun create(): EmptyPresenter {
                return EmptyPresenter()
            }
        }
    }
}
