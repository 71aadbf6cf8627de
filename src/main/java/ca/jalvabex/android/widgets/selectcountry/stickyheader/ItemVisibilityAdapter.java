package ca.jalvabex.android.widgets.selectcountry.stickyheader;

/**
 * Tells the sticky header logic which adapter positions count as visible on screen.
 */
public interface ItemVisibilityAdapter {
    /**
     * Return true or false depending on whether the {@code itemIndex} should be considered
     * visible.
     */
    boolean isPositionVisible(int itemIndex);
}
