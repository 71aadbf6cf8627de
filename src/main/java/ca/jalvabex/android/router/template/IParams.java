/*
 * Declares one hook that receives an arbitrary target object and returns nothing.
 */
package ca.jalvabex.android.router.template;

public interface IParams {
    void loadExtra(Object target);
}
