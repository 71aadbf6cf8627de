package com.talmetec.talmetec.fragment.meal;

/**
 * A menu that shows only meals with images: it gets no page for meals without one (BaseMenuFragment.hasMealsWithoutImage).
 */
public abstract class ImageOnlyMenuFragment extends BaseMenuFragment {
}
