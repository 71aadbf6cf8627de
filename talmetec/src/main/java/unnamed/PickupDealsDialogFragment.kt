package unnamed

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.talmetec.talmetec.R
import com.talmetec.talmetec.fragment.base.BaseDialogFragment

/**
 * The pickup-deals promotion PromoModalManager shows once, on the first visit of the pickup tab: its title and an OK
 * that closes it (without content its empty window would lie over the pickup list).
 */
class PickupDealsDialogFragment : BaseDialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext()).setTitle(R.string.pickup_deals).setPositiveButton(android.R.string.ok, null).create()
}
