/*
 * Stores how many shops a locations response holds as a brand-wide count in shared preferences,
 * but only for responses fetched with an empty filter. The constructor fixes the filter and the
 * repository. accept reads the shops list from each HomeLocations event and writes its size under
 * the key BRANDS_SHOPS_COUNT.
 */
package app.callbacks2;

import com.privovik.entities.Shop;
import com.privovik.squire.android.app.BrandInfoProvider;
import com.privovik.squire.data.network.responses.HomeLocations;
import com.privovik.squire.data.repositories.LocationsRepository;
import com.privovik.squire.data.repositories.cache.locations.LocationFilter;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

import java.util.List;

public final class ShopCountWriter implements Consumer {
    public final LocationFilter locationFilter;
    public final LocationsRepository locationsRepository;

    @Override
    public final void accept(Object obj) {
        LocationFilter locationFilter = this.locationFilter;
        LocationsRepository locationsRepository = this.locationsRepository;
        HomeLocations locations = (HomeLocations) obj;
        // Both captured values are checked on every event, so a null filter or repository fails
        // before the event is read.
        Intrinsics.checkNotNullParameter(locationFilter, "$locationFilter");
        Intrinsics.checkNotNullParameter(locationsRepository, "this$0");
        // Only an unfiltered result reflects the brand's total shop count; -1 when shops are missing.
        if (locationFilter.isEmpty()) {
            BrandInfoProvider brandInfoProvider = locationsRepository.brandInfoProvider;
            List<Shop> shops = locations.getShops();
            // Example: three shops store 3, an empty list stores 0 and a null list stores -1.
            int shopsCount = shops == null ? -1 : shops.size();
            // apply writes asynchronously, and each unfiltered response overwrites the previous
            // count.
            brandInfoProvider.preferences.edit().putInt("BRANDS_SHOPS_COUNT", shopsCount).apply();
        }
    }

    public ShopCountWriter(LocationFilter locationFilter, LocationsRepository locationsRepository) {
        this.locationFilter = locationFilter;
        this.locationsRepository = locationsRepository;
    }
}
