// Stand-in for the Places SDK's AutocompleteSupportFragment: the Places search can't run here.
// This support Fragment shows a plain text box with the hint (and, once picked, the place's
// name); a place is picked only by a caller of selectPlace (a test), never by the stand-in itself.
package com.google.android.libraries.places.widget;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AutocompleteSupportFragment extends Fragment {

    private List<Place.Field> placeFields = Collections.emptyList();
    private CharSequence hint;
    private PlaceSelectionListener listener;
    private TextView box;

    public AutocompleteSupportFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A plain TextView: tapping it does nothing, while the SDK's box opens the autocomplete
        // search screen.
        box = new TextView(inflater.getContext());
        box.setHint(hint);
        return box;
    }

    @Override
    public void onDestroyView() {
        box = null;
        super.onDestroyView();
    }

    public AutocompleteSupportFragment setPlaceFields(List<Place.Field> placeFields) {
        this.placeFields = new ArrayList<>(placeFields);
        return this;
    }

    public AutocompleteSupportFragment setHint(CharSequence hint) {
        this.hint = hint;
        if (box != null) {
            box.setHint(hint);
        }
        return this;
    }

    public void setOnPlaceSelectedListener(PlaceSelectionListener listener) {
        this.listener = listener;
    }

    // ---- test-facing ----

    /** Test-facing: the user picks this place; the box shows its name and the listener is told. */
    public void selectPlace(Place place) {
        if (box != null) {
            box.setText(place.getName());
        }
        if (listener != null) {
            listener.onPlaceSelected(place);
        }
    }

    /** Test-facing: the search fails with this status; the listener's onError is told. */
    public void failSelection(Status status) {
        if (listener != null) {
            listener.onError(status);
        }
    }

    /** Test-facing: the place fields the app asked for. */
    public List<Place.Field> getPlaceFields() {
        return Collections.unmodifiableList(placeFields);
    }
}
