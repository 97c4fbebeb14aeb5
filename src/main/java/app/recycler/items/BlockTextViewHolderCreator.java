/*
 * Builds a BlockTextViewHolder from the block-text layout, whose root must be a TextView; the
 * stateless INSTANCE can be shared by every delegate.
 */
package app.recycler.items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.viewbinding.BlockTextViewHolder;
import com.privovik.SquireMOTW.R;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;

public final class BlockTextViewHolderCreator extends Lambda implements Function2 { public static final BlockTextViewHolderCreator INSTANCE = new BlockTextViewHolderCreator();

   public BlockTextViewHolderCreator() {
      super(2);
   }

      /**
       * Generic Function2 entry that casts its arguments and forwards to item.
       */
      @Override public Object invoke(@NonNull Object inflater, @NonNull Object root) {return item((LayoutInflater)inflater, (ViewGroup)root);}

   public BlockTextViewHolder item(@NonNull LayoutInflater inflater, @NonNull ViewGroup root) {
      Intrinsics.checkParameterIsNotNull(inflater, "inflater");
      Intrinsics.checkParameterIsNotNull(root, "root");
      // attachToRoot is false, so the parent only supplies layout params and attaching is left to
      // the recycler view.
      View inflate = inflater.inflate(R.layout.component_item_block_text, root, false);
      TextView root2 = (TextView) inflate;
      // Fails with a NullPointerException labeled rootView if the inflated root is null.
      Objects.requireNonNull(root2, "rootView");
      return new BlockTextViewHolder(root2);
   }
}
