/*
 * Shows a list of app feedback options fetched by the presenter and sends the user's selected
 * entries back through it. initView styles the submit button, wires the list and click handlers.
 * initData then asks the presenter for options, which arrive through initOpinionListData. Item
 * clicks in the adapter redraw the submit button, so it is enabled only while the adapter reports
 * a selection. Submitting builds a SaveAppRateRequest from the selected items plus the linkId and
 * scene extras, and submitSuccess closes the screen.
 */
package com.ca.jalvabex.android.evaluate.view

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.ActivityAppOpinionFeedbackLayoutBinding
import ca.jalvabex.android.widgets.toolbar.CusToolBar
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseActivity
import ca.jalvabex.common.ktx.IntentStringProperty
import ca.jalvabex.common.ktx.createIntent
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ktx.showToast
import com.ca.jalvabex.android.evaluate.presenter.AppOpinionFeedbackPresenter
import com.ca.jalvabex.model.order.evaluate.AppOpinionFeedbackBean
import com.ca.jalvabex.model.order.evaluate.AppRateFeedbackRequest
import com.ca.jalvabex.model.order.evaluate.AppRateSceneType
import com.ca.jalvabex.model.order.evaluate.SaveAppRateRequest

class AppOpinionFeedbackActivity : KTXSupportBaseActivity<ActivityAppOpinionFeedbackLayoutBinding, AppOpinionFeedbackPresenter>(),
    AppOpinionFeedbackIView {

    private val opinionAdapter: AppOpinionListAdapter by lazy {
        AppOpinionListAdapter(this)
    }
    /**
     * Pill-shaped backgrounds with a 22dp corner radius, built once on first use. This one marks
     * the disabled submit state and selectedDrawable marks the enabled one.
     */
    private val unSelectedDrawable by lazy {
        shapeDrawable {
            setShape(GradientDrawable.RECTANGLE)
            setColor(ContextCompat.getColor(this@AppOpinionFeedbackActivity, R.color.common_color_A1E7E7))
            setCornerRadius(ca.jalvabex.android.common.dp2px(22F))
        }
    }
    private val selectedDrawable by lazy {
        shapeDrawable {
            setShape(GradientDrawable.RECTANGLE)
            setColor(ContextCompat.getColor(this@AppOpinionFeedbackActivity, R.color.color_13C2C2))
            setCornerRadius(ca.jalvabex.android.common.dp2px(22F))
        }
    }

    companion object {

        private const val SCENE = "scene"
        private const val LINK_ID = "linkId"

        /**
         * A null context starts nothing. When scene is omitted it defaults to the home scene type,
         * and both values travel as extras under the keys below.
         */
        fun startAct(context: Context?, linkId: String?, scene: String? = AppRateSceneType.SCENE_HOME.type) {
            context?.startActivity(Intent(context, AppOpinionFeedbackActivity::class.java).createIntent(
                LINK_ID to linkId, SCENE to scene
            ))
        }
    }

    /**
     * Reads the extra under "scene", the same key startAct writes through SCENE.
     */
    private var scene by IntentStringProperty("scene")
    private var linkId by IntentStringProperty()

    override fun initView(savedInstanceState: Bundle?) {
        window.setBackgroundDrawable(null)
        // Runs before any data arrives, so the adapter is empty and the button starts in its
        // unselected, unclickable state.
        drawSubmitBtnBackground()
        initRecyclerView()
        initClickEvent()
    }

    private fun initClickEvent() {
        mViewBinding.run {
            toolbar.setTitleClickListener(object : CusToolBar.ClickListener {

                override fun onLeftClickCallback() {
                    this@AppOpinionFeedbackActivity.finish()
                }

                override fun onRightClickCallback() {}
            })

            tvSubmit.onNoDoubleClickListener {
                supportPresenter.saveAppRate(createSaveAppRateParam())
            }
            // Set after the listener is attached so submit stays disabled until
            // drawSubmitBtnBackground sees a selection.
            tvSubmit.isClickable = false
        }
    }

    /**
     * Keeps only items whose isSelected flag is still set and maps each to its id and
     * inputContent. With nothing selected, feedback is an empty list.
     */
    private fun createSaveAppRateParam(): SaveAppRateRequest {
        val list = mutableListOf<AppRateFeedbackRequest>()
        opinionAdapter.getSelectedList().filter {
            it.isSelected
        }.forEach {
            list.add(AppRateFeedbackRequest(it.id, it.inputContent))
        }
        return SaveAppRateRequest(
            linkId = linkId,
            scene = scene,
            feedback = list
        )
    }

    override fun initData(savedInstanceState: Bundle?) {
        supportPresenter.queryOpinionList()
    }

    override fun createViewBinding() = ActivityAppOpinionFeedbackLayoutBinding.inflate(layoutInflater)

    override fun createFactory() = IPresenter.Factory<AppOpinionFeedbackPresenter> {
        AppOpinionFeedbackPresenter()
    }

    private fun initRecyclerView() {
        mViewBinding.run {
            opinionListView.layoutManager = LinearLayoutManager(opinionListView.context)
            opinionListView.adapter = opinionAdapter

            // Every item click re-evaluates the submit button against the adapter's current
            // selection.
            opinionAdapter.setOpinionItemClickBlock {
                drawSubmitBtnBackground()
            }

            // Extra bottom spacing after the last item
            opinionListView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Matches only the last item. For example, with 5 items, position 4 gives 4 +
                    // 1 == 5 and gets a 110dp bottom offset.
                    if (parent.getChildLayoutPosition(view) + 1 == opinionAdapter.itemCount) {
                        outRect.bottom = dp2px(110)
                    }
                }
            })
        }
    }

    /**
     * A null list hides both the list and the submit button. Any non-null list, even an empty one,
     * shows them, with null entries dropped before handing the list to the adapter.
     */
    override fun initOpinionListData(opinionList: List<AppOpinionFeedbackBean>?) {
        if (opinionList != null) {
            mViewBinding.run {
                tvSubmit.visibility = View.VISIBLE
                opinionListView.visibility = View.VISIBLE
            }
            opinionAdapter.setNewData(opinionList.filterNotNull().toMutableList())
        } else {
            mViewBinding.run {
                tvSubmit.visibility = View.GONE
                opinionListView.visibility = View.GONE
            }
        }
    }

    /**
     * Shows the success toast before finishing, so the message is raised while the activity is
     * still active.
     */
    override fun submitSuccess() {
        showToast(R.string.app_opinion_feed_back_submit_success)
        finish()
    }

    override fun showLoading() {
        showLoadingDialog()
    }

    override fun dismissLoading() {
        dismissLoadingDialog()
    }

    /**
     * Background and clickability both come from whether the adapter's selected list is non-empty,
     * which keeps the look and the enabled state in step.
     */
    private fun drawSubmitBtnBackground() {
        mViewBinding.run {
            tvSubmit.background = if (opinionAdapter.getSelectedList().isNotEmpty()) {
                selectedDrawable
            } else {
                unSelectedDrawable
            }
            tvSubmit.isClickable = (opinionAdapter.getSelectedList().isNotEmpty())
        }
    }
}
