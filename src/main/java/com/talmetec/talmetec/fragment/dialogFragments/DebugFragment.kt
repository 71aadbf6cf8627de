/*
 * Builds a debug dialog that shows app info, endpoint choices, test actions, user details and
 * experiment overrides as rows of a single RecyclerView. onViewCreated assembles the fixed
 * lineItems list. An inline adapter maps each item's subtype to a negative view-type code, then to
 * a layout and a binding branch. Endpoint taps flow from the nested DebugAdapter back into the
 * HorizontalListLineItem and reach UrlEndpointProvider only when the bottom button is pressed,
 * which also restarts the app from SplashActivity. Optimizely radio choices, by contrast, go to
 * OptimizelyService.forceVariation as soon as they are tapped.
 */
package com.talmetec.talmetec.fragment.dialogFragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.talmetec.R
import com.talmetec.talmetec.activity.SplashActivity
import com.talmetec.talmetec.api.UrlEndpointProvider
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.fragment.base.BaseDialogFragment2
import com.talmetec.talmetec.service.optimizely.OptimizelyService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.FragmentDebugBinding

class DebugFragment : BaseDialogFragment2() {
    private val layoutId = R.layout.fragment_debug
    private val dimAmount = 0.7
    override fun getDimAmount(): Double {
        return dimAmount
    }
    override fun getLayoutId(): Int {
        return layoutId
    }

