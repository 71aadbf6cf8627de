package com.talmetec.talmetec.fragment.meal

import com.talmetec.talmetec.fragment.base.BaseFragment

/**
 * A meal customisation screen, named only by the app component (an inject target); meals are customised in a dialog.
 */
class MealCustomizationFragment : BaseFragment()
