/*
 * Checks that each trial-banner mapper turns a boolean into a string resource: the free-trial
 * wording for true and the standard wording for false. It covers the title mapper both ways, the
 * button mapper for true and the subtitle mapper for false. The resources come from the
 * Robolectric application, and the mappers are given the same ones.
 */
package com.talmetec.talmetec.fragment.review;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import com.talmetec.talmetec.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TrialBannerMappersTest {

    private final Resources resources = RuntimeEnvironment.getApplication().getResources();

    @Test
    public void newMembersSeeTheFreeTrialWordingOthersTheStandardOne() {
        assertEquals(resources.getString(R.string.dish_review_banner_title_free_trial),
                new TrialBannerTitleMapper(resources).apply(true));
        assertEquals(resources.getString(R.string.dish_review_banner_title),
                new TrialBannerTitleMapper(resources).apply(false));
        assertEquals(resources.getString(R.string.dish_review_banner_button_title_free_trial),
                new TrialBannerButtonMapper(resources).apply(true));
        assertEquals(resources.getString(R.string.dish_review_banner_desc),
                new TrialBannerSubtitleMapper(resources).apply(false));
    }
}
