package com.privovik.squire.data.location

import android.content.Context
import android.location.Location
import android.os.Looper
import app.location.LocationSource
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import io.reactivex.Observable
import javax.inject.Inject

/**
 * The device's position from the fused location provider: one fresh fix, as (latitude, longitude).
 * The caller asks for the location permission first; without it the observable fails.
 */
class GeoLocationProviderImpl @Inject constructor(private val context: Context) : LocationSource {

    override fun getLocation(): Observable<Pair<Double, Double>> =
        Observable.create<Location> { emitter ->
            val client = LocationServices.getFusedLocationProviderClient(context)
            val callback = LastLocationCallback(emitter)
            val request = LocationRequest.Builder(Priority.PRIORITY_BALANCED_POWER_ACCURACY, 0L).setMaxUpdates(1).build()
            client.requestLocationUpdates(request, callback, Looper.getMainLooper())
                .addOnFailureListener { emitter.tryOnError(it) }
            emitter.setCancellable { client.removeLocationUpdates(callback) }
        }
            .take(1)
            .map { it.latitude to it.longitude }
}
