/*
 * Setup for the row inflated from item_booking_confirmation_tos, run once per holder: it gives the
 * text view a link movement method so links in the text respond to taps, then registers
 * TosEnabledUpdater to apply the enabled flag on every bind.
 */
package app.listitem;

import android.text.method.LinkMovementMethod;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import app.viewbinding.SingleTextBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TosBindingInitializer extends Lambda implements Function1 {
    public static final TosBindingInitializer INSTANCE = new TosBindingInitializer();

    @Override
    public Object invoke(Object o) {
        AdapterDelegateViewBindingViewHolder holder = (AdapterDelegateViewBindingViewHolder) o;
        ((SingleTextBinding) holder.getBinding()).textView.setMovementMethod(LinkMovementMethod.getInstance());
        holder.bind(new TosEnabledUpdater(holder));
        return Unit.INSTANCE;
    }

    public TosBindingInitializer() {
        super(1);
    }
}
