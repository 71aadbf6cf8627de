/*
 * Opens the flash sale Flutter page with the theme code and source page that newInstance put in
 * the arguments.
 */
package com.ca.jalvabex.customer.app.main.view.fragments

import androidx.core.os.bundleOf

/** The flash sale module's home tab, for the theme and source page its tab names. */
class FlashSaleHomeFragment : MainModuleFlutterHomeFragment() {

    companion object {
        private const val ROUTE = "jalvabex://shangou"
        private const val KEY_THEME_CODE = "themeCode"
        private const val KEY_SOURCE_PAGE = "sourcePage"

        fun newInstance(themeCode: String?, sourcePage: String?): FlashSaleHomeFragment {
            return FlashSaleHomeFragment().apply {
                arguments = bundleOf(KEY_THEME_CODE to themeCode, KEY_SOURCE_PAGE to sourcePage)
            }
        }
    }

    override val route: String = ROUTE

    /**
     * Recomputed on each read, and a null theme code or source page is left out, so with neither
     * value the map is empty rather than null.
     */
    override val routeParams: Map<String, String>?
        get() = listOfNotNull(
            arguments?.getString(KEY_THEME_CODE)?.let { KEY_THEME_CODE to it },
            arguments?.getString(KEY_SOURCE_PAGE)?.let { KEY_SOURCE_PAGE to it },
        ).toMap()
}
