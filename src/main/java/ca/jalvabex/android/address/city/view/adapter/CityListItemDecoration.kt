/*
 * Draws vertical dividers between list rows using the module's divider drawable, keeping
 * DividerItemDecoration's default drawable when ContextCompat returns null for the resource.
 */
package ca.jalvabex.android.address.city.view.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import ca.jalvabex.android.address.R

class CityListItemDecoration(context: Context): DividerItemDecoration(context, VERTICAL) {
    init {
        ContextCompat.getDrawable(context, R.drawable.city_item_divider_1dp_e6e6e6_left_15dp)?.let {
            setDrawable(it)
        }
    }
}
