/*
 * Holds the suspended state of CustomersRepository.fetchPaymentCards between resumptions. The
 * coroutine machinery calls invokeSuspend with the resumed result, which is stored here. The
 * function is then re-entered with this same object, so it can continue from the saved label.
 */
package app.customers;

import com.privovik.squire.data.features.customers.CustomersRepository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.privovik.squire.data.features.customers.CustomersRepository", f = "CustomersRepository.kt", l = 51, m = "fetchPaymentCards")
public final class FetchPaymentCardsContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final CustomersRepository repository;

    public FetchPaymentCardsContinuation(
            CustomersRepository repository,
            Continuation<? super FetchPaymentCardsContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of the label marks this call as a resumption rather than a fresh
        // invocation; the stored result stays available to the re-entered function through this
        // object.
        this.label = this.label | Integer.MIN_VALUE;
        return CustomersRepository.fetchPaymentCards(repository, null, this);
    }
}
