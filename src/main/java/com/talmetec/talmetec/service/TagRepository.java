/*
 * Keeps the tags fetched from the server in one shared in-memory list. loadTags sends a GET whose
 * overridden getResponse parses the JSON:API collection into a fresh list. The success listener
 * then refills the shared list and resolves the promise with it. getTags hands out that same list,
 * which stays empty until a load succeeds and changes in place on each later load.
 */
package com.talmetec.talmetec.service;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.talmetec.talmetec.api.UrlBuilder;
import com.talmetec.talmetec.app.TalmetecApplication;
import com.talmetec.talmetec.model.app.Tag;
import com.talmetec.talmetec.api.promise.Promise;
import com.talmetec.talmetec.api.request.base.ApiRequest;
import com.talmetec.talmetec.util.AppUtils;
import com.github.jasminb.jsonapi.JSONAPIDocument;

import java.util.ArrayList;
import java.util.List;

/**
 * The restaurant and meal tags (cuisines, countries...), loaded from the server at start; restaurants look their tags
 * up here by id.
 */
public class TagRepository extends BaseService {
    /**
     * The single list that getTags returns and loadTags resolves with; it is refilled in place, so
     * references callers already hold stay current.
     */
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
            ApiRequest<ArrayList> request = new ApiRequest<ArrayList>(Request.Method.GET, UrlBuilder.getTagsUrl(), ArrayList.class,
                    loaded -> {
                        // Clearing first makes a reload replace the tags instead of appending to
                        // them; only a successful parse reaches this point.
                        tags.clear();
                        tags.addAll(loaded);
                        callback.apply(tags);
                    }, errorCallback::apply) {
                @Override
                protected Response<ArrayList> getResponse(NetworkResponse response) {
                    try {
                        JSONAPIDocument<List<Tag>> document = AppUtils.createJsonApiConverterIgnoringMaps(Tag.class)
                                .readDocumentCollection(getStringResponse(response).getBytes(), Tag.class);
                        ArrayList<Tag> loaded = new ArrayList<>();
                        // A document without data gives an empty list, so an empty answer still
                        // clears the tags.
                        if (document != null && document.get() != null) {
                            loaded.addAll(document.get());
                        }
                        return Response.success(loaded, HttpHeaderParser.parseCacheHeaders(response));
                    } catch (Exception e) {
                        // Any parse failure becomes a VolleyError, which rejects the promise.
                        return Response.error(new VolleyError(e));
                    }
                }
            };
            TalmetecApplication.getRequestQueue().add(request);
        });
    }
}
