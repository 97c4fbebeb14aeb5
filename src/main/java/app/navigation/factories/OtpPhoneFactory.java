/*
 * A stateless one-argument function, reached through INSTANCE, that creates an OtpPhoneFragment
 * and places the given OtpPhoneArgs in its argsHolder delegate.
 */
package app.navigation.factories;

import com.privovik.squire.screens.otp.phone.data.OtpPhoneArgs;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import otp.phone.OtpPhoneFragment;

public final class OtpPhoneFactory extends Lambda implements Function1 {
    public static final OtpPhoneFactory INSTANCE = new OtpPhoneFactory();

    public OtpPhoneFactory() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        OtpPhoneArgs it = (OtpPhoneArgs) obj;
        // The cast and this check reject a wrong or null argument before the fragment exists, and
        // each call returns a new fragment.
        Intrinsics.checkNotNullParameter(it, "it");
        OtpPhoneFragment.Companion.getClass();
        OtpPhoneFragment fragment = new OtpPhoneFragment();
        fragment.argsHolder.setValue(fragment, OtpPhoneFragment.argsDelegates[0], it);
        return fragment;
    }
}
