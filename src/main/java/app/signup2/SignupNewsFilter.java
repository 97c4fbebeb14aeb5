/*
 * Filters SignupFeature outputs: the five listed Output subtypes all map to null, and any other
 * subtype throws NoWhenBranchMatchedException.
 */
package app.signup2;

import com.privovik.squire.ribs.auth_flow.signup_flow.signup.feature.SignupFeature;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SignupNewsFilter implements Function1 {
    public static final SignupNewsFilter INSTANCE = new SignupNewsFilter();

    @Override
    public final Object invoke(Object obj) {
        SignupFeature.Output output = (SignupFeature.Output) obj;
        Intrinsics.checkNotNullParameter(output, "news");
        // A new Output subtype must be added to this check, or it will throw when it passes
        // through this filter.
        if ((output instanceof SignupFeature.Output.HideLoading) || (output instanceof SignupFeature.Output.Success) || (output instanceof SignupFeature.Output.Ignored) || (output instanceof SignupFeature.Output.CodeRequestError) || (output instanceof SignupFeature.Output.Dismiss)) {
            return null;
        }
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
