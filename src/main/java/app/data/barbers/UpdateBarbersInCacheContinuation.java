/*
 * Holds the resume state for the repository's suspending update of cached barbers ordered by shop:
 * the repository, the last result, a label and three object slots, and on resume it calls
 * updateBarbersByShopIdOrderedInCache again with itself.
 */
package app.data.barbers;

import com.privovik.squire.data.features.barbers.BarbersRepository;

@aw.e_2(c = "com.privovik.squire.data.features.barbers.BarbersRepository", f = "BarbersRepository.kt", l = {85, 86}, m = "updateBarbersByShopIdOrderedInCache")
public final class UpdateBarbersInCacheContinuation extends aw.c_2 {
    public Object L$0;

    public Object L$1;

    public Object L$2;

    public int label;

    public final BarbersRepository repository;

    public Object result;

    public UpdateBarbersInCacheContinuation(BarbersRepository barbersRepository, yv.d_2<? super UpdateBarbersInCacheContinuation> completion) {
        super((yv.d_2) completion);
        this.repository = barbersRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and keeps its lower bits before the repository method is
        // entered again.
        this.label |= Integer.MIN_VALUE;
        // Passes null for both middle arguments and this object last, so resumption goes back
        // through the same static entry point.
        return BarbersRepository.updateBarbersByShopIdOrderedInCache(repository, null, null, this);
    }
}
