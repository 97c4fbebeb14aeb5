/*
 * Completion callback that ValriNixView gives to its code field: each completed code string is
 * wrapped in a DidEnterCode event and pushed onto that view's events relay, which delivers it to
 * the view's subscribers.
 */
package app.valrinix;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CodeEnteredHandler extends Lambda implements Function1 {

    public CodeEnteredHandler(final ValriNixView valriNixView) {
        super(1);
        this.owner = valriNixView;
    }

    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "it");
        this.owner.events.accept(new VerificationCodeContract.ViewEvent.DidEnterCode(str));
        return Unit.INSTANCE;
    }

    public final ValriNixView owner;
}
