package com.privovik.squire.data.location;

import android.location.Location;

import io.reactivex.internal.operators.observable.ObservableCreate;

import com.google.android.gms.location.LocationResult;

import io.reactivex.ObservableEmitter;

import com.google.android.gms.location.LocationCallback;

public final class LastLocationCallback extends LocationCallback {

    public final ObservableEmitter<Location> listener;

    public LastLocationCallback(final ObservableEmitter<Location> listener) {
        this.listener = listener;
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        // The listener must be an ObservableCreate.a_2; any other ObservableEmitter implementation makes the cast below throw
        // ClassCastException.
        ObservableEmitter<Location> listener = this.listener;
        // Delivers the most recent location of the result, if it holds any
        if (!locationResult.getLocations().isEmpty()) {
            listener.onNext(locationResult.getLocations()
                    .get(locationResult.getLocations().size() - 1));
        }
    }
}
