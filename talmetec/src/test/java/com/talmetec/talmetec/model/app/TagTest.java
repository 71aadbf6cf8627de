/*
 * Checks that tag search matches either the name or the foreign name, and that the Latin name
 * matches without regard to case.
 */
package com.talmetec.talmetec.model.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TagTest {

    @Test
    public void searchFindsATagByEitherName() {
        Tag tag = new Tag();
        tag.setName("Sichuan");
        tag.setForeignName("川菜");
        assertTrue(tag.containsName("sich"));
        assertTrue(tag.containsName("川"));
        assertFalse(tag.containsName("thai"));
        // An empty query matches nothing, even though every name contains the empty string.
        assertFalse(tag.containsName(""));
    }
}
