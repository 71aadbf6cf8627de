package unnamed

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.talmetec.talmetec.fragment.base.BaseDialogFragment

/**
 * The SMS (TCPA) consent question PromoModalManager asks the signed-in customer, from home or the notification
 * centre: its title and message, agreeing running onPositiveAction and declining onNegativeAction.
 */
class TcpaConsentDialogFragment(
    val customerId: String = "",
    private val title: String = "",
    private val msg: String = "",
    val fromHome: Boolean = false,
    private val onPositiveAction: () -> Unit = {},
    private val onNegativeAction: () -> Unit = {}
) : BaseDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(msg)
            .setPositiveButton(android.R.string.ok) { _, _ -> onPositiveAction() }
            .setNegativeButton(android.R.string.cancel) { _, _ -> onNegativeAction() }
            .create()
}
