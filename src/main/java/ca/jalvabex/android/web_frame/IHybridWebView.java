/*
 * Lets a container report a breadcrumb given as container, step and type.
 */
package ca.jalvabex.android.web_frame;

public interface IHybridWebView {
    void reportBreadcrumb(String container, String step, String type);
}
