/*
 * Stateless one-argument function, shared through INSTANCE, that turns a Service into the value of
 * its getId.
 */
package api.availability;

import com.privovik.common.data.service.Service;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Maps a service to its id.
 */
public final class ServiceFieldMapper extends Lambda implements Function1 {
    public static final ServiceFieldMapper INSTANCE = new ServiceFieldMapper();

    @Override
    public Object invoke(Object obj) {
        // A non-Service argument fails this cast with ClassCastException, and a null one is
        // rejected by the check below.
        Service service = (Service) obj;
        Intrinsics.checkNotNullParameter(service, "it");
        return service.getId();
    }

    public ServiceFieldMapper() {
        super(1);
    }
}
