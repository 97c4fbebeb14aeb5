package app.location;

import io.reactivex.Observable;

import kotlin.Pair;

public interface LocationSource {
    /**
     * ResultMapper case 0 builds such a pair with latitude first and longitude second.
     */
    Observable<Pair<Double, Double>> getLocation();
}
