package unnamed

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.talmetec.talmetec.R
import com.talmetec.talmetec.model.order.AmountGroup

/**
 * What a checkout fee row is made of (SubTotalView's question mark): the group's name as title, then each of its
 * amounts with the customer description the server gives it.
 */
class FeeDescriptionDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val group = requireArguments().getSerializable(KEY_GROUP) as AmountGroup
        val message = group.amounts.joinToString("\n\n") { amount ->
            listOfNotNull(amount.customerDisplayName, amount.customerDescription).joinToString("\n")
        }
        return AlertDialog.Builder(requireContext())
            .setTitle(group.name)
            .setMessage(message)
            .setPositiveButton(R.string.ok, null)
            .create()
    }

    companion object {
        private const val KEY_GROUP = "amount_group"

        fun newInstance(group: AmountGroup): DialogFragment = FeeDescriptionDialogFragment().apply {
            arguments = Bundle().apply { putSerializable(KEY_GROUP, group) }
        }
    }
}
