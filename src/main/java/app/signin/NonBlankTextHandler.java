/*
 * Receives entered code text and emits DidEnterCode on the sign-in view's events only when the
 * text is not blank.
 */
package app.signin;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class NonBlankTextHandler extends Lambda implements Function1 {
    public final EmailSignInViewImpl owner;

    public NonBlankTextHandler(EmailSignInViewImpl owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object o) {
        String text = (String) o;
        Intrinsics.checkNotNullParameter(text, "it");
        String trimmed = StringsKt.trim(text).toString();
        boolean notBlank = trimmed.length() > 0;
        if (notBlank) {
            // The untrimmed text is sent, since trimming only decides whether to emit, so " 123 "
            // goes out with its spaces.
            this.owner.events.accept(new EmailSignInView.ViewEvent.DidEnterCode(text));
        }

        return Unit.INSTANCE;
    }
}
