/*
 * Inflates the decorated-row layout and wraps its root in a DecoratedViewHolder. The root may be
 * any View, so no cast is made before wrapping; INSTANCE is shared since the creator holds no
 * state.
 */
package app.recycler.items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.viewbinding.DecoratedViewHolder;
import com.privovik.SquireMOTW.R;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;

public final class DecoratedViewHolderCreator extends Lambda implements Function2 { public static final DecoratedViewHolderCreator INSTANCE = new DecoratedViewHolderCreator();

   public DecoratedViewHolderCreator() {
      super(2);
   }

      @Override public Object invoke(@NonNull Object inflater, @NonNull Object root) {return item((LayoutInflater)inflater, (ViewGroup)root);}

   public DecoratedViewHolder item(@NonNull LayoutInflater inflater, @NonNull ViewGroup root) {
      Intrinsics.checkParameterIsNotNull(inflater, "inflater");
      Intrinsics.checkParameterIsNotNull(root, "root");
      // With attachToRoot false, the parent only supplies layout params and the recycler view
      // attaches the row itself.
      View inflate = inflater.inflate(R.layout.component_item_decorated, root, false);
      Objects.requireNonNull(inflate, "rootView");
      return new DecoratedViewHolder(inflate);
   }
}
