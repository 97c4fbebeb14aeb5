package app.location;

import nu.j_2;

import stdlib.core.k_2;

public interface LocationSource {
    /**
     * ResultMapper case 0 builds such a pair with latitude first and longitude second.
     */
    j_2<k_2<Double, Double>> getLocation();
}