    /**
     * Inflates through view binding and stores the result in binding, so binding is set before
     * onViewCreated reads binding.recyclerView and binding.button.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentDebugBinding.inflate(inflater)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val serviceManager = TalmetecApplication.getInstance().serviceManager
        val userProfileService = serviceManager.userProfileService
        // The order of this list is the order of rows on screen. If user is null, the safe call
        // yields null, and its toString() gives the text "null", so the user rows show that word
        // rather than failing.
        val lineItems = listOf(
            DebugLineItem.TitleLineItem("App Info"),
            DebugLineItem.TextLineItem("Branch", "release/5.3.4"),
            DebugLineItem.TextLineItem("Version", "5.3.4"),
            DebugLineItem.TextLineItem("Commit", "cb175119"),
            DebugLineItem.TextLineItem("Current Endpoint", UrlEndpointProvider.getBaseEndpoint()),
            DebugLineItem.HorizontalListLineItem("Endpoint Override", InputTextType.EndpointOverride, listOf(
                EndpointOption("Staging-01", "https://staging-01.example/"),
                EndpointOption("Staging-02", "https://staging-02.example/"),
                EndpointOption("Staging-03", "https://staging-03.example/"),
                EndpointOption("Staging-04", "https://staging-04.example/")
            )),
            DebugLineItem.TitleLineItem("Actions"),
            DebugLineItem.ButtonLineItem("Crash App", {
                Toast.makeText(activity, "Crashing in 3....2....1...", Toast.LENGTH_SHORT).show()
                // Waits 1500 ms off the main thread, then throws on Dispatchers.Main, so the
                // exception is raised on the UI thread after the toast has had time to appear.
                GlobalScope.launch(Dispatchers.Default) {
                    delay(1500)
                    withContext(Dispatchers.Main) {
                        throw ForceCrashForDebugException()
                    }
                }
            }),
            DebugLineItem.ButtonLineItem("UI TEST", {
            }),
            DebugLineItem.TitleLineItem("User"),
            DebugLineItem.TextLineItem("User Id", userProfileService.user?.id.toString()),
            DebugLineItem.TextLineItem("Current Phone Number", userProfileService.user?.phone_number.toString()),
            DebugLineItem.TitleLineItem("Feature Flag Override"),
            DebugLineItem.TitleLineItem("Optimizely Experiments"),
            DebugLineItem.OptimizelyLineItem("Promo Checkout UI","promo_revamp_v1"),
            DebugLineItem.OptimizelyLineItem("Plus Redesign", "pluslandingpageredesign_androidv1"),
            DebugLineItem.OptimizelyLineItem("Pickup Logic", "pickup_ranking_logic_improvement")
        )


        // The adapter is declared inline so it can read lineItems directly. getItemViewType,
        // onCreateViewHolder and onBindViewHolder must agree on the same negative codes. For
        // example, an OptimizelyLineItem yields -25, which picks view_line_item_rg2 and the
        // radio-group binding branch.
        val debugAdapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount(): Int {
                return lineItems.size
            }

            // This when is the return value and has no else branch, so it must name every
            // DebugLineItem subtype. A new subtype needs a code here and a matching layout and
            // bind case below.
            override fun getItemViewType(position: Int): Int {
                return when (lineItems[position]) {
                    is DebugLineItem.ButtonLineItem -> -27
                    is DebugLineItem.FeatureFlagLineItem -> -24
                    is DebugLineItem.OptimizelyLineItem -> -25
                    is DebugLineItem.TextLineItem -> -23
                    is DebugLineItem.TitleLineItem -> -22
                    is DebugLineItem.HorizontalListLineItem -> -28
                }
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                // FeatureFlag and Optimizely rows share the radio-group layout. Every row,
                // whatever its layout, is wrapped in the same DebugLineItemViewHolder.
                val layout = when(viewType) {
                    -22 -> R.layout.view_line_item_title
                    -23 -> R.layout.view_line_item_text
                    -25, -24 -> R.layout.view_line_item_rg2
                    -27, -26 -> R.layout.view_line_item_button
                    -28 -> R.layout.view_line_item_horizontal_list
                    else -> -1
                }
                return DebugLineItem.DebugLineItemViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
            }

            // Binding switches on the view type rather than on the item, so each branch's cast
            // relies on getItemViewType having mapped that position to the matching subtype.
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                when(getItemViewType(position)) {
                    -22 -> {
                        val titleItem = lineItems[position] as DebugLineItem.TitleLineItem
                        holder.itemView.findViewById<TextView>(R.id.debut_title).text = titleItem.title()
                    }
                    -23 -> {
                        val textLineItem = lineItems[position] as DebugLineItem.TextLineItem
                        holder.itemView.findViewById<TextView>(R.id.title).text = textLineItem.title()
                        holder.itemView.findViewById<TextView>(R.id.data).text = textLineItem.data()
                    }
                    -24 -> {
                        val featureFlagLineItem = lineItems[position] as DebugLineItem.FeatureFlagLineItem
                        holder.itemView.findViewById<TextView>(R.id.title).text = featureFlagLineItem.title()
                    }
                    -25 -> {
                        val ofli = lineItems[position] as DebugLineItem.OptimizelyLineItem
                        holder.itemView.findViewById<TextView>(R.id.title).text = ofli.title()
                        // Choosing a radio button forces the experiment key to false or true, and
                        // the clear option passes null. This applies immediately, not when the
                        // bottom button is pressed.
                        holder.itemView.findViewById<RadioGroup>(R.id.radioGroup).setOnCheckedChangeListener { _, i ->
                            when (i) {
                                R.id.optimizelyForceFalse -> OptimizelyService.forceVariation(ofli.key(), false)
                                R.id.optimizelyForceTrue -> OptimizelyService.forceVariation(ofli.key(), true)
                                R.id.optimizelyForceClear -> OptimizelyService.forceVariation(ofli.key(), null)
                            }
                        }
                    }
                    -27 -> {
                        val button = lineItems[position] as DebugLineItem.ButtonLineItem
                        holder.itemView.findViewById<TextView>(R.id.force_button).text = button.title()
                        // The click runs the lambda stored in the ButtonLineItem, such as the
                        // crash action defined above.
                        holder.itemView.findViewById<TextView>(R.id.force_button).setOnClickListener{
                            button.action().invoke()
                        }
                    }
                    -28 -> {
                        val hl = lineItems[position] as DebugLineItem.HorizontalListLineItem
                        when (hl.type()) {
                            InputTextType.EndpointOverride -> {
                                holder.itemView.findViewById<TextView>(R.id.title).text = hl.title()
                                // The callback receives the tapped position, marks the row
                                // expanded and stores that option's url as its selected value; for
                                // example, tapping the second option stores the Staging-02 url.
                                holder.itemView.findViewById<RecyclerView>(R.id.horizontal_list).adapter = DebugAdapter(hl.items()) {
                                    hl.setExpanded(true)
                                    hl.setSelectedValue(hl.items()[it].url() as String)
                                }
                            }
                        }
                    }
                }
            }
        }
        binding.recyclerView.adapter = debugAdapter
        // Only enabled EndpointOverride list items pass their selected value to
        // setEndpointOverride; all other items are skipped.
        binding.button.setOnClickListener {
            lineItems.forEach {
                if (it.isEnabled()) {
                    when(it) {
                        is DebugLineItem.HorizontalListLineItem -> {
                            when(it.type()) {
                                InputTextType.EndpointOverride -> {
                                    UrlEndpointProvider.setEndpointOverride(it.selectedValue())
                                }
                            }
                        }
                        else -> {}
                    }
                }

            }

            // CLEAR_TASK together with NEW_TASK discards the current activity stack and starts
            // SplashActivity as a fresh task, after the override has been set.
            val intent = Intent(activity, SplashActivity::class.java);
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK;
            startActivity(intent);
        }
    }

    companion object {
    }


    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentDebugBinding
}
