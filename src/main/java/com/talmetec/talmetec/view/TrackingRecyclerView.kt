/*
 * A RecyclerView that collects Impression objects from the rows currently shown on screen. It gets
 * a Repository injected through the application component when it is built. It scans the visible
 * positions of its LinearLayoutManager and keeps only holders whose item view meets the configured
 * minimum visibility. It attaches the given parent to each impression it keeps.
 */
package com.talmetec.talmetec.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.talmetec.adapter.BaseRecyclerViewHolder
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.di.Repository
import com.talmetec.talmetec.managers.impression.Impression
import com.talmetec.talmetec.util.AppUtils
import javax.inject.Inject

class TrackingRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RecyclerView(context, attrs, defStyleAttr) {
    companion object
    @Inject lateinit var repository: Repository

    init {
        // Injection runs during construction, so repository is set before
        // collectVisibleImpressions can use it.
        TalmetecApplication.getInstance().appComponent.inject(this)
    }

    fun collectVisibleImpressions(parent: Impression?): List<Impression> {
        // Tracking can be switched off by config, and layouts other than LinearLayoutManager are
        // not scanned.
        if(repository.appConfig?.isShouldDisableImpressionTracking == true) return emptyList()
        if (layoutManager !is LinearLayoutManager) return emptyList()
        val lm = layoutManager as LinearLayoutManager
        val firstVisible = lm.findFirstVisibleItemPosition()
        val lastVisible = lm.findLastVisibleItemPosition()
        // NO_POSITION means nothing is laid out, so an empty list is returned.
        if (firstVisible == RecyclerView.NO_POSITION || lastVisible == RecyclerView.NO_POSITION || lastVisible < firstVisible) return emptyList()

        // 记录配置的最小可见比例
        val minVisibleFraction = repository.appConfig?.impressionMinimumVisibilityFraction ?: 0.8f

        val retList = mutableListOf<Impression>()
        for (i in firstVisible..lastVisible) {
            val vh = findViewHolderForLayoutPosition(i)
            // Null holders, or holders of other types, fail the is check and are skipped.
            if (vh is BaseRecyclerViewHolder && AppUtils.getVisibleFraction(vh.itemView) >= minVisibleFraction) {
                vh.getImpression()?.let {
                    // Holders that return a null impression add nothing, and parent is attached
                    // only when it is non-null.
                    parent?.let { parentImpression -> it.setParent(parentImpression) }
                    retList.add(it)
                }
            }
        }

        return retList
    }
}
