/*
 * Contract for route groups that add path-to-metadata entries into a caller's map.
 */
package ca.jalvabex.android.router.template;

import ca.jalvabex.android.router_annotation.model.RouterMeta;

import java.util.Map;

public interface IRouterGroup {
    void loadInto(Map<String, RouterMeta> atlas);
}
