package com.talmetec.talmetec.fragment.meal;

/**
 * A menu that scrolls to the meal it was asked to show once its pages are built (BaseMenuFragment.selectPage).
 */
public abstract class SelectableMenuFragment extends BaseMenuFragment {
}
