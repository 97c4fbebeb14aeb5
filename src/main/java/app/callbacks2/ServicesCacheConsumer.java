/*
 * Stores a list of services in the repository's services cache under one shop and one barber, then
 * logs an info line naming both. The repository and both ids are fixed at construction and read
 * again on each accept, so one instance serves every list a stream emits for that shop and barber.
 */
package app.callbacks2;

import com.privovik.squire.data.repositories.ServiceRepository;
import com.privovik.squire.data.repositories.cache.services.ServicesCache;
import logging.ErrorReporter;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ServicesCacheConsumer implements Consumer {
    public final ServiceRepository repository;
    public final String shopId;
    public final String barberId;

    public ServicesCacheConsumer(ServiceRepository serviceRepository, String str, String str2) {
        this.repository = serviceRepository;
        this.shopId = str;
        this.barberId = str2;
    }

    @Override
    public final void accept(Object obj) {
        ServiceRepository serviceRepository = this.repository;
        String str = this.shopId;
        String str2 = this.barberId;
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(serviceRepository, "this$0");
        Intrinsics.checkNotNullParameter(str, "$shopId");
        Intrinsics.checkNotNullParameter(str2, "$barberId");
        ServicesCache servicesCache = serviceRepository.servicesCache;
        // A null emission throws here, before anything is cached or logged.
        Intrinsics.checkNotNullExpressionValue(list, "it");
        servicesCache.cacheServices(str, list, str2);
        ErrorReporter.Companion.info("Services for barber %s in shop %s cached", str2, str);
    }
}
