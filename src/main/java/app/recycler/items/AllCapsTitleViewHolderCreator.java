/*
 * Inflates the all-caps title layout and wraps its root TextView in an AllCapsTitleViewHolder; one
 * shared INSTANCE serves every caller because the creator holds no state.
 */
package app.recycler.items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.viewbinding.AllCapsTitleViewHolder;
import com.privovik.SquireMOTW.R;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;

public final class AllCapsTitleViewHolderCreator extends Lambda<AllCapsTitleViewHolder> implements Function2<LayoutInflater, ViewGroup, AllCapsTitleViewHolder> { public static final AllCapsTitleViewHolderCreator INSTANCE = new AllCapsTitleViewHolderCreator();

   public AllCapsTitleViewHolderCreator() {
      super(2);
   }

   public AllCapsTitleViewHolder invoke(@NonNull LayoutInflater inflater, @NonNull ViewGroup root) {
      Intrinsics.checkParameterIsNotNull(inflater, "inflater");
      Intrinsics.checkParameterIsNotNull(root, "root");
      // Passing root with attachToRoot false gives the view the parent's layout params without
      // adding it; the recycler view attaches it later.
      View inflate = inflater.inflate(R.layout.item_all_caps_title, root, false);
      // The cast fails with ClassCastException if the layout's root is not a TextView.
      TextView root2 = (TextView) inflate;
      Objects.requireNonNull(root2, "rootView");
      return new AllCapsTitleViewHolder(root2);
   }
}
