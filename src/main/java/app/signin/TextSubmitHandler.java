/*
 * Forwards every text value it receives, empty strings included, to the sign-in view's events as
 * EmailUpdated, with no filtering or trimming.
 */
package app.signin;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TextSubmitHandler extends Lambda implements Function1 {
    public final EmailSignInViewImpl owner;

    public TextSubmitHandler(EmailSignInViewImpl owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object o) {
        String text = (String) o;
        Intrinsics.checkNotNullParameter(text, "it");
        this.owner.events.accept(new EmailSignInView.ViewEvent.EmailUpdated(text));
        return Unit.INSTANCE;
    }
}
