/*
 * Holds the resume state for the repository's suspending read of barbers ordered by shop from the
 * cache: the repository, the last result and a label, and on resume it calls
 * getBarbersByShopIdOrderedFromCache again with itself.
 */
package app.data.barbers;

import com.privovik.squire.data.features.barbers.BarbersRepository;

@aw.e_2(c = "com.privovik.squire.data.features.barbers.BarbersRepository", f = "BarbersRepository.kt", l = 75, m = "getBarbersByShopIdOrderedFromCache")
public final class GetBarbersFromCacheContinuation extends aw.c_2 {
    public int label;

    public final BarbersRepository repository;

    public Object result;

    public GetBarbersFromCacheContinuation(BarbersRepository barbersRepository, yv.d_2<? super GetBarbersFromCacheContinuation> completion) {
        super((yv.d_2) completion);
        this.repository = barbersRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and keeps its lower bits before the repository method is
        // entered again.
        this.label |= Integer.MIN_VALUE;
        // Passes null for the middle argument and this object last, so resumption goes back
        // through the same static entry point.
        return BarbersRepository.getBarbersByShopIdOrderedFromCache(repository, null, this);
    }
}
