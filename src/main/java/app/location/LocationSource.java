package app.location;

import io.reactivex.Observable;

import stdlib.core.k_2;

public interface LocationSource {
    /**
     * ResultMapper case 0 builds such a pair with latitude first and longitude second.
     */
    Observable<k_2<Double, Double>> getLocation();
}
