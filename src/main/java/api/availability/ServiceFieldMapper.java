package api.availability;

import com.privovik.common.data.service.Service;

import fw.Function1;

import gw.Intrinsics;
import gw.Lambda;

/**
 * Maps a service to its id.
 */
public final class ServiceFieldMapper extends Lambda implements Function1 {
    /**
     * Stateless, so one shared instance serves every call.
     */
    public static final ServiceFieldMapper INSTANCE = new ServiceFieldMapper();

    @Override
    public Object invoke(Object obj) {
        // Throws ClassCastException for anything that is not a Service.
        Service service = (Service) obj;
        Intrinsics.e(service, "it");
        return service.id;
    }

    public ServiceFieldMapper() {
        super(1);
    }
}
