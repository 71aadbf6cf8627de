/*
 * Lets an adapter tell a divider decoration which positions end a group.
 */
package ca.jalvabex.android.widgets.selectcountry;

public interface GroupDividerAdapterProvider {
    boolean isGroupEndIndex(int position);
}
