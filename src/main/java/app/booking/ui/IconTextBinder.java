package app.booking.ui;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import android.widget.ImageView;

import java.util.List;

import app.viewbinding.ListItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Bind step for a NextAvailableButtonItem row. Each bind sets the icon drawable and title text from
 * holder.b(), both resolved against holder.c. The list argument is only null-checked.
 */
public final class IconTextBinder extends Lambda implements Function1 {
    public final AdapterDelegateViewBindingViewHolder<NextAvailableButtonItem, ListItemBinding> holder;

    public IconTextBinder(AdapterDelegateViewBindingViewHolder<NextAvailableButtonItem, ListItemBinding> holder) {
        super(1);
        this.holder = holder;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((List) obj, "it");
        AdapterDelegateViewBindingViewHolder<NextAvailableButtonItem, ListItemBinding> holder = this.holder;
        ListItemBinding binding = holder.getBinding();
        ImageView imageView = binding.iconView;
        imageView.setImageDrawable(holder.getItem().icon.resolveDrawable(holder.getContext()));
        binding.titleView.setText(holder.getItem().text.resolve(holder.getContext()));
        return Unit.INSTANCE;
    }
}
