package unnamed

import android.app.Dialog
import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.talmetec.talmetec.R
import com.talmetec.talmetec.app.AppConstants
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.model.order.FinancialDisclosure

/**
 * The commission disclosure of an order placed where the region asks for one (SubTotalView's disclosure button):
 * the restaurant disclosure page of the app's settings (AppConfig.restaurantDisclosureUrl). The order's
 * disclosures carry only their ids: they say that one applies, the page says what it is.
 */
class DisclosureDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val url = TalmetecApplication.getInstance().appComponent.provideRepository().appConfig?.restaurantDisclosureUrl
            ?: AppConstants.RESTAURANT_DISCLOSURE_URL
        val page = WebView(requireContext())
        page.loadUrl(url)
        return AlertDialog.Builder(requireContext())
            .setView(page)
            .setPositiveButton(R.string.ok, null)
            .create()
    }

    companion object {
        @JvmStatic
        fun newInstance(disclosures: ArrayList<FinancialDisclosure>): DialogFragment = DisclosureDialogFragment()
    }
}
