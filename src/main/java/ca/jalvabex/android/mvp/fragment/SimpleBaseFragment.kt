/*
 * Fragment base for screens without a presenter, supplying EmptyView and EmptyPresenter so
 * subclasses only provide the binding, initView and initData.
 */
package ca.jalvabex.android.mvp.fragment

import androidx.viewbinding.ViewBinding
import ca.jalvabex.android.mvp.activity.EmptyPresenter
import ca.jalvabex.android.mvp.activity.EmptyView
import ca.jalvabex.android.mvp.iml.IPresenter

abstract class SimpleBaseFragment<B : ViewBinding> : MVPBaseFragment<B, EmptyView, EmptyPresenter>() {

    // 空实现
    override fun getBindView(): EmptyView {
        // A new EmptyView on each call, since it holds no state.
        return EmptyView()
    }

    // 空实现
    override fun createFactory(): IPresenter.Factory<EmptyView, EmptyPresenter> {
        return object : IPresenter.Factory<EmptyView, EmptyPresenter> {
            override fun create(): EmptyPresenter {
                return EmptyPresenter()
            }
        }
    }

}
