/*
 * The filter runs on a background thread, where it waits for the Places lookup, and then publishes
 * the results on the UI thread. The published predictions replace the whole list. All lookups from
 * one adapter share the session token made with it. getView starts from the standard two-line row
 * and puts a prediction's primary and secondary text into its two lines.
 */
package com.talmetec.talmetec.adapter;

import android.content.Context;
import android.text.style.CharacterStyle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.ArrayList;
import java.util.List;

/**
 * The place search's suggestions: the text typed is looked up through the Places client, each prediction shown with
 * its name and the rest of its address. A failed lookup shows no suggestions.
 */
public class PlaceAutocompleteAdapter extends ArrayAdapter<AutocompletePrediction> {

    private final PlacesClient placesClient;
    /**
     * Created once for the adapter's life, so every query it sends belongs to the same
     * autocomplete session.
     */
    private final AutocompleteSessionToken sessionToken = AutocompleteSessionToken.newInstance();
    /**
     * Never changed in place, only replaced as a whole by publishResults.
     */
    private List<AutocompletePrediction> predictions = new ArrayList<>();

    public PlaceAutocompleteAdapter(Context context, PlacesClient placesClient) {
        // text1 is the field ArrayAdapter fills from toString(). getView then overwrites it.
        super(context, android.R.layout.simple_expandable_list_item_2, android.R.id.text1);
        this.placesClient = placesClient;
    }

    @Override
    public int getCount() {
        // The count comes from predictions, because ArrayAdapter's own list is never added to
        // here.
        return predictions.size();
    }

    @Override
    public AutocompletePrediction getItem(int position) {
        // A position past the end gives null rather than throwing, for instance when a layout pass
        // asks for a row after a shorter result was published.
        return position < predictions.size() ? predictions.get(position) : null;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // super.getView fills text1 from getItem(position), which is overridden above.
        View row = super.getView(position, convertView, parent);
        AutocompletePrediction prediction = getItem(position);
        if (prediction != null) {
            ((TextView) row.findViewById(android.R.id.text1)).setText(prediction.getPrimaryText((CharacterStyle) null));
            ((TextView) row.findViewById(android.R.id.text2)).setText(prediction.getSecondaryText((CharacterStyle) null));
        }
        return row;
    }

    @NonNull
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                List<AutocompletePrediction> found = new ArrayList<>();
                // A null constraint (a cleared field) gives an empty result without any lookup.
                if (constraint != null) {
                    FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
                            .setSessionToken(sessionToken)
                            .setQuery(constraint.toString())
                            .build();
                    try {
                        // Tasks.await blocks until the lookup completes. This is allowed here
                        // because performFiltering runs on the filter's worker thread; calling it
                        // on the main thread throws.
                        found = Tasks.await(placesClient.findAutocompletePredictions(request)).getAutocompletePredictions();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                predictions = results.values == null ? new ArrayList<>() : (List<AutocompletePrediction>) results.values;
                // An empty result invalidates the list, so the dropdown closes. A non-empty result
                // refreshes it.
                if (results.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // A chosen prediction puts only its primary text, the place name, into the field.
                return resultValue instanceof AutocompletePrediction
                        ? ((AutocompletePrediction) resultValue).getPrimaryText(null) : super.convertResultToString(resultValue);
            }
        };
    }
}
