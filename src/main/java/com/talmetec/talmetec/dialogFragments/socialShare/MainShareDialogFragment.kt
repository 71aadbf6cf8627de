/*
 * Shows a bottom-sheet dialog that invites the user to share an order for cashback. It reads the
 * order number, terms text, fallback cashback, default URL and shareable restaurant list from its
 * arguments, puts the highest cashback in the title, and loads a shuffled list of notices from a
 * bundled JSON:API resource in the background. The share button and the give-up dialog's positive
 * choice both open SelectRestaurantAndMethodDialogFragment, which reports the chosen restaurant
 * back through changeIndexCallback into selectedIndex. The close button either exits at once or
 * first offers a give-up dialog quoting the selected restaurant's cashback count. Build instances
 * with newInstance so the argument keys match what onCreateView reads.
 */
package com.talmetec.talmetec.dialogFragments.socialShare

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.talmetec.talmetec.R
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.fragment.base.BaseDialogFragment2
import com.talmetec.talmetec.fragment.base.TalmetecAlertDialogFragment
import com.talmetec.talmetec.managers.AnalyticsManager
import com.talmetec.talmetec.model.order.Order
import com.talmetec.talmetec.model.restaurant.Restaurant
import com.talmetec.talmetec.model.socialShare.Notice
import com.talmetec.talmetec.model.socialShare.SocialShareInfoModel
import com.talmetec.talmetec.service.LocaleManager
import com.talmetec.talmetec.util.AppUtils
import com.talmetec.talmetec.util.ktExt.dpToPx
import com.talmetec.talmetec.viewmodel.livedata.StateData
import com.talmetec.talmetec.viewmodel.socialShare.SocialShareViewModel
import com.github.jasminb.jsonapi.JSONAPIDocument
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.io.Serializable
import java.nio.charset.Charset
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.DialogFragmentMainShareBinding
import unnamed.ItemShareListviewBinding

