/*
 * Setup for the contact summary card's view holder, run once per holder: it makes the divider
 * clickable with the given callback, clips it to its outline, and registers
 * ContactInfoContentUpdater to refresh the content on each bind.
 */
package app.listitem;

import android.view.View;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import app.viewbinding.TextColumnsBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ContactInfoDelegate extends Lambda implements Function1 {
    public final Function0<Unit> onClick;

    @Override
    public Object invoke(Object o) {
        AdapterDelegateViewBindingViewHolder holder = (AdapterDelegateViewBindingViewHolder) o;
        View divider = ((TextColumnsBinding) holder.getBinding()).divider;
        Function0<Unit> onClick = this.onClick;
        // The listener ignores the clicked view and only runs the callback.
        divider.setOnClickListener(view -> onClick.invoke());

        ((TextColumnsBinding) holder.getBinding()).divider.setClipToOutline(true);

        holder.bind(new ContactInfoContentUpdater(holder));
        return Unit.INSTANCE;
    }

    public ContactInfoDelegate(Function0<Unit> onClick) {
        super(1);
        this.onClick = onClick;
    }
}
