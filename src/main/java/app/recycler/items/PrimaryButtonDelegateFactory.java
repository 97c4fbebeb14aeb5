/*
 * Assembles the adapter delegate for primary buttons with a progress indicator from four parts: a
 * shared view holder creator, a matcher, a setup block and a shared inflater provider, combined
 * through the AdapterDelegates view-binding list delegate. The click callback is captured by the
 * local setup class, so each call yields a delegate tied to its own callback. At run time the
 * matcher picks rows, the creator builds holders with the provider's inflater, and the setup block
 * wires the click and registers the binder.
 */
package app.recycler.items;

import android.view.View;

import androidx.annotation.NonNull;

import app.viewbinding.PrimaryButtonIndicatorViewHolder;
import booking.lorvidor.ui.ItemClickListener;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;
import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.list.ListItem;

import java.util.List;

public final class PrimaryButtonDelegateFactory {

   @NonNull public static final AdapterDelegate<List<ListItem>> createPrimaryButtonDelegate (@NonNull final Function1<? super String, Unit> onClick) {
      PrimaryButtonIndicatorViewHolderCreator viewHolderCreator = PrimaryButtonIndicatorViewHolderCreator.INSTANCE;
      final class PrimaryButtonIndicatorDelegate extends Lambda<Unit> implements Function1<AdapterDelegateViewBindingViewHolder<PrimaryButtonIndicatorItem, PrimaryButtonIndicatorViewHolder>, Unit> {

         public PrimaryButtonIndicatorDelegate() {
            super(1);
         }

         /**
          * Runs once per created holder: sets the button's click listener with the captured
          * onClick, then registers PrimaryButtonIndicatorBinder for every later bind.
          */
         public Unit invoke(@NonNull final AdapterDelegateViewBindingViewHolder<PrimaryButtonIndicatorItem, PrimaryButtonIndicatorViewHolder> $this$adapterDelegateViewBinding) {
            Intrinsics.checkParameterIsNotNull($this$adapterDelegateViewBinding, "$this$adapterDelegateViewBinding");
            // The listener is placed on the button child, not on the whole row.
            $this$adapterDelegateViewBinding.getBinding().button.setOnClickListener((View.OnClickListener) (new ItemClickListener((Function1) onClick, $this$adapterDelegateViewBinding, 4)));
            $this$adapterDelegateViewBinding.bind(new PrimaryButtonIndicatorBinder($this$adapterDelegateViewBinding));
            return Unit.INSTANCE;
         }
      }
      PrimaryButtonIndicatorDelegate delegate = new PrimaryButtonIndicatorDelegate();
      final class PrimaryButtonIndicatorItemMatcher extends Lambda implements Function3 {

         public PrimaryButtonIndicatorItemMatcher() {
            super(3);
         }

         /**
          * Accepts any Object item and answers true only for PrimaryButtonIndicatorItem; list and
          * position are not used.
          */
         public Boolean invoke(Object item, @NonNull List<? extends Object> $noName_1, int $noName_2) {
            Intrinsics.checkParameterIsNotNull($noName_1, "$noName_1");
            return item instanceof PrimaryButtonIndicatorItem;
         }

         @Override public Object invoke(Object p0, Object p1, Object p2) {return invoke(p0, (List<? extends Object>)p1, ((Number)p2).intValue());

         }
      }
      PrimaryButtonIndicatorItemMatcher matcher = new PrimaryButtonIndicatorItemMatcher();

      PrimaryButtonParentViewInflater parentViewInflater = PrimaryButtonParentViewInflater.INSTANCE;
      // Arguments go in the order creator, matcher, setup block, inflater provider; the cast fixes
      // the delegate's list type to List<ListItem>.
      return (AdapterDelegate<List<ListItem>>) (new DslViewBindingListAdapterDelegate(viewHolderCreator, matcher, delegate, parentViewInflater));
   }
}
