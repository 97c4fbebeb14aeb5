/*
 * Holds the suspended state for fetchShopServices: two saved locals, the last result and a label.
 * On resume it records the result and calls fetchServices again with itself, so that the call can
 * see it is resuming.
 */
package app.service.sort;

import com.privovik.common.data.service.ServiceRepository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.privovik.common.data.service.ServiceRepository", f = "ServiceRepository.kt", l = 171, m = "fetchShopServices")
public final class FetchShopServicesContinuation extends ContinuationImpl {
    /**
     * Slots that keep local values alive across the suspension point.
     */
    public Object savedFirst;
    public Object savedSecond;
    public Object result;
    public final ServiceRepository repository;
    public int label;

    public FetchShopServicesContinuation(ServiceRepository serviceRepository, Continuation<? super FetchShopServicesContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = serviceRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        return ServiceRepository.fetchServices(this.repository, null, null, this);
    }
}
