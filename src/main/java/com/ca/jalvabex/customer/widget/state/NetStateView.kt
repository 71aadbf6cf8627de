/*
 * Stacks full-size state pages (network error, empty, loading, and a reset page built on first
 * use) plus an optional back arrow inside one FrameLayout, and shows only the children one state
 * calls for. Pages come from StateViewFactory and are kept in a SparseArray by integer key. Each
 * state method passes a key predicate to setStateVisibility, which sets every stored child VISIBLE
 * or GONE, and then toggles the container itself. Reload taps on the error and reset pages go
 * through lambdas that read the listener fields at tap time, so listeners may be set after
 * construction.
 */
package com.ca.jalvabex.customer.widget.state

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import ca.jalvabex.common.utils.Utils
import com.ca.jalvabex.customer.R

class NetStateView : FrameLayout {
    /**
     * Read only when the error page's reload is tapped; null makes the tap do nothing.
     */
    private var reloadListener: BaseStateView.OnReloadListener? = null
    /**
     * Same for the reset page, which exists only after the first resetState call.
     */
    private var resetListener: BaseStateView.OnReloadListener? = null

    /**
     * State views by key: 0 back icon, 1 net error, 2 empty, 3 loading, 4 reset
     */
    private val viewSparseArray = SparseArray<View>()
    /**
     * Top margin in pixels, 44dp converted by Utils.dip2px unless the diff_height attribute
     * overrides it; it goes on the empty and error pages only when no back arrow is shown, and
     * always on the reset page.
     */
    private var diffHeight = 0f

    constructor(context: Context) : this(context, null)
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(attrs)
    }
    private fun initView(attrs: AttributeSet?) {
        createEmptyView()
        createNetErrorPageView()
        createLoadingView()
        var back = true
        diffHeight = Utils.dip2px(context, 44f).toFloat()
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.NetStateView)
            back = typedArray.getBoolean(R.styleable.NetStateView_back, true)
            diffHeight = typedArray.getDimension(R.styleable.NetStateView_diff_height, diffHeight)
            typedArray.recycle()
        }
        // The back arrow is added after the full-size pages, so FrameLayout draws it above the
        // error page; without an arrow, the empty and error pages are moved down by diffHeight
        // instead.
        if (back) {
            createBackView()
        } else {
            setDiffTitleHeight(viewSparseArray[2])
            setDiffTitleHeight(viewSparseArray[1])
        }
        // Starts hidden, with every child GONE and the container GONE until a state method is
        // called.
        successState()
    }

    private fun createResetView() {
        // A null factory or view leaves key 4 unset, so the next resetState tries to build it
        // again.
        val stateViewFactory = StateViewFactory.get().create(4) ?: return
        val view = stateViewFactory.create(context) ?: return
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        view.layoutParams = layoutParams
        view.setBackgroundColor(resources.getColor(R.color.common_color_FFFFFF))
        // The lambda reads resetListener when the tap happens, not when the page is built.
        stateViewFactory.setOnReloadListener { resetListener?.load() }
        addView(view)
        viewSparseArray.append(4, view)
    }

    /**
     * empty view
     */
    private fun createEmptyView() {

        // Without a view, key 2 is absent, and emptyState then hides every child while still
        // showing the container.
        val view = StateViewFactory.getEmptyView(context) ?: return
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        view.layoutParams = layoutParams
        view.setBackgroundColor(resources.getColor(R.color.common_color_FFFFFF))
        addView(view)
        viewSparseArray.append(2, view)
    }

    /**
     * net error
     */
    private fun createNetErrorPageView() {
        val ignoreNetModelAdapterFactory = StateViewFactory.get().create(1) ?: return
        val stateView = ignoreNetModelAdapterFactory.create(context) ?: return
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        stateView.layoutParams = layoutParams
        stateView.setBackgroundColor(resources.getColor(R.color.common_color_FFFFFF))
        ignoreNetModelAdapterFactory.setOnReloadListener { reloadListener?.load() }
        addView(stateView)
        viewSparseArray.append(1, stateView)
    }

    private fun createBackView() {
        val ivBack = ImageView(context)
        val layoutParams = FrameLayout.LayoutParams(
            Utils.dip2px(context, 40f),
            Utils.dip2px(context, 42f)
        )
        ivBack.setImageResource(R.mipmap.ic_arrow_left_back_en)
        ivBack.setPadding(
            Utils.dip2px(context, 11f),
            Utils.dip2px(context, 12f),
            Utils.dip2px(context, 11f),
            Utils.dip2px(context, 12f)
        )
        ivBack.layoutParams = layoutParams
        // Only an Activity context gets a back press; with any other context the tap does nothing.
        ivBack.setOnClickListener { if (context is Activity) (context as Activity).onBackPressed() }
        addView(ivBack)
        viewSparseArray.append(0, ivBack)
    }

    /**
     * loading view
     */
    private fun createLoadingView() {
        val view = StateViewFactory.getLoadingView(context) ?: return
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        view.layoutParams = layoutParams
        addView(view)
        viewSparseArray.append(3, view)
    }

    private fun setDiffTitleHeight(view: View?) {
        if (view != null) {
            // The cast holds because addView has already replaced the LinearLayout params with
            // FrameLayout params; calling this on a view before it is added would throw.
            val params = view.layoutParams as LayoutParams
            params.topMargin = diffHeight.toInt()
            view.layoutParams = params
        }
    }

    /**
     * Walks only the keys that exist, in ascending order; for example, errorState with keys 0 to 3
     * present sets 0 and 1 VISIBLE and 2 and 3 GONE.
     */
    private fun setStateVisibility(state: (Int) -> Boolean) {
        val size = viewSparseArray.size()
        (0 until size).forEach {
            val key = viewSparseArray.keyAt(it)
            val stateView = viewSparseArray[key] as View
            stateView.visibility = if (state(key)) VISIBLE else GONE
        }
    }

    fun loadingState() {
        setStateVisibility { it == 3 }
        visibility = VISIBLE
    }

    fun emptyState() {
        setStateVisibility { it == 2 }
        visibility = VISIBLE
    }

    fun errorState() {
        // The back arrow appears only together with the error page.
        setStateVisibility { it == 1 || it == 0 }
        visibility = VISIBLE
    }

    fun successState() {
        setStateVisibility { false }
        visibility = GONE
    }

    fun resetState() {
        // The reset page is built on first use and always gets the diffHeight top margin, whether
        // or not a back arrow exists.
        if (viewSparseArray[4] == null) {
            createResetView()
            setDiffTitleHeight(viewSparseArray[4])
        }
        setStateVisibility { it == 4 }
        visibility = VISIBLE
    }

    fun setOnReloadListener(listener: BaseStateView.OnReloadListener?) {
        reloadListener = listener
    }

    fun setOnResetListener(listener: BaseStateView.OnReloadListener?) {
        resetListener = listener
    }
}
