/*
 * Inflates the nested-list layout, whose root must be a SquireRecyclerView, and wraps it in a
 * RecyclerViewHolder; the shared INSTANCE keeps no state.
 */
package app.recycler.items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.viewbinding.RecyclerViewHolder;
import com.privovik.SquireMOTW.R;
import com.privovik.squireui.list.SquireRecyclerView;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;

public final class RecyclerViewCreator extends Lambda<RecyclerViewHolder> implements Function2<LayoutInflater, ViewGroup, RecyclerViewHolder> { public static final RecyclerViewCreator INSTANCE = new RecyclerViewCreator();

   public RecyclerViewCreator() {
      super(2);
   }

   public RecyclerViewHolder invoke(@NonNull LayoutInflater inflater, @NonNull ViewGroup root) {
      Intrinsics.checkParameterIsNotNull(inflater, "inflater");
      Intrinsics.checkParameterIsNotNull(root, "root");
      // With attachToRoot false, the outer recycler attaches the nested list itself.
      View inflate = inflater.inflate(R.layout.component_item_recycler_view, root, false);
      // The cast fails with ClassCastException for any other root type.
      SquireRecyclerView root2 = (SquireRecyclerView) inflate;
      Objects.requireNonNull(root2, "rootView");
      return new RecyclerViewHolder(root2);
   }
}
