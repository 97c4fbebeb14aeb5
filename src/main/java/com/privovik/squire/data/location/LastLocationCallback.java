package com.privovik.squire.data.location;

import android.location.Location;

import av.e_2;

import com.google.android.gms.location.LocationResult;

import nu.k_2;

import sp.b_2;

public final class LastLocationCallback extends b_2 {

    public final k_2<Location> listener;

    public LastLocationCallback(final k_2<Location> listener) {
        this.listener = listener;
    }

    @Override
    public void a(LocationResult locationResult) {
        // The listener must be an e_2.a_2; any other k_2 implementation makes the cast below throw
        // ClassCastException.
        k_2<Location> listener = this.listener;
        // Delivers the most recent location of the result, or null when it holds none
        ((e_2.a_2) listener).c(locationResult
                .c.isEmpty() ? null : locationResult.c
                .get(locationResult.c.size() - 1));
    }
}
