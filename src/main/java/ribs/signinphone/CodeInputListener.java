/*
 * A Kotlin one-argument function that turns an entered code string into a CodeEntered event and
 * pushes it onto the presenter's event stream.
 */
package ribs.signinphone;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final public class CodeInputListener extends Lambda implements Function1 {
       public final SignInPhonePresenter presenter;

        public CodeInputListener(SignInPhonePresenter presenter) {
            super(1);
            this.presenter = presenter;
        }

        @Override // kotlin.jvm.functions.Function1
        public Object invoke(Object object0) {
            // A non-String argument throws ClassCastException, and null fails the null check
            // before any event is sent.
            String it = (String)object0;
            Intrinsics.checkNotNullParameter(it, "it");
            presenter.events.accept(new SignInPhoneView.SignInPhoneEvent.CodeEntered(it));
            return Unit.INSTANCE;
        }
    }
