/*
 * Shows the subscription-cancel reasons passed in through the launching intent, lets the user pick
 * one, and returns that pick to the caller as an activity result. Callers launch it through the
 * companion startActivity with an ActivityResultLauncher, which packs the list under a private
 * extra key. initData reads the list back and feeds the adapter, and continueToClose puts the
 * adapter's selected item into a CloseReasonResult under KEY_CLOSE_REASON_RESULT. Leaving by the
 * toolbar's left button or the keep-VIP button finishes without setting a result.
 */
package com.ca.jalvabex.android.vip.manager.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.login.R
import ca.jalvabex.android.login.databinding.VipManagerCloseSubscribeReasonActivityLayoutBinding
import ca.jalvabex.android.widgets.toolbar.CusToolBar
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseActivity
import ca.jalvabex.common.ktx.createIntent
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.android.vip.manager.presenter.VipCloseReasonPresenter
import com.ca.jalvabex.model.vip.CloseReasonResult
import com.ca.jalvabex.model.vip.VipCancelSubscribeReasonData

class VipSubscribeCancelReasonActivity :
    KTXSupportBaseActivity<VipManagerCloseSubscribeReasonActivityLayoutBinding, VipCloseReasonPresenter>() {
    override fun createViewBinding(): VipManagerCloseSubscribeReasonActivityLayoutBinding {
        return VipManagerCloseSubscribeReasonActivityLayoutBinding.inflate(layoutInflater)
    }

    override fun createFactory(): IPresenter.Factory<VipCloseReasonPresenter> {
        return IPresenter.Factory {
            VipCloseReasonPresenter()
        }
    }

    /**
     * Created with the activity, so the listener set in initView and the items set in initData act
     * on the same adapter instance.
     */
    private val closeReasonAdapter = CloseReasonAdapter()

    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.run {
            cusTitle.setTitleClickListener(object : CusToolBar.ClickListener {
                override fun onLeftClickCallback() {
                    finish()
                }

                override fun onRightClickCallback() {
                }

            })
            // Pill-shaped button with 30dp corners and a left-to-right linear gradient between the
            // two listed colors.
            tvContinueToUseVip.background = shapeDrawable {
                val context = this@VipSubscribeCancelReasonActivity
                cornerRadius = dp2px(30f)
                orientation = GradientDrawable.Orientation.LEFT_RIGHT
                gradientType = GradientDrawable.LINEAR_GRADIENT
                colors = intArrayOf(
                    context.getCompatColor(R.color.common_color_F6BE7C),
                    context.getCompatColor(R.color.common_color_C07F3B)
                )
                shape = GradientDrawable.RECTANGLE
            }
            tvContinueToUseVip.onNoDoubleClickListener {
                finish()
            }
            tvContinueToCloseSubscribe.onNoDoubleClickListener {
                continueToClose()
            }
            rvReasonList.run {
                layoutManager = LinearLayoutManager(this@VipSubscribeCancelReasonActivity)
                addItemDecoration(DividerItemDecoration(this@VipSubscribeCancelReasonActivity, DividerItemDecoration.VERTICAL).apply {
                    setDrawable(shapeDrawable {
                        // The divider height is 0.4dp rounded down to whole pixels and floored at
                        // 1 so it never disappears: at density 1.0, 0.4 becomes 0 and is raised to
                        // 1; at density 3.0, 1.2 becomes 1.
                        setSize(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(0.4f).toInt().coerceAtLeast(1))
                        color = rvReasonList.context.getCompatColor(R.color.common_color_C8C8C8)
                    })
                })

                // A tap on any item's child makes the close button clickable and changes its text
                // color. The tapped position is ignored here, and the chosen item is read later
                // through getSelectedData.
                closeReasonAdapter.setOnItemChildClickListener(
                    object : CloseReasonAdapter.OnItemChildClickListener {
                        override fun onItemChildClick(position: Int) {
                            tvContinueToCloseSubscribe.isClickable = true
                            tvContinueToCloseSubscribe.setTextColor(
                                getCompatColor(
                                    R.color.common_color_999999
                                )
                            )
                        }

                    })
                adapter = closeReasonAdapter
            }
            llCancelReasonLayout.background = shapeDrawable {
                cornerRadius = dp2px(10F)
                color = this@VipSubscribeCancelReasonActivity.getCompatColor(R.color.common_color_FFFFFF)
            }

        }
    }

    /**
     * Android 13 (TIRAMISU) and later use the typed getParcelableArrayListExtra overload, and
     * older versions use the untyped one. Both return null when the extra is absent.
     */
    private fun getCloseReasonsList(): List<VipCancelSubscribeReasonData>? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableArrayListExtra(
                DATA_CLOSE_REASONS,
                VipCancelSubscribeReasonData::class.java
            )
        } else {
            intent.getParcelableArrayListExtra(DATA_CLOSE_REASONS)
        }

    override fun initData(savedInstanceState: Bundle?) {
        // With no list extra, setNewData is never called and the adapter keeps whatever data it
        // started with.
        getCloseReasonsList()?.let {
            closeReasonAdapter.setNewData(it.toMutableList())
        }
    }

    /**
     * 将选中原因的type和内容作为结果返回
     */
    private fun continueToClose() {
        // Nothing happens when no reason is selected, so the activity stays open. A null type is
        // sent as an empty string, and reasonContent is passed as it is.
        closeReasonAdapter.getSelectedData()?.let { data ->
            setResult(Activity.RESULT_OK,Intent().apply {
                putExtra(KEY_CLOSE_REASON_RESULT,
                    CloseReasonResult(data.type ?: "",data.reasonContent))
            })
            finish()
        }
    }

    companion object {
        private const val DATA_CLOSE_REASONS = "data_close_reasons"
        const val KEY_CLOSE_REASON_RESULT = "key_close_reason_result"

        /**
         * The launcher must be registered by the caller so that the result set in continueToClose
         * reaches it. The list travels under DATA_CLOSE_REASONS, which getCloseReasonsList reads
         * back.
         */
        fun startActivity(
            launcher: ActivityResultLauncher<Intent>,
            context: Context,
            closeReasons: List<VipCancelSubscribeReasonData>
        ) {
            launcher.launch(
                Intent(context, VipSubscribeCancelReasonActivity::class.java).createIntent(
                    DATA_CLOSE_REASONS to closeReasons
                )
            )
        }
    }
}
