package unnamed

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.talmetec.talmetec.fragment.base.BaseDialogFragment

/**
 * The SMS (TCPA) consent question PromoModalManager asks the signed-in customer, from home or the notification
 * centre: its title and message, agreeing running onPositiveAction and declining onNegativeAction. The customer id,
 * title, message and source are kept in the arguments; the actions can't go in a Bundle, so a dialog the system
 * rebuilds (rotation, restore) has none and closes itself in [onCreate].
 */
class TcpaConsentDialogFragment() : BaseDialogFragment() {

    private var onPositiveAction: (() -> Unit)? = null
    private var onNegativeAction: (() -> Unit)? = null

    constructor(
        customerId: String = "",
        title: String = "",
        msg: String = "",
        fromHome: Boolean = false,
        onPositiveAction: () -> Unit = {},
        onNegativeAction: () -> Unit = {}
    ) : this() {
        arguments = Bundle().apply {
            putString(ARG_CUSTOMER_ID, customerId)
            putString(ARG_TITLE, title)
            putString(ARG_MSG, msg)
            putBoolean(ARG_FROM_HOME, fromHome)
        }
        this.onPositiveAction = onPositiveAction
        this.onNegativeAction = onNegativeAction
    }

    val customerId: String
        get() = arguments?.getString(ARG_CUSTOMER_ID) ?: ""
    private val title: String
        get() = arguments?.getString(ARG_TITLE) ?: ""
    private val msg: String
        get() = arguments?.getString(ARG_MSG) ?: ""
    val fromHome: Boolean
        get() = arguments?.getBoolean(ARG_FROM_HOME) ?: false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated dialog has lost its actions, so it closes instead of taking a consent choice that would reach
        // nobody.
        if (onPositiveAction == null) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(msg)
            .setPositiveButton(android.R.string.ok) { _, _ -> onPositiveAction?.invoke() }
            .setNegativeButton(android.R.string.cancel) { _, _ -> onNegativeAction?.invoke() }
            .create()

    companion object {
        private const val ARG_CUSTOMER_ID = "customerId"
        private const val ARG_TITLE = "title"
        private const val ARG_MSG = "msg"
        private const val ARG_FROM_HOME = "fromHome"
    }
}
