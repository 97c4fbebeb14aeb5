/*
 * A suspend lambda for the positive review answer, built on the review helper found in the deps.
 * It records the prompt as shown, asks the helper to request a review, and then replaces the
 * helper's state with a fresh BookingFlowState. invoke copies the template with the deps, and the
 * body finishes without suspending.
 */
package app.reviewprompt;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.privovik.squire.ribs.home_screen.main.review.InAppReviewHelper;
import com.privovik.squire.ribs.home_screen.main.review.ReviewPrompt;

import kotlin.jvm.functions.Function3;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.privovik.squire.ribs.home_screen.main.review.ReviewPrompt$Effects$SendInAppReviewHelperLoveItCallback$1", f = "ReviewPrompt.kt", l = {}, m = "invokeSuspend")
public final class LoveItCallbackEffectCoroutine extends SuspendLambda implements Function3<CoroutineScope, ReviewPrompt.Deps, Continuation<? super Unit>, Object> {
    // Set by invoke just before invokeSuspend runs. It is null on the template.
    public Object deps;

    public LoveItCallbackEffectCoroutine(Continuation<? super LoveItCallbackEffectCoroutine> completion) {
        super(3, (Continuation) completion);
    }

    @Override // fw.Function3
    public final Object invoke(CoroutineScope coroutineScope, ReviewPrompt.Deps deps, Continuation<? super Unit> continuation) {
        LoveItCallbackEffectCoroutine loveItCallbackEffectCoroutine = new LoveItCallbackEffectCoroutine((Continuation) continuation);
        loveItCallbackEffectCoroutine.deps = deps;
        return loveItCallbackEffectCoroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed Result. The direct start passes Unit.
        ResultKt.throwOnFailure(obj);
        InAppReviewHelper helper = ((ReviewPrompt.Deps) this.deps).inAppReviewHelper;
        // Recorded before requesting the review, so the prompt still counts as shown if
        // requestReview throws.
        helper.promptState.markShown();
        // The state reset below runs only if this call returns normally.
        helper.requestReview();
        // Reset the helper to a default state
        helper.setState(new InAppReviewHelper.BookingFlowState());
        // Returns Unit at once because nothing in the body suspends.
        return Unit.INSTANCE;
    }
}
