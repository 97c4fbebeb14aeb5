/*
 * Resolves the disabled_secondary_font color against the theme of the sign-in root view's context.
 * Because it goes through the untyped Function0 interface, the result comes back as a boxed
 * Integer.
 */
package app.signin;

import android.view.ViewGroup;

import java.util.regex.Pattern;

import app.viewbinding.EmailSignInBinding;

import com.privovik.SquireMOTW.R;
import com.privovik.common.utils.ViewUtils;
import androidx.core.content.res.ResourcesCompat;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DisabledSecondaryColorProvider
extends Lambda implements Function0
{
    public final EmailSignInViewImpl owner;

    public DisabledSecondaryColorProvider(EmailSignInViewImpl emailSignInViewImpl)
    {
        super(0);
        this.owner = emailSignInViewImpl;
    }

    @Override
    public Object invoke()
    {
        EmailSignInBinding emailSignInBinding = this.owner.binding;
        // Reads the static pattern of ViewUtils; the value itself is not used.
        Pattern pattern = ViewUtils.PATTERN;
        // A null binding throws NullPointerException here, before any resource lookup is
        // attempted.
        Intrinsics.checkNotNullParameter(emailSignInBinding, "<this>");
        ViewGroup viewGroup = emailSignInBinding.getRoot();
        // Both the resources and the theme come from the same binding root, so the color matches
        // the theme the view was inflated with.
        return ResourcesCompat.getColor(viewGroup.getResources(), R.color.disabled_secondary_font, emailSignInBinding.getRoot().getContext().getTheme());
    }
}
