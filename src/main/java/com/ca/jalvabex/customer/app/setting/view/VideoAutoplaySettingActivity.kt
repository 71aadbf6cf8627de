/*
 * Shows the video autoplay setting as a vertical list with one row per AutoplayNetWorkType value,
 * marking the row whose type is cached in VideoAutoplayCacheUtil. The cached type is read when the
 * adapter is built and again in initView, which sets up the list and its listener before initData
 * supplies the rows. Tapping a row moves the selection, redraws the list and writes the new type
 * back to the cache. The toolbar's left button closes the page.
 */
package com.ca.jalvabex.customer.app.setting.view

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.widgets.toolbar.CusToolBar
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseActivity
import com.ca.jalvabex.customer.app.setting.adapter.AutoplaySettingAdapter
import com.ca.jalvabex.customer.app.setting.adapter.OnAutoplayChangedListener
import com.ca.jalvabex.customer.app.setting.cache.VideoAutoplayCacheUtil
import com.ca.jalvabex.customer.app.setting.presenter.VideoSettingPresenter
import com.ca.jalvabex.customer.databinding.ActivityVideoAutoSettingBinding

/**
 * @Description 视频自动播放设置页面
 */
class VideoAutoplaySettingActivity :
    KTXSupportBaseActivity<ActivityVideoAutoSettingBinding, VideoSettingPresenter>(),
    VideoSettingIView, CusToolBar.ClickListener {

    /**
     * Built once from the enum values; the divider logic below measures positions against this
     * same list.
     */
    var networkTypeList = getAutoplayNetWorkTypeList()
    var adapter = AutoplaySettingAdapter(arrayListOf(), getAutoplayCache())

    override fun createViewBinding(): ActivityVideoAutoSettingBinding {
        return ActivityVideoAutoSettingBinding.inflate(layoutInflater)
    }

    override fun createFactory() = IPresenter.Factory { VideoSettingPresenter() }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.cusTitle.setTitleClickListener(this)

        mViewBinding.rlLanguageList.layoutManager = LinearLayoutManager(this)
        mViewBinding.rlLanguageList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val itemPosition = parent.getChildLayoutPosition(view)
                // Adds a one-pixel bottom gap as a divider under every row but the last; if the
                // list held three types, positions 0 and 1 would get it and position 2 would not.
                if (itemPosition + 1 < networkTypeList.size) {
                    outRect.set(0, 0, 0, 1)
                }
            }
        })
        adapter.apply {
            updateSelectedType(getAutoplayCache())
            mViewBinding.rlLanguageList.adapter = this
            setAutoplayChangedListener(object : OnAutoplayChangedListener {
                override fun onAutoplayChanged(type: Int?) {
                    // A null type is ignored. Otherwise the selection is updated before the redraw
                    // so rows bind with the new choice, then saved so the next visit starts from
                    // it.
                    type?.run {
                        adapter.updateSelectedType(this)
                        adapter.notifyDataSetChanged()
                        setAutoplayCache(this)
                    }
                }
            })
        }
    }

    /**
     * 读取缓存的自动播放网络类型
     */
    private fun getAutoplayCache(): Int =
        VideoAutoplayCacheUtil.instance.getNetworkTypeCacheData()

    /**
     * 缓存自动播放网络类型
     */
    private fun setAutoplayCache(type: Int?) {
        type?.run {
            VideoAutoplayCacheUtil.instance.setNetworkTypeCacheData(this)
        }
    }

    /**
     * 获取可用的网络类型列表
     */
    private fun getAutoplayNetWorkTypeList(): ArrayList<AutoplayNetWorkType> =
        ArrayList<AutoplayNetWorkType>(AutoplayNetWorkType.values().toList())


    override fun initData(savedInstanceState: Bundle?) {
        // Rows arrive only here, after initView has already attached the adapter and set its
        // selected type.
        adapter.setNewData(networkTypeList)
    }

    override fun onLeftClickCallback() {
        finish()
    }

    override fun onRightClickCallback() {
    }


}
