package ca.jalvabex.android.im.compat.viewholders

import android.view.View

import androidx.viewbinding.ViewBinding

import ca.jalvabex.android.im.business.session.module.ModuleProxy
import ca.jalvabex.android.im.business.session.viewholder.MsgViewHolderBase
import ca.jalvabex.android.im.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import ca.jalvabex.android.im.compat.attachment.AttachmentData

/**
 * Base message view holder that wraps the content container's first child in a ViewBinding and
 * fills it from typed attachment data. inflateContentView creates the binding and calls initView
 * once. bindContentView then fetches the data and calls initData, and it does nothing when either
 * the data or the binding is null.
 */
abstract class MsgViewHolderKtx<D : AttachmentData, VB : ViewBinding>(
    adapter: BaseMultiItemFetchLoadAdapter<*, *>,
) : MsgViewHolderBase(adapter) {


    protected var binding: VB? = null

    override fun inflateContentView() {
        // Assumes the inflated content layout is the container's first child. A null binding here
        // makes every later bindContentView a no-op.
        binding = createViewBinding(contentContainer.getChildAt(0))
        binding?.apply {
            initView(this)
        }
    }

    override fun bindContentView() {
        val data = getAttachmentData() ?: return
        binding?.let {
            initData(it, data)
        }
    }

    protected open fun initView(viewBinding: VB) {

    }


    protected abstract fun getAttachmentData(): D?

    protected abstract fun initData(viewBinding: VB, data: D)

    protected abstract fun createViewBinding(view: View): VB?


    protected fun getModuleProxy(): ModuleProxy? {
        // Returns null when the context does not implement ModuleProxy.
        return if (context is ModuleProxy) context as ModuleProxy else null
    }
}
