/*
 * Setup block for a single-label row: given a view holder whose binding is a label row, it wires a
 * click on the label text to the supplied callback, which takes no arguments.
 */
package app.listitem;

import android.widget.TextView;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import app.viewbinding.LabelRowBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ClickBindingDelegate extends Lambda implements Function1 {
    public final Function0<Unit> onClick;

    @Override
    public Object invoke(Object o) {
        AdapterDelegateViewBindingViewHolder holder = (AdapterDelegateViewBindingViewHolder) o;
        TextView labelText = ((LabelRowBinding) holder.getBinding()).labelText;
        // Copied to a local so the listener captures the callback itself rather than this block.
        Function0<Unit> onClick = this.onClick;
        labelText.setOnClickListener(view -> onClick.invoke());
        return Unit.INSTANCE;
    }

    public ClickBindingDelegate(Function0<Unit> onClick) {
        super(1);
        this.onClick = onClick;
    }
}
