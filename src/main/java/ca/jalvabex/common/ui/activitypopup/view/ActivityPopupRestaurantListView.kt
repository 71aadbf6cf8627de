/*
 * Shows a popup that holds a vertical list of restaurants. It reports the popup's display and each
 * restaurant tap to ActivityPopupGioTracker under the RESTAURANT type, with id and kind read from
 * meta. initViews connects the list to one adapter kept for the view's life, and initData replaces
 * that adapter's items.
 */
package ca.jalvabex.common.ui.activitypopup.view

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager

import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ui.activitypopup.model.ActivityPopupType
import ca.jalvabex.common.ui.activitypopup.parser.ActivityPopupRestaurantData
import ca.jalvabex.common.ui.activitypopup.track.ActivityPopupGioTracker
import ca.jalvabex.common.ui.databinding.UiActivityPopupRestaurantViewBinding

/**
 * Description: 餐厅列表类型的活动弹框
 */
class ActivityPopupRestaurantListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ActivityPopupShareView<UiActivityPopupRestaurantViewBinding, ActivityPopupRestaurantData>(
    context,
    attrs,
    defStyleAttr
) {

    /**
     * Built once with the view; each initData call refills it instead of swapping it.
     */
    private val restaurantsAdapter = RestaurantsAdapter()

    override fun createViewBinding(): UiActivityPopupRestaurantViewBinding =
        UiActivityPopupRestaurantViewBinding.inflate(context.getInflater(), this)

    override fun initViews() {
        viewBinding.activityPopupRestaurantList.layoutManager = LinearLayoutManager(context)
        viewBinding.activityPopupRestaurantList.adapter = restaurantsAdapter
        // A tapped restaurant reports the click with its link, then opens that link.
        restaurantsAdapter.setOnItemClickListener { link ->
            ActivityPopupGioTracker.reportPopupClick(meta?.id, meta?.kind, ActivityPopupType.RESTAURANT.value, link)
            skipToLink(link)
        }
    }

    override fun initData(data: ActivityPopupRestaurantData?) {
        // A null payload changes nothing and sends no view report.
        data ?: return
        // A missing restaurant list shows an empty list instead of the previous entries.
        restaurantsAdapter.setNewData(data.restaurants ?: emptyList())
        // Sent after the list is filled, once for each non-null initData call.
        ActivityPopupGioTracker.reportPopupView(meta?.id, meta?.kind, ActivityPopupType.RESTAURANT.value)
    }
}
