/*
 * A stateless one-argument function, shared through INSTANCE, that turns BookingDorteRaArgs into a
 * new DorteRaFragment with the args stored in its promptsArgs delegate.
 */
package app.navigation.factories;

import app.dortera.DorteRaFragment;

import com.privovik.squire.screens.booking_flow_v3.agreement_prompts.data.BookingDorteRaArgs;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BookingDorteRaFactory extends Lambda implements Function1 {
    public static final BookingDorteRaFactory INSTANCE = new BookingDorteRaFactory();

    public BookingDorteRaFactory() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // The cast and the null check reject a wrong or null argument before any fragment is
        // created.
        BookingDorteRaArgs it = (BookingDorteRaArgs) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        DorteRaFragment.Companion.getClass();
        DorteRaFragment fragment = new DorteRaFragment();
        fragment.promptsArgs.setValue(fragment, DorteRaFragment.propertyRefs[0], it);
        return fragment;
    }
}
