/*
 * Fills one review row in a multi-item list adapter. onCreate inflates the row binding into a
 * holder, and onBind takes the review data from the view-type item and runs seven independent init
 * steps: author and rating, text, translate toggle, restaurant reply, recommended goods, photos
 * and the helpful button. Clicks go to an optional listener and are dropped while none is set.
 * isVipOpen is read when a tag is clicked, so changing it also affects rows already bound. The
 * reply step stores its overflow result in the review bean, so later binds of the same review skip
 * measuring.
 */
package com.ca.jalvabex.android.restaurant.evaluate.en.adapter.provider

import android.content.Context
import android.text.Spannable
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.restaurant.R
import ca.jalvabex.android.restaurant.databinding.RestaurantEvaluateNormalEvaluateItemLayoutBinding
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.utils.Utils
import com.ca.jalvabex.android.restaurant.evaluate.common.RestaurantEvaluateInfoCardListener
import com.ca.jalvabex.android.restaurant.evaluate.common.adapter.OptionsTagAdapter
import com.ca.jalvabex.android.restaurant.evaluate.en.views.EnRestaurantEvaluateRecommendGoodsListener
import com.ca.jalvabex.domain.providers.FeatureUserProvider
import com.ca.jalvabex.domain.restaurant.ktx.assembleHighLightContent
import com.ca.jalvabex.model.restaurant.evaluate.RestaurantEvaluateBean
import com.ca.jalvabex.model.restaurant.evaluate.RestaurantEvaluateViewTypeBean
import com.ca.jalvabex.spi.ServiceRegistry
import com.chad.library.adapter4.BaseMultiItemAdapter

/**
 * Holds no per-row state; everything a row shows comes from the bean passed to onBind, apart from
 * the shared listener and VIP flag.
 */
