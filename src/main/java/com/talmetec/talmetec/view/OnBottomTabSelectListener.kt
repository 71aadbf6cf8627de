/*
 * Callback interface delivering a selected BottomTab to its implementer.
 */
package com.talmetec.talmetec.view

import com.talmetec.talmetec.home.enums.BottomTab

interface OnBottomTabSelectListener {
        fun onTabSelect(tab: BottomTab)
}
