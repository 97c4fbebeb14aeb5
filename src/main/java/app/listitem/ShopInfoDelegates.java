/*
 * Builds a list adapter delegate that renders CheckmarkListItem entries with the payment-method
 * row layout. The delegate is assembled from four parts: PaymentMethodBindingFactory creates the
 * binding, ItemMatcher selects items by type, ViewHolderSetup wires each new holder, and
 * ParentViewGroupInflater supplies the inflater.
 */
package app.listitem;

import android.view.ViewGroup;

import java.util.List;

import app.booking.chooseservice2.BindingClickListener;
import app.list.ListItem;
import app.viewbinding.PaymentMethodBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShopInfoDelegates {
    public static final com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<ListItem>> createShopInfoDelegate(Function1<? super String, Unit> onClick) {
        PaymentMethodBindingFactory factory = PaymentMethodBindingFactory.INSTANCE;
        // Runs for each created holder: clicks on the row go through BindingClickListener to
        // onClick, the root clips to its outline, and a PaymentMethodPayloadBinder is registered
        // to run on every bind.
        final class ViewHolderSetup extends Lambda implements Function1 {
            ViewHolderSetup() {
                super(1);
            }

            @Override
            public Object invoke(Object holderObject) {
                com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder<CheckmarkListItem, PaymentMethodBinding> holder = (com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder) holderObject;
                Intrinsics.checkNotNullParameter(holder, "$this$adapterDelegateViewBinding");
                ViewGroup root = holder.getBinding().getRoot();
                root.setOnClickListener(new BindingClickListener(onClick, holder, 2));
                root.setClipToOutline(true);
                holder.bind(new PaymentMethodPayloadBinder(holder));
                return Unit.INSTANCE;
            }
        }

        // Tells whether an item is rendered by this delegate
        final class ItemMatcher extends Lambda implements Function3 {
            ItemMatcher() {
                super(3);
            }

            @Override
            public Object invoke(Object item, Object itemsObject, Object position) {
                List items = (List) itemsObject;
                ((Number) position).intValue();
                Intrinsics.checkNotNullParameter(items, "$noName_1");
                // Matching is by runtime type only, so null items and other row types yield false.
                return Boolean.valueOf(item instanceof CheckmarkListItem);
            }
        }

        ParentViewGroupInflater parentViewGroupInflater = ParentViewGroupInflater.INSTANCE;
        // The argument order follows the library constructor: binding factory, item matcher,
        // holder setup, then inflater provider.
        return new com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate(factory, new ItemMatcher(), new ViewHolderSetup(), parentViewGroupInflater);
    }
}
