/*
 * Inflates the primary button layout, whose root must itself be a PrimaryButton, and wraps it in a
 * PrimaryButtonViewHolder; the stateless INSTANCE is shared by all callers.
 */
package app.recycler.items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.privovik.squireui.buttons.PrimaryButton;

import app.viewbinding.PrimaryButtonViewHolder;
import com.privovik.SquireMOTW.R;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;

public final class PrimaryButtonViewHolderCreator extends Lambda implements Function2 { public static final PrimaryButtonViewHolderCreator INSTANCE = new PrimaryButtonViewHolderCreator();

   public PrimaryButtonViewHolderCreator() {
      super(2);
   }

      @Override public Object invoke(@NonNull Object inflater, @NonNull Object root) {return item((LayoutInflater)inflater, (ViewGroup)root);}
   public PrimaryButtonViewHolder item(@NonNull LayoutInflater inflater, @NonNull ViewGroup root) {
      Intrinsics.checkParameterIsNotNull(inflater, "inflater");
      Intrinsics.checkParameterIsNotNull(root, "root");
      // attachToRoot is false, so only layout params come from the parent.
      View inflate = inflater.inflate(R.layout.component_item_primary_button, root, false);
      // Fails with ClassCastException if the root is another view type; requireNonNull then guards
      // against null.
      PrimaryButton root2 = (PrimaryButton) inflate;
      Objects.requireNonNull(root2, "rootView");
      return new PrimaryButtonViewHolder(root2);
   }
}
