/*
 * Empty marker interface that declares no members.
 */
package ca.jalvabex.android.im.common.net.beans;

public interface IOAuthToken {

}
