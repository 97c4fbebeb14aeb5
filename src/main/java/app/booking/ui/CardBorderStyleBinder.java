/*
 * Binds a time-slot item onto a card view binding. It resolves the slot's background, foreground,
 * icon and label against the holder's context. It then sets up the CardBorderLayout from the
 * slot's border style. None disables the border. Solid enables it with a single colour and
 * refreshes its state. TwoTone enables it with a default colour and a darker colour. The TwoTone
 * animation itself is started by CardAnimationBinder. The second argument is cast to ListItem but
 * not read.
 */
package app.booking.ui;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import android.content.Context;
import android.widget.LinearLayout;

import com.privovik.resources.Color;
import com.privovik.resources.Image;
import com.privovik.squireui.widgets.CardBorderLayout;

import app.list.ListItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.viewbinding.CardItemBinding;

public final class CardBorderStyleBinder extends Lambda implements Function2 {
    public static final CardBorderStyleBinder INSTANCE = new CardBorderStyleBinder();

    public CardBorderStyleBinder() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        AdapterDelegateViewBindingViewHolder<TimeSlotItem, CardItemBinding> adapterViewHolder = (AdapterDelegateViewBindingViewHolder<TimeSlotItem, CardItemBinding>) obj;
        ListItem listItem = (ListItem) obj2;
        Intrinsics.checkNotNullParameter(adapterViewHolder, "$this$interpolatableItemDelegate");
        CardItemBinding binding = adapterViewHolder.getBinding();
        LinearLayout basicButton = binding.basicButton;
        Image background = adapterViewHolder.getItem().timeSlot.background;
        // The background may be null, and then setBackground(null) clears any background left from
        // a slot shown earlier in this view, instead of keeping it.
        basicButton.setBackground(background == null ? null : background.resolveDrawable(adapterViewHolder.getContext()));
        // The foreground, icon and label are dereferenced without checks, so a slot missing any of
        // them throws NullPointerException here.
        binding.basicButton.setForeground(adapterViewHolder.getItem().timeSlot.foreground.resolveDrawable(adapterViewHolder.getContext()));
        binding.icon.setImageDrawable(adapterViewHolder.getItem().timeSlot.icon.resolveDrawable(adapterViewHolder.getContext()));
        binding.label.setText(adapterViewHolder.getItem().timeSlot.label.resolve(adapterViewHolder.getContext()));
        CardBorderLayout cardBorderLayout = binding.border;
        TimeSlotCell.CardBorder.Style style = adapterViewHolder.getItem().timeSlot.border;
        if (style instanceof TimeSlotCell.CardBorder.Style.None) {
            // With no border, no stroke colours are set.
            cardBorderLayout.setBorderEnabled(false);
        } else if (style instanceof TimeSlotCell.CardBorder.Style.Solid) {
            cardBorderLayout.setBorderEnabled(true);
            // Solid uses the same resolved colour for both default and darker strokes, so the
            // border shows one tone; updateBorderState then applies it.
            Color color = ((TimeSlotCell.CardBorder.Style.Solid) style).color;
            Context context = cardBorderLayout.getContext();
            // checkNotNullExpressionValue throws if the view returns a null context, before the
            // colour is resolved.
            Intrinsics.checkNotNullExpressionValue(context, "context");
            int resolveColor = color.resolveColor(context);
            cardBorderLayout.setStrokeDefaultColor(resolveColor);
            cardBorderLayout.setStrokeDarkerColor(resolveColor);
            cardBorderLayout.updateBorderState();
        } else if (style instanceof TimeSlotCell.CardBorder.Style.TwoTone) {
            // TwoTone resolves two separate colours. Unlike Solid, it does not call
            // updateBorderState here; CardAnimationBinder's TwoTone branch starts the border's
            // init animator instead.
            cardBorderLayout.setBorderEnabled(true);
            TimeSlotCell.CardBorder.Style.TwoTone twoTone = (TimeSlotCell.CardBorder.Style.TwoTone) style;
            Color color2 = twoTone.defaultColor;
            Context context2 = cardBorderLayout.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "context");
            int resolveColor2 = color2.resolveColor(context2);
            Color color3 = twoTone.darkerColor;
            Context context3 = cardBorderLayout.getContext();
            Intrinsics.checkNotNullExpressionValue(context3, "context");
            int resolveColor3 = color3.resolveColor(context3);
            cardBorderLayout.setStrokeDefaultColor(resolveColor2);
            cardBorderLayout.setStrokeDarkerColor(resolveColor3);
        }
        return Unit.INSTANCE;
    }
}
