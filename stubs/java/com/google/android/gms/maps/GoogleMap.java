// Stand-in for the Google Maps SDK's GoogleMap: the map renderer can't run here, so this map
// draws nothing. It keeps its markers, its camera (last target and zoom) and the listeners the
// app sets, and lets a test read them back and tap a marker (clickMarker).
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GoogleMap {

    public interface OnMarkerClickListener {
        /** True when the listener handled the tap (no info window, no camera move). */
        boolean onMarkerClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        /** A whole window for the marker, or null to use the default frame with getInfoContents. */
        View getInfoWindow(Marker marker);

        /** The contents for the default frame, or null for the default contents. */
        View getInfoContents(Marker marker);
    }

    private final List<Marker> markers = new ArrayList<>();
    // The start of the stand-in camera; not the real renderer's start.
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 0f);
    private OnMarkerClickListener onMarkerClickListener;
    private InfoWindowAdapter infoWindowAdapter;
    private Marker infoWindowMarker;
    private View infoWindowView;

    GoogleMap() {
    }

    public Marker addMarker(MarkerOptions options) {
        if (options.getPosition() == null) {
            throw new IllegalArgumentException("a marker needs a position");
        }
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    /** Removes every marker (and closes the info window); the camera and listeners stay. */
    public void clear() {
        markers.clear();
        infoWindowMarker = null;
        infoWindowView = null;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.applyTo(camera);
    }

    /** Applied at once: nothing is animated here. */
    public void animateCamera(CameraUpdate update) {
        camera = update.applyTo(camera);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.onMarkerClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        this.infoWindowAdapter = adapter;
    }

    // ---- test-facing ----

    /** Test-facing: the markers added so far, in order. */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(new ArrayList<>(markers));
    }

    /**
     * Test-facing: a tap on the marker. The marker-click listener is asked first; if there is
     * none or it returns false, the map does its default: the camera moves to the marker and the
     * info window opens with the view from the info-window adapter (getInfoWindow, else
     * getInfoContents). With no adapter view no window is opened: the default window (title and
     * snippet) is not drawn here.
     */
    public void clickMarker(Marker marker) {
        if (!markers.contains(marker)) {
            throw new IllegalArgumentException("the marker is not on this map");
        }
        if (onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(marker)) {
            return;
        }
        // The camera jumps here at once; the real map animates to the marker.
        camera = new CameraPosition(marker.getPosition(), camera.zoom);
        View view = null;
        if (infoWindowAdapter != null) {
            view = infoWindowAdapter.getInfoWindow(marker);
            if (view == null) {
                view = infoWindowAdapter.getInfoContents(marker);
            }
        }
        infoWindowMarker = view != null ? marker : null;
        infoWindowView = view;
    }

    /** Test-facing: the marker whose info window is open, or null. */
    public Marker getInfoWindowMarker() {
        return infoWindowMarker;
    }

    /** Test-facing: the adapter's view shown in the open info window, or null. */
    public View getInfoWindowView() {
        return infoWindowView;
    }
}