class MainShareDialogFragment : BaseDialogFragment2(),
    SelectRestaurantAndMethodDialogFragment.ChangeIndexCallback {
    /**
     * Resolved on first access and scoped to this fragment rather than to the activity.
     */
    private val viewModel: SocialShareViewModel by lazy {
        ViewModelProvider(this)[SocialShareViewModel::class.java]
    }
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogFragmentMainShareBinding
        private set
    private var orderNo: String? = null
    private var ruleStr: String? = null
    private var closeCallback: MainShareDialogFragmentCloseCallback? = null
    /**
     * Null until onCreateView unpacks the "canShareRestaurantList" argument. getMaxCashbackText
     * and the analytics flag treat an empty list like null, but showSelectRestaurantDialog and
     * ExitClickListener only test for null.
     */
    private var shareList: ArrayList<SocialShareInfoModel>? = null
    /**
     * Index into shareList chosen in the child selection dialog; starts at 0, and
     * ExitClickListener reads it to pick the cashback count shown in the give-up dialog.
     */
    var selectedIndex: Int = 0
        private set
    /**
     * When true, the close button skips the give-up dialog and exits straight away.
     */
    var isGiveUpShown = false

    /**
     * Assigned inside the background coroutine in onCreateView once the notice JSON is parsed.
     */
    lateinit var innerAdapter: NoticeAdapter

    /**
     * Called by SelectRestaurantAndMethodDialogFragment, shown as a child of this fragment, when
     * the user picks a restaurant.
     */
    override fun changeIndexCallback(index: Int) {
        selectedIndex = index
    }

    override fun getWidthRatio(): Double = 1.0

    override fun getLayoutId() = R.layout.dialog_fragment_main_share

    /**
     * Makes the dialog a BottomSheetDialog using this fragment's theme, which is what lets
     * disableDragging cast dialog to that type.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = BottomSheetDialog(requireContext(), theme)

    override fun isCancelableOnOutsideTouch(): Boolean =
        true

    private fun bindClickListeners() {
        binding.termsButton.setOnClickListener {
            ruleStr?.let {
                // Only acts when terms text was passed in; with a null ruleStr the button does
                // nothing and no event is tracked.
                TalmetecAlertDialogFragment.AlertDialogBuilder(context as FragmentActivity)
                    .setTitle(
                        getString(R.string.social_share_terms_conditions)
                    )
                    .setMessage(it)
                    .setMessageTextSize(
                        10
                    )
                    .setMessageTextColor(ContextCompat.getColor(requireActivity(), R.color.textMostDark))
                    .setButtonTexts(arrayOf(getString(R.string.got_it)))
                    .setDialogType(TalmetecAlertDialogFragment.AlertDialogType.ONLY_MESSAGE)
                    .setButtonBackgrounds(arrayOf(R.drawable.image_orange_rectangle_rounded_border))
                    .setCancelable(false)
                    .show()
                AnalyticsManager.trackEvent("Social sharing page - clicked ? to view terms and conditions")
            }
        }
        binding.closeButton.setOnClickListener(ExitClickListener(this))
    }

    /**
     * BottomSheetDialog keeps its behavior in a private field, so this reads it by reflection and
     * turns dragging off, keeping the sheet from being swiped away. If the field is missing or
     * inaccessible, the exception is printed and the sheet stays draggable.
     */
    private fun disableDragging() {
        val dialog = dialog as BottomSheetDialog
        // Use reflection to reach the dialog's behavior
        try {
            val behaviorField = dialog.javaClass.getDeclaredField("behavior")
            behaviorField.isAccessible = true
            val behavior = behaviorField[dialog] as BottomSheetBehavior<*>
            behavior.isDraggable = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * With no restaurants, returns the "cashBack" argument as given, or "30" when it or the
     * arguments are absent; an empty string passes through unchanged. Otherwise returns the
     * largest cashbackSubtotal parsed as a float, treating null as 0 and skipping values that fail
     * to parse. Example: subtotals "12.5", null and "abc" give "12.5"; "20" alone gives "20.0",
     * since the result comes from Float.toString.
     */
    private fun getMaxCashbackText(): String {
        if (shareList == null || shareList!!.size == 0) {
            val bundle = arguments
            if (bundle != null) {
                val cashBack = bundle.getString("cashBack")
                return cashBack ?: "30"
            } else {
                return "30"
            }
        } else {
            var maxCashback = 0.0f
            shareList?.forEach {
                try {
                    val amount = it.cashbackSubtotal?.toFloat() ?: 0.0f
                    if (amount > maxCashback) {
                        maxCashback = amount
                    }
                } catch (e: Exception) {
                }
            }
            return maxCashback.toString()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateView, when the dialog already exists, so the cast in disableDragging
        // has a dialog to work on.
        disableDragging()

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only an activity that implements the interface is kept; otherwise closeCallback stays
        // null, which also makes the close button exit without the give-up dialog.
        if (context is MainShareDialogFragmentCloseCallback)
            closeCallback = context as MainShareDialogFragmentCloseCallback?
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogFragmentMainShareBinding.inflate(inflater)
        orderNo = arguments?.getString("orderNo")
        ruleStr = arguments?.getString("ruleStr")
        // The list arrives wrapped in WrapArrayList because the Bundle stores it as a single
        // Serializable.
        val list = arguments?.getSerializable("canShareRestaurantList") as WrapArrayList
        shareList = list.data

        val analyticProperties = HashMap<String, String>()
        // Records "true" when there are no restaurants to share.
        analyticProperties["lottery_box"] = (shareList == null || shareList!!.size == 0).toString()
        AnalyticsManager.trackEventWithParams("Social sharing page viewed", analyticProperties)

        // Title string resource, formatted with the highest cashback
        val htmlText = getString(
            R.string.share_cashback_title,
            getMaxCashbackText()
        )
        val htmlText2 = getString(R.string.txt_share_sub_title)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // FROM_HTML_MODE_LEGACY is the behaviour that was used for versions below android N
            // we are using this flag to give a consistent behaviour
            binding.tvNotice.text =
                Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY)
            binding.tvSubNotice.text =
                Html.fromHtml(htmlText2, Html.FROM_HTML_MODE_LEGACY)
        } else {
            binding.tvNotice.text = Html.fromHtml(htmlText)
            binding.tvSubNotice.text = Html.fromHtml(htmlText2)
        }
        binding.shareButton.setOnClickListener {
            showSelectRestaurantDialog()
        }

        // Corner radius of 4 dp converted to pixels for Glide's RoundedCorners transform.
        val requestOptions = RequestOptions.bitmapTransform(RoundedCorners(4f.dpToPx()))
        Glide.with(requireContext())
            .load(R.drawable.ad_shine)
            .apply(requestOptions)
            .into(binding.bannerImage)
        // Reads and parses the bundled notice JSON off the main thread, switching to Main only for
        // the RecyclerView setup. The whole file is read in one call, with the buffer sized by
        // available().
        lifecycleScope.launch(Dispatchers.Default) {
            val inputStream = TalmetecApplication.getInstance().resources.openRawResource(R.raw.sharing_news)
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            val json = String(buffer, Charset.forName("UTF-8"))
            val converter =
                AppUtils.createJsonApiConverterIgnoringMaps(Notice::class.java, Restaurant::class.java)
            // Parses the JSON:API collection with a converter that knows both Notice and
            // Restaurant, so each notice's restaurant relationship resolves to a Restaurant
            // object.
            val document = converter.readDocumentCollection(json.toByteArray(), Notice::class.java)
            // The adapter shuffles this list in place when it is built, so the notice order
            // changes each time the page opens.
            innerAdapter = NoticeAdapter(requireContext(), document.get() as ArrayList<Notice>)
            withContext(Dispatchers.Main) {
                binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
                binding.recyclerView.adapter = innerAdapter
            }
            // Attaches the listener that logs an analytics event whenever scrolling of the notice
            // list comes to rest.
            binding.recyclerView.addOnScrollListener(ScrollStateLogger())
        }

        bindClickListeners()
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the click listeners no longer reach the activity after detach.
        closeCallback = null
    }

    /**
     * Returns without tracking or showing anything when shareList is null; an empty list still
     * opens the child dialog. The dialog is shown as a child of this fragment, which lets it reach
     * changeIndexCallback, and a missing order number or default URL becomes an empty string.
     */
    fun showSelectRestaurantDialog() {
        val list = shareList ?: return
        AnalyticsManager.trackEvent("Social sharing page - clicked share button")
        val shareDialog = SelectRestaurantAndMethodDialogFragment.newInstance(
            list,
            orderNo ?: "",
            arguments?.getString("defaultUrl") ?: ""
        )
        shareDialog.show(childFragmentManager, "selectRestaurantAndMethodDialog")
    }

    interface MainShareDialogFragmentCloseCallback {
        fun closeMainShareDialogFragment()
    }

    /**
     * Lists the parsed notices, each row showing who shared, at which restaurant, and the credit
     * returned.
     */
    class NoticeAdapter(
        private val context: Context,
        private val list: ArrayList<Notice>
    ) :
        RecyclerView.Adapter<NoticeAdapter.NoticeViewHolder>() {

        /**
         * Holds only the binding of the most recently created row; onBindViewHolder binds from
         * each holder's own view instead.
         */
        lateinit var itemShareListviewBinding: ItemShareListviewBinding

        init {
            Collections.shuffle(list)
        }

        override fun onBindViewHolder(holder: NoticeViewHolder, position: Int) {
            val notice: Notice = list[position]
            // Bind to the views of this holder, which may be a recycled one
            val itemBinding = ItemShareListviewBinding.bind(holder.itemView)
            itemBinding.txtInfo.text = context.getString(R.string.fake_email_shared, notice.userName)

            // In a Chinese locale shows the restaurant's foreignName, otherwise its name; a notice
            // without a restaurant passes null to the format string.
            val restaurantName =
                if (LocaleManager.isChinese()) notice.restaurant?.foreignName else notice.restaurant?.name
            itemBinding.txtWhichResturant.text =
                context.getString(R.string.fake_email_shared_restaurant_cashback, restaurantName)
            // Prefixes the credit with a dollar sign, so a returnCredit that prints as 5 shows
            // "$5".
            itemBinding.txtReward.text = "$" + notice.returnCredit
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoticeViewHolder {
            itemShareListviewBinding = ItemShareListviewBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return NoticeViewHolder(itemShareListviewBinding.root)
        }

        override fun getItemCount(): Int = list.size

        class NoticeViewHolder(view: View) : RecyclerView.ViewHolder(view)
    }

    /**
     * Handles the close button. It exits at once when isGiveUpShown is set, no close callback is
     * attached, or shareList is null; otherwise it shows ReallyGiveUpShareDialogFragment and
     * leaves this dialog open.
     */
    class ExitClickListener(val fragment: MainShareDialogFragment) : View.OnClickListener {
        override fun onClick(view: View) {
            val restaurant = fragment.shareList
            if (fragment.isGiveUpShown || fragment.closeCallback == null || restaurant == null) {
                AnalyticsManager.trackEvent("Share Page: Exit")
                fragment.closeCallback?.closeMainShareDialogFragment()
                fragment.dismiss()
                return
            }
            AnalyticsManager.trackEvent("Social sharing page - clicked X button to exit")
            // With restaurants, quotes the selected one's cashbackCount, or 120 when that is null;
            // with an empty list, 0. Example: selectedIndex 1 with a null cashbackCount gives 120.
            val currency = if (restaurant.size > 0) {
                restaurant[fragment.selectedIndex].cashbackCount ?: 120
            } else {
                0
            }
            val dialog = ReallyGiveUpShareDialogFragment.newInstance(currency)
            // The listener keeps this ExitClickListener to reach the fragment when a button is
            // pressed.
            dialog.setListener( GiveUpDialogListener(this) )
            dialog.show( fragment.childFragmentManager, "ReallyGiveUpShareDialog" )
        }
    }

    /**
     * Routes the give-up dialog's buttons: negative notifies the activity and dismisses this
     * dialog, positive reopens restaurant selection.
     */
    private class GiveUpDialogListener(private val exitListener: ExitClickListener) : ReallyGiveUpShareDialogFragment.OnClickBottomListener {
        override fun onNegativeClick() {
            exitListener.fragment.closeCallback?.closeMainShareDialogFragment()
            exitListener.fragment.dismiss()
        }

        override fun onPositiveClick() {
            exitListener.fragment.showSelectRestaurantDialog()
        }
    }

    /**
     * Fires once each time scrolling stops, so two separate flings log two events.
     */
    private class ScrollStateLogger : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                AnalyticsManager.trackEvent("Social sharing page - scroll to view the sharing customers")
            }
        }
    }

    /**
     * Lets the restaurant list travel in a Bundle as one Serializable; Java serialization also
     * needs each SocialShareInfoModel to be serializable.
     */
    class WrapArrayList(val data: ArrayList<SocialShareInfoModel>) : Serializable

    companion object {
        /**
         * Stores each value under the key that onCreateView or showSelectRestaurantDialog reads
         * back; a null ruleStr, cashBack or defaultUrl is stored as null.
         */
        fun newInstance(
            canShareRestaurantList: ArrayList<SocialShareInfoModel>,
            orderNo: String,
            ruleStr: String?,
            cashBack: String?,
            defaultUrl : String?
        ): MainShareDialogFragment {
            val bundle = Bundle()
            bundle.putString("ruleStr", ruleStr)
            bundle.putString("orderNo", orderNo)
            bundle.putString("cashBack", cashBack)
            bundle.putString("defaultUrl", defaultUrl)
            bundle.putSerializable(
                "canShareRestaurantList",
                WrapArrayList(canShareRestaurantList)
            )
            val fragment = MainShareDialogFragment()
            fragment.arguments = bundle
            return fragment
        }

        /**
         * The new checkout's form: the order and the share info as it arrived; the list and the share page's meta
         * (rule, cashback limit, photo) are taken out as the old checkout does. Without data the page has no
         * restaurants to offer.
         */
        fun newInstance(
            order: Order,
            shareInfo: StateData<JSONAPIDocument<ArrayList<SocialShareInfoModel>>?>
        ): MainShareDialogFragment {
            // Missing data gives an empty restaurant list, and missing meta entries become empty
            // strings. With both empty, the title shows an empty amount, since getMaxCashbackText
            // falls back to "30" only when cashBack is null.
            val meta = shareInfo.data?.meta
            return newInstance(
                shareInfo.data?.get() ?: ArrayList(), order.number,
                meta?.get("rule_description") as String? ?: "",
                meta?.get("cashback_limit") as String? ?: "",
                meta?.get("photo_url") as String? ?: ""
            )
        }
    }
}
