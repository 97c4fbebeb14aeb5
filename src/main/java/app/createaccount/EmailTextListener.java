/*
 * Callback for the email field: each new text is wrapped in an EmailChanged event and pushed onto
 * the view's event relay. The feature and the view's other subscribers receive it from there.
 */
package app.createaccount;

import com.privovik.squire.ribs.auth_flow.signup_flow.create_account.feature.CreateAccountFeature;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmailTextListener extends Lambda<Unit> implements Function1<String, Unit> {
    public final CreateAccountViewImpl view;

    public EmailTextListener(CreateAccountViewImpl view) {
        super(1);
        this.view = view;
    }

    @Override
    public Unit invoke(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        view.viewModelRelay.accept(new CreateAccountFeature.ViewEvent.EmailChanged(it));
        return Unit.INSTANCE;
    }
}
