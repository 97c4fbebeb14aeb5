/*
 * Singleton view factory that inflates the signup layout into the given parent. It wraps the root
 * in a RibSignupBinding and returns it inside a ShopLocationItem.
 */
package app.signup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Objects;

import databinding.RibSignupBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SignupViewFactory extends Lambda<ShopLocationItem> implements Function1<ViewGroup, ShopLocationItem> {
    public static final SignupViewFactory INSTANCE = new SignupViewFactory();

    public SignupViewFactory() {
        super(1);
    }

    @Override
    public ShopLocationItem invoke(ViewGroup it) {
        Intrinsics.checkNotNullParameter(it, "it");
        View view = LayoutInflater.from(it.getContext())
                .inflate(com.privovik.SquireMOTW.R.layout.rib_signup, it, false);
        Objects.requireNonNull(view, "rootView");
        // The cast assumes the layout's root is a FrameLayout; any other root throws
        // ClassCastException.
        FrameLayout layout = (FrameLayout) view;
        RibSignupBinding binding = new RibSignupBinding(layout, layout);
        // The second constructor argument is always null here.
        return new ShopLocationItem(binding, null);
    }
}
