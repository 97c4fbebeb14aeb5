package app.booking.adapters;

import app.booking.ui.ClickDispatcher;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;
import app.viewbinding.ButtonBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AddToCalendarDelegate extends Lambda implements Function1 {
   public final Function1<String, Unit> onClick;

   /**
    * The same callback is handed to every row this delegate sets up.
    */
   public AddToCalendarDelegate(Function1<? super String, Unit> onClick) {
      super(1);
      this.onClick = (Function1<String, Unit>)onClick;
   }

   @Override
   public Object invoke(Object o) {
      AdapterDelegateViewBindingViewHolder holder = (AdapterDelegateViewBindingViewHolder)o;
      Intrinsics.checkNotNullParameter(holder, "$this$adapterDelegateViewBinding");
      ((ButtonBinding)holder.binding).root.setOnClickListener(new ClickDispatcher(this.onClick, holder, 2));
      // The click listener is set once per holder, not on every bind, and binding itself does
      // nothing.
      holder.bind(EmptyListHandler.INSTANCE);
      return Unit.INSTANCE;
   }
}
