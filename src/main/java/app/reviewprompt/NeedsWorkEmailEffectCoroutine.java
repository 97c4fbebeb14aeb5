/*
 * A suspend lambda that opens a feedback email through the EmailCreator from the deps. It gathers
 * the customer id from the authorization feature and the name string from the creator's activity.
 * It then passes address, subject and body as resource Texts to sendEmail, and the body carries
 * those values as arguments. invoke copies the template with the deps, and the body runs without
 * suspending.
 */
package app.reviewprompt;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.privovik.SquireMOTW.R;
import com.privovik.common.external.EmailCreator;
import com.privovik.resources.Text;
import com.privovik.squire.ribs.home_screen.main.review.ReviewPrompt;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.privovik.squire.ribs.home_screen.main.review.ReviewPrompt$Effects$SendNeedsWorkEmail$1", f = "ReviewPrompt.kt", l = {}, m = "invokeSuspend")
public final class NeedsWorkEmailEffectCoroutine extends SuspendLambda implements Function3<CoroutineScope, ReviewPrompt.Deps, Continuation<? super Unit>, Object> {
    // Set by invoke before invokeSuspend. It is null on the template.
    public Object deps;

    public NeedsWorkEmailEffectCoroutine(Continuation<? super NeedsWorkEmailEffectCoroutine> completion) {
        super(3, (Continuation) completion);
    }

    @Override // fw.Function3
    public final Object invoke(CoroutineScope coroutineScope, ReviewPrompt.Deps deps, Continuation<? super Unit> continuation) {
        NeedsWorkEmailEffectCoroutine needsWorkEmailEffectCoroutine = new NeedsWorkEmailEffectCoroutine((Continuation) continuation);
        needsWorkEmailEffectCoroutine.deps = deps;
        return needsWorkEmailEffectCoroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed Result. The direct start passes Unit.
        ResultKt.throwOnFailure(obj);
        ReviewPrompt.Deps deps = (ReviewPrompt.Deps) this.deps;
        EmailCreator emailCreator = deps.emailCreator;
        String customerId = deps.authFeature.getCustomerId();
        // A missing customer id falls back to "0", so the body still receives three string
        // arguments.
        if (customerId == null) {
            customerId = "0";
        }
        // Throws if the deps hold a null emailCreator, before any resource is read.
        Intrinsics.checkNotNullParameter(emailCreator, "<this>");
        // Read from the creator's activity, so that activity must still be available when the
        // effect runs.
        String string = emailCreator.activity.getString(R.string.name);
        // Kotlin's checked getString result. A null string would throw here rather than reach the
        // email.
        Intrinsics.checkNotNullExpressionValue(string, "activity.getString(R.string.name)");
        // The subject takes no argument list; only the body below gets one.
        Text.ResText resText = new Text.ResText(R.string.app_review_email_subject, null);
        // The body's list is ordered as name, then a fixed string, then the customer id. The
        // resource's placeholders rely on this order, so keep it and the list's length in step
        // with the resource.
        emailCreator.sendEmail(new Text.ResText(R.string.app_review_email_address, null), resText, new Text.ResText(R.string.app_review_email_text, CollectionsKt.listOf(new String[]{string, "1.2.13.1", customerId})));
        return Unit.INSTANCE;
    }
}
