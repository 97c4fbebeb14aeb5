/*
 * Forwards each new first-name text to the owner view's uiEvents relay as a FirstNameChanged wish.
 */
package requiredinfo;

import com.privovik.squire.ribs.auth_flow.required_information.feature.RequiredInformationFeature;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class FirstNameChangedLambda extends Lambda implements Function1 {
    public final RequiredInformationView owner;

    @Override
    public Object invoke(Object p1) {
        // The text must be a non-null String; otherwise the cast or the check below throws.
        String text = (String) p1;
        Intrinsics.checkNotNullParameter(text, "it");
        this.owner.uiEvents.accept(new RequiredInformationFeature.Wish.FirstNameChanged(text));
        return Unit.INSTANCE;
    }

    public FirstNameChangedLambda(RequiredInformationView requiredInformationView) {
        super(1);
        this.owner = requiredInformationView;
    }
}
