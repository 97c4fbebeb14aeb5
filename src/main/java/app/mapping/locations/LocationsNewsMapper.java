/*
 * Turns LocationsFeature news into location news events. LocationsLoaded carries its locations
 * into Loaded, and ErrorOccurred carries its error into Error.
 */
package app.mapping.locations;

import com.privovik.squire.ribs.home_screen.main.locations.feature.LocationsFeature;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import locations.LocationsEvents;

public final class LocationsNewsMapper implements Function1 {
    public static final LocationsNewsMapper INSTANCE = new LocationsNewsMapper();

    @Override
    public Object invoke(Object o) {
        LocationsFeature.News news = (LocationsFeature.News) o;
        Intrinsics.checkNotNullParameter(news, "news");
        if (news instanceof LocationsFeature.News.LocationsLoaded) {
            return new LocationsEvents.NewsEvent.Loaded(((LocationsFeature.News.LocationsLoaded)news).locations);
        }

        if (news instanceof LocationsFeature.News.ErrorOccurred) {
            return new LocationsEvents.NewsEvent.Error(((LocationsFeature.News.ErrorOccurred)news).error);
        }
        // Any other news returns null rather than throwing, so unmatched news produce no event
        // instead of failing.
        return null;
    }
}