class EnRestaurantEvaluateNormalEvaluateItemVHAdapterListener :
    BaseMultiItemAdapter.OnMultiItemAdapterListener<RestaurantEvaluateViewTypeBean, EnRestaurantEvaluateNormalEvaluateItemVH> {


    /**
     * Every forwarding call goes through a safe call, so clicks are ignored until a listener is
     * set.
     */
    private var listener: EnRestaurantEvaluateNormalEvaluateItemListener? = null
    /**
     * Starts as true, so member navigation is allowed until setIsVipOpen(false) is called.
     */
    private var isVipOpen = true

    override fun onBind(
        holder: EnRestaurantEvaluateNormalEvaluateItemVH,
        position: Int,
        item: RestaurantEvaluateViewTypeBean?
    ) {
        // A null item or null data returns without touching any view, so the holder keeps what it
        // showed before.
        item?.data?.let {
            initUserAndStar(holder, it)
            initDescView(holder, it)
            initTranslationBtn(holder, it)
            initRestaurantReplay(holder, it)
            initRecommendGoodsView(holder, it)
            initGoodPhotosView(holder, it)
            initHelpfulView(holder, it)
        }
    }


    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): EnRestaurantEvaluateNormalEvaluateItemVH {
        // attachToParent is false because the RecyclerView adds the holder's view itself.
        val bind = RestaurantEvaluateNormalEvaluateItemLayoutBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return EnRestaurantEvaluateNormalEvaluateItemVH(bind)
    }


    /**
     * Only the flag changes; bound rows are not redrawn, but their tag click handlers read the new
     * value on the next tap.
     */
    fun setIsVipOpen(isVipOpen: Boolean) {
        this.isVipOpen = isVipOpen
    }

    fun setEnRestaurantEvaluateNormalEvaluateItemListener(listener: EnRestaurantEvaluateNormalEvaluateItemListener) {
        this.listener = listener
    }

    private fun initUserAndStar(
        holder: EnRestaurantEvaluateNormalEvaluateItemVH,
        data: RestaurantEvaluateBean.ReviewInfoVosDTO
    ) {

        syncBinding(holder) {
            ivEvaluateUserHead.load(
                Utils.assembleImageUrl(data.authorAvatar),
                R.drawable.common_icon_default_header,
                R.drawable.common_icon_default_header
            )
            tvEvaluateUserName.text = data.authorName
            vTagListFlow.run {
                // Null entries are dropped, so a list holding only nulls hides the tag flow like
                // an empty list does.
                val list = data.authorIdentityList?.filterNotNull()
                    ?: emptyList()
                if (list.isNullOrEmpty()) {
                    visibility = GONE
                } else {
                    visibility = View.VISIBLE
                    setTagFlowAdapter(
                        OptionsTagAdapter(
                            list,
                            object :
                                RestaurantEvaluateInfoCardListener {

                                override fun onSkipToGoodDetail(
                                    data: RestaurantEvaluateBean.ReviewInfoVosDTO.ChosenGoodsListDTO,
                                ) {
                                    listener?.onSkipToGoodDetail(data)
                                }

                                // The member page opens only if isVipOpen is true at tap time, and
                                // only through the first registered FeatureUserProvider; with none
                                // registered the tap does nothing.
                                override fun onSkipToMemberActivity() {
                                    if (isVipOpen) {
                                        ServiceRegistry.findServiceLoader(FeatureUserProvider::class.java)
                                            .toList().toList().firstOrNull()?.skipToMemberDetailActivity(
                                                holder.itemView.context
                                            )
                                    }

                                }
                            }),
                        2
                    )
                }

            }
            // toInt drops the fraction before converting back, so a numeric rate of 4.7 shows as
            // 4.0.
            vEvaluateScore.rating = data.rate.toInt().toFloat()
            // The date is prefixed with non-breaking space, middle dot, non-breaking space so the
            // separator stays on the date's line; a null or blank date clears the text.
            tvEvaluateDate.text =
                if (data.createdAt.isNotNullOrEmptyOrBlank()) "\u00A0·\u00A0${data.createdAt}" else ""

        }

    }

    private fun initDescView(
        holder: EnRestaurantEvaluateNormalEvaluateItemVH,
        data: RestaurantEvaluateBean.ReviewInfoVosDTO
    ) {
        syncBinding(holder) {
            // Goods mentioned in the review text come back highlighted, and a tap on one passes
            // that goods item to this callback.
            val content = assembleHighLightContent(
                holder.itemView.context,
                data.userEvaluateInfo,
                data.chosenGoodsList
            ) {
                listener?.onSkipToGoodDetail(it)
            }
            // Null or empty content hides the text view entirely rather than leaving an empty gap.
            if (content.isNullOrEmpty()) {
                tvEvaluateDesc.visibility = GONE
            } else {
                tvEvaluateDesc.visibility = VISIBLE
                // Without LinkMovementMethod the clickable spans in the content would not receive
                // taps.
                tvEvaluateDesc.movementMethod = LinkMovementMethod.getInstance()
                tvEvaluateDesc.text = content
            }


        }
    }


    private fun initTranslationBtn(
        holder: EnRestaurantEvaluateNormalEvaluateItemVH,
        data: RestaurantEvaluateBean.ReviewInfoVosDTO
    ) {
        syncBinding(holder) {
            // isShowTranslate decides whether the button appears, while showTranslate picks the
            // label: when the translation is showing, the label offers to switch back.
            if (data.isShowTranslate) {
                tvEvaluateTranslation.visibility = VISIBLE
                tvEvaluateTranslation.text = if (data.showTranslate) {
                    tvEvaluateTranslation.context.getString(R.string.evaluate_translate_back_text)
                } else {
                    tvEvaluateTranslation.context.getString(R.string.evaluate_translate_text)
                }
            } else {
                tvEvaluateTranslation.visibility = View.GONE
            }
        }

    }

    private fun initRestaurantReplay(
        holder: EnRestaurantEvaluateNormalEvaluateItemVH,
        data: RestaurantEvaluateBean.ReviewInfoVosDTO
    ) {
        // A null reply and a blank reply both end with the reply card hidden, through the run
        // branch and the else branch respectively.
        data.restaurantReply?.let {
            if (it.isNotNullOrEmptyOrBlank()) {
                syncBinding(holder) {
                    clEvaluateReplay.visibility = View.VISIBLE
                    with(tvEvaluateReplayDesc) {
                        // Wraps the reply with the optional grey title; an empty reply gives empty
                        // text.
                        fun setDescText(reply: String?) {
                            text = if (!reply.isNullOrEmpty()) {
                                getRestaurantReplyInfo(holder.itemView.context, data.restaurantReplyTitle, reply)
                            } else {
                                ""
                            }
                                

                        }

                        // A null flag means this review has never been measured, so the check
                        // waits until the view is laid out and about to draw.
                        if (data.isShowReplayUnfoldBtn == null) {
                            // Measure once after layout to decide whether the reply gets truncated to one line
                            viewTreeObserver.addOnPreDrawListener(object :
                                ViewTreeObserver.OnPreDrawListener {
                                override fun onPreDraw(): Boolean {
                                    // The listener is removed first so the measurement runs once
                                    // instead of on every frame.
                                    viewTreeObserver.removeOnPreDrawListener(this)
                                    // Collapses to one line before measuring, so any ellipsized
                                    // characters on the last line mean the reply does not fit on
                                    // one line.
                                    maxLines = 1
                                    setDescText(it)
                                    // With no layout, or an index of -1 when lineCount is 0, the
                                    // count falls back to 0 and the reply is treated as fitting.
                                    val count = layout?.getEllipsisCount(
                                        (layout?.lineCount
                                            ?: 0) - 1
                                    ) ?: 0
                                    if (count <= 0) {
                                        // The result is written to the bean, so rebinding the same
                                        // review takes the cached branch below.
                                        data.isShowReplayUnfoldBtn = false
                                        ivEvaluateReplayArrow.visibility = GONE
                                        syncBinding(holder) {
                                            clEvaluateReplay.isClickable = false
                                        }
                                    } else {
                                        data.isShowReplayUnfoldBtn = true
                                        ivEvaluateReplayArrow.visibility = VISIBLE
                                        syncBinding(holder) {
                                            clEvaluateReplay.isClickable = true
                                        }
                                    }
                                    // Returning false cancels this frame's draw, so the next frame
                                    // draws with the new max lines and arrow state.
                                    return false
                                }
                            })
                        } else {
                            // Cached true means collapsed to one line with the arrow shown; cached
                            // false means the full reply with no arrow.
                            maxLines =
                                if (data.isShowReplayUnfoldBtn == true) {
                                    1
                                } else {
                                    Integer.MAX_VALUE
                                }
                            setDescText(it)
                            ivEvaluateReplayArrow.visibility =
                                if (data.isShowReplayUnfoldBtn == true) {
                                    VISIBLE
                                } else {
                                    GONE
                                }
                            syncBinding(holder) {
                                // The card is clickable exactly when the arrow is visible,
                                // matching the measured branch above.
                                clEvaluateReplay.isClickable =
                                    ivEvaluateReplayArrow.visibility == VISIBLE
                            }
                        }
                    }


                }

            } else {
                syncBinding(holder) {
                    clEvaluateReplay.visibility = GONE
                }
            }
        } ?: run {
            syncBinding(holder) {
                clEvaluateReplay.visibility = GONE
            }

        }

    }

    private fun initRecommendGoodsView(
        holder: EnRestaurantEvaluateNormalEvaluateItemVH,
        itemData: RestaurantEvaluateBean.ReviewInfoVosDTO
    ) {
        syncBinding(holder) {
            val recommendList = rvEvaluateRecommendGoods
            // True when the attachment list is null or holds only nulls; the recommended goods
            // view gets this together with the goods.
            val isEmptyVideoView =
                itemData.attachmentsVoList?.filterNotNull().isNullOrEmpty()
            val dataList = itemData.enRecommendGoodsList?.filterNotNull() ?: emptyList()
            recommendList.bindData(isEmptyVideoView, dataList)
            recommendList.setEnRestaurantEvaluateRecommendGoodsListener(object :
                EnRestaurantEvaluateRecommendGoodsListener {
                override fun onRecommendGoodsClick(data: RestaurantEvaluateBean.ReviewInfoVosDTO.ChosenGoodsListDTO?) {
                    listener?.let {
                        // A null goods item passes a null goodsId, along with the whole review.
                        it.onRecommendGoodsClick(data?.goodsId, itemData)
                            
                    }

                }

                override fun onSkipToGoodDetail(data: RestaurantEvaluateBean.ReviewInfoVosDTO.ChosenGoodsListDTO?) {

                    listener?.onSkipToGoodDetail(data)

                }

            })

        }
    }


    private fun initGoodPhotosView(
        holder: EnRestaurantEvaluateNormalEvaluateItemVH, itemData: RestaurantEvaluateBean.ReviewInfoVosDTO
    ) {


        syncBinding(holder) {
            // A null attachment list binds as empty, so the photo view always gets a non-null
            // list.
            rvEvaluateGoodsPhoto.bindData(
                itemData.attachmentsVoList?.filterNotNull() ?: emptyList()
            )

        }
    }


    private fun initHelpfulView(
        holder: EnRestaurantEvaluateNormalEvaluateItemVH,
        itemData: RestaurantEvaluateBean.ReviewInfoVosDTO
    ) {
        syncBinding(holder) {
            // The background is rebuilt on every bind: dark fill when the current user liked the
            // review, light fill otherwise, with corners 14 dp rounded.
            clEvaluateHelpful.background = shapeDrawable {
                setColor(
                    ContextCompat.getColor(
                        holder.itemView.context, if (itemData.isByMeLike) {
                            R.color.common_color_1B1D1D
                        } else {
                            R.color.common_color_F0F5F5
                        }
                    )
                )
                setCornerRadius(dp2px(14.0f))
            }
            ivEvaluateHelpful.setImageResource(
                if (itemData.isByMeLike) {
                    R.drawable.restaurant_evaluate_icon_helpful_selected
                } else {
                    R.drawable.restaurant_evaluate_icon_helpful_unselected
                }
            )
            // A null count is treated as 0; only a positive count is shown in parentheses, so 12
            // gives "(12)" and 0 gives an empty string in the format.
            val up = itemData.up ?: 0
            tvEvaluateHelpful.text =
                String.format(
                    holder.itemView.context.getString(R.string.evaluate_restaurant_helpful),
                    if (up > 0) "($up)" else ""
                )
            // The text colour inverts with the background: white on the dark liked fill, dark on
            // the light fill.
            tvEvaluateHelpful.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    if (itemData.isByMeLike) R.color.common_color_FFFFFF else R.color.common_color_1B1D1D
                )
            )

        }


    }
    /**
     * Builds the reply text with the title in grey followed by two non-breaking spaces, then the
     * reply in default colour; a null or blank title leaves only the reply.
     */
    fun getRestaurantReplyInfo(context: Context,title:String?,reply:String):SpannedString{
        return buildSpannedString {

            if(title.isNotNullOrEmptyOrBlank()){
                val titleColorSpan =  ForegroundColorSpan(ContextCompat.getColor(context,R.color.common_color_8F9494))
                title?.let {
                    // Records where the title starts so the colour span covers the title and its
                    // trailing spaces but not the reply.
                    val titleStart = length
                    append(it)
                    append("\u00A0\u00A0")
                    // INCLUSIVE_EXCLUSIVE keeps text inserted at the span's end out of the grey
                    // colour.
                    setSpan(titleColorSpan,titleStart,length,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }



            append(reply)


        }
    }

    /**
     * Runs the block against the holder's own binding.
     */
    private inline fun syncBinding(
        holder: EnRestaurantEvaluateNormalEvaluateItemVH,
        block: RestaurantEvaluateNormalEvaluateItemLayoutBinding.() -> Unit
    ) {
        // The function is inline, so the block runs with the binding as receiver and no lambda
        // object is created per call.
        holder.viewBinding.block()
    }

}
