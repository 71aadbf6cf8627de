package com.talmetec.talmetec.service;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.talmetec.talmetec.api.UrlBuilder;
import com.talmetec.talmetec.app.TalmetecApplication;
import com.talmetec.talmetec.model.app.Tag;
import com.talmetec.talmetec.api.promise.Promise;
import com.talmetec.talmetec.util.AppUtils;
import com.github.jasminb.jsonapi.JSONAPIDocument;

import java.util.ArrayList;
import java.util.List;

/**
 * The restaurant and meal tags (cuisines, countries...), loaded from the server at start; restaurants look their tags
 * up here by id.
 */
public class TagRepository extends BaseService {
    private final ArrayList<Tag> tags = new ArrayList<>();

    public TagRepository(Context context) {
        super(context);
    }

    public ArrayList<Tag> getTags() {
        return tags;
    }

    /** Loads the tags (a JSON:API collection); resolves with them, or fails with the request's error. */
    public Promise loadTags() {
        return new Promise((callback, errorCallback) -> {
            StringRequest request = new StringRequest(Request.Method.GET, UrlBuilder.getTagsUrl(), response -> {
                try {
                    JSONAPIDocument<List<Tag>> document = AppUtils.createJsonApiConverterIgnoringMaps(Tag.class)
                            .readDocumentCollection(response.getBytes(), Tag.class);
                    tags.clear();
                    if (document != null && document.get() != null) {
                        tags.addAll(document.get());
                    }
                    callback.apply(tags);
                } catch (Exception e) {
                    errorCallback.apply(e);
                }
            }, errorCallback::apply);
            TalmetecApplication.getRequestQueue().add(request);
        });
    }
}
