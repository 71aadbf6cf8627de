package com.talmetec.talmetec.fragment.meal

import com.talmetec.talmetec.fragment.base.BaseFragment

/**
 * A meal's options screen, named only by the app component (an inject target); nothing shows it.
 */
class MealOptionsFragment : BaseFragment()
