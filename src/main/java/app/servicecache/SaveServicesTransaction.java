/*
 * Carries a shop id, a barber id and a service list into a transaction callback. Its f method
 * stores them together as one ServicesResponse, the type that LoadServicesCallable reads back by
 * shop and barber.
 */
package app.servicecache;

import com.privovik.squire.data.repositories.cache.services.ServicesResponse;

import kotlin.jvm.internal.Intrinsics;

import io.realm.d0_2;
import io.realm.y_2;

import java.util.List;

public final class SaveServicesTransaction implements y_2.a_2
{
    public final String shopId;
    public final String barberId;
    public final List services;

    public SaveServicesTransaction(String shopId, String barberId, List services)
    {
        this.shopId = shopId;
        this.barberId = barberId;
        this.services = services;
    }

    // Writes the services of a shop's barber to the cache
    @Override
    public final void f(y_2 realm)
    {
        String shopId = this.shopId;
        String barberId = this.barberId;
        List services = this.services;
        Intrinsics.checkNotNullParameter(shopId, "$shopId");
        Intrinsics.checkNotNullParameter(barberId, "$barberId");
        // All three inputs are checked before anything is built, so a null aborts without calling
        // realm.M.
        Intrinsics.checkNotNullParameter(services, "$services");
        // The services are copied into a new d0_2 rather than passed on as the given List.
        d0_2 realmList = new d0_2();
        realmList.addAll(services);
        realm.M(new ServicesResponse(shopId, barberId, realmList, null, 8, null));
    }
}
