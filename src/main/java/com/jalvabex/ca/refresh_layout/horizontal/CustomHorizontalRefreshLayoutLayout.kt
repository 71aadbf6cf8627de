/*
 * Adds horizontal pull-to-load-more to a single child view. After inflation, the child is wrapped
 * with SmartSwipeRefresh in behind mode, with refresh disabled and a HorizontalLoadMoreFooter as
 * the footer. Load-more events go to the callback given to bindLoadMoreCallback, and the caller
 * ends the load with loadComplete.
 */
package com.jalvabex.ca.refresh_layout.horizontal

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.billy.android.swipe.SmartSwipeRefresh
import com.jalvabex.ca.refresh_layout.databinding.HorzontalLoadMoreLayoutBinding

// 水平方向刷新
class CustomHorizontalRefreshLayoutLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr, defStyleRes) {
    private var viewBinding =
        HorzontalLoadMoreLayoutBinding.inflate(LayoutInflater.from(context), this)
    private var loadMoreCallback: ((SmartSwipeRefresh) -> Unit)? = null
    /**
     * Stays null until onFinishInflate wraps a child; until then the footer and completion calls
     * do nothing.
     */
    private var ssr: SmartSwipeRefresh? = null

    fun setLoadMoreFooter(footer: SmartSwipeRefresh.SmartSwipeRefreshFooter) {
        ssr?: return
            ssr?.setFooter(footer)
    }

    fun bindLoadMoreCallback(onLoadMoreCallback: ((SmartSwipeRefresh) -> Unit)?=null) {
        loadMoreCallback = onLoadMoreCallback
    }

    fun loadComplete() {
        ssr?.finished(true)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // With more than one child, it only logs, so ssr stays null and no load-more event is ever
        // raised.
        if (super.getChildCount()> 1) {
            Log.v("refresh_layout", "最多只支持1个子View")
            return
        }
        // With no child, getChildAt returns null and nothing is wrapped.
        super.getChildAt(0)?.let {
            ssr = SmartSwipeRefresh
                .behindMode(it, true) // 内容页全程跟随移动
                .disableRefresh() // 关闭顶部刷新
                .setFooter(
                    HorizontalLoadMoreFooter(
                        context
                    )
                ) // 底部
            ssr?.setDataLoader(object : SmartSwipeRefresh.SmartSwipeRefreshDataLoader {
                // Left empty because refresh is disabled above.
                override fun onRefresh(ssr: SmartSwipeRefresh) {

                }

                // Passes the SmartSwipeRefresh on, so the callback can also finish the load
                // itself.
                override fun onLoadMore(ssr: SmartSwipeRefresh) {
                   loadMoreCallback?.invoke(ssr)
                }
            })
        }
    }
}
