/*
 * A JSON:API "banner" resource built on RestaurantHour that adds a display name, a link url, two
 * image urls and a local resource id. getDisplayImageUrl picks the image for the current locale,
 * and isValidDeepLinkUrl checks that the stored url has a scheme. equals and hashCode combine the
 * superclass state with all five banner fields.
 */
package com.talmetec.talmetec.model.delivery;

import android.net.Uri;
import android.text.TextUtils;

import com.talmetec.talmetec.model.restaurant.RestaurantHour;
import com.talmetec.talmetec.service.LocaleManager;

import java.util.Objects;

import com.github.jasminb.jsonapi.annotations.Type;

@Type("banner")
public class Banner extends RestaurantHour {
    private String name;
    private String url;
    private String image_url;
    /**
     * Starts at -1 until setResourceId is called, and takes part in equals and hashCode like the
     * other fields.
     */
    private int resourceId = -1;

    // foreign fields
    private String foreign_image_url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        // Only the exact mixed-case "talmetecDebug" is rewritten; the stored url keeps its original
        // casing, so equals and hashCode still see the raw value.
        if (url != null && !url.isEmpty() && url.contains("talmetecDebug")) {
            // normalize the debug scheme to lower case
            return url.replace("talmetecDebug", "chowbusdebug");
        }

        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public int getResourceId() {
        return resourceId;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public String getForeign_image_url() {
        return foreign_image_url;
    }

    public void setForeign_image_url(String foreign_image_url) {
        this.foreign_image_url = foreign_image_url;
    }

    /**
     * Returns foreign_image_url only when LocaleManager reports a Chinese locale and that value is
     * non-empty; otherwise returns image_url, which may itself be null.
     */
    public String getDisplayImageUrl() {
        if (LocaleManager.isChineseLocale() && !TextUtils.isEmpty(foreign_image_url)) {
            return foreign_image_url;
        }
        return image_url;
    }

    public boolean isValidDeepLinkUrl() {
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        String scheme = Uri.parse(url).getScheme();
        return !TextUtils.isEmpty(scheme);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Banner)) return false;
        // The superclass check runs first, so two banners must also match on their RestaurantHour
        // state.
        if (!super.equals(o)) return false;
        Banner banner = (Banner) o;
        return resourceId == banner.resourceId &&
                Objects.equals(name, banner.name) &&
                Objects.equals(url, banner.url) &&
                Objects.equals(image_url, banner.image_url) &&
                Objects.equals(foreign_image_url, banner.foreign_image_url);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), name, url, image_url, resourceId, foreign_image_url);
    }
}
