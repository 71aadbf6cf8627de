/*
 * Loads the user's credit transactions through a view model and shows them newest first in a list.
 * A nested adapter formats each one's note, date and signed dollar amount.
 */
package com.talmetec.talmetec.activity

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.talmetec.R
import com.talmetec.talmetec.model.payment.Transaction
import com.talmetec.talmetec.util.DateUtils2
import com.talmetec.talmetec.viewmodel.CreditViewModel
import com.talmetec.talmetec.viewmodel.livedata.StateData
import java.text.SimpleDateFormat
import java.util.Locale
import unnamed.ActivityCreditTransactionsBinding
import unnamed.ItemCreditTransactionsBinding

class CreditTransactionsActivity : BaseActivity() {

    lateinit var binding: ActivityCreditTransactionsBinding
    /**
     * The view model is created on first access from this activity's ViewModelProvider, so it
     * outlives configuration changes.
     */
    val viewModel by lazy {
        ViewModelProvider(this).get(CreditViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreditTransactionsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnBack.setOnClickListener { finish() }
        // Uses the shared listener that opens the Intercom messenger.
        binding.btnChat.setOnClickListener(MessengerClickListener)

        viewModel.loadTransactions()
        // Only a SUCCESS state with non-null data builds the list. Other states leave the screen
        // unchanged.
        viewModel.getTransactions().observe(this, Observer {
            if (it.state == StateData.State.SUCCESS) {
                it.data?.let { result ->
                    binding.rvCreditHistory.layoutManager = LinearLayoutManager(this)

                    val divider =
                        DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
                    divider.setDrawable(ColorDrawable(ContextCompat
                        .getColor(this, R.color.talmetec_background)))
                    binding.rvCreditHistory.addItemDecoration(divider)

                    // Newest transactions first
                    if (result.size > 1) {
                        // The list is sorted in place with the shared comparator, which orders by
                        // the created_at values in reverse.
                        result.sortWith(TransactionDateComparator())
                    }
                    binding.rvCreditHistory.adapter = TransactionAdapter(result)
                }
            }
        })
    }

    /**
     * Binds a fixed list of transactions. The list is not copied, so changes to it only show after
     * a notify call.
     */
    class TransactionAdapter(private val list: ArrayList<Transaction>) :
        RecyclerView.Adapter<TransactionAdapter.TransactionViewHolder>() {

        class TransactionViewHolder(val binding: ItemCreditTransactionsBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder {
            val binding = ItemCreditTransactionsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return TransactionViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return list.size
        }

        override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {
            holder.binding.txtInfo.text = list[position].note
            holder.binding.txtTime.text = formatDate(list[position].created_at)
            // If the amount cannot be converted to a float, the text falls back to "0".
            val value = try {
                String.format("%.2f", list[position].amount.toFloat())
            } catch (e: Exception) {
                "0"
            }
            // The sign goes before the dollar sign. For example, -12.5 is formatted as "-12.50"
            // and shown as "-$12.50", while 3 becomes "$3.00".
            if (value.startsWith("-")) {
                holder.binding.txtReward.text = "-$${value.substring(1, value.length)}"
            } else {
                holder.binding.txtReward.text = "$$value"
            }
        }

        /**
         * Parses created_at with DateUtils2 and writes it as "yyyy/MM/dd HH:mm" using US locale.
         * It returns an empty string when parsing fails.
         */
        fun formatDate(createdAt: String) : String {
            val date = DateUtils2.parse(createdAt)
            return if (date != null) {
                SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.US).format(date)
            } else {
                ""
            }
        }
    }
}
