/*
 * Inflates the left-right texts layout, looks up its two required TextViews by id and bundles them
 * with the LinearLayout root into a LeftRightTextsViewHolder. Either child missing stops creation
 * with a NullPointerException naming the absent id, so a layout edit that drops or renames one of
 * these views fails as soon as a row is created rather than at bind.
 */
package app.recycler.items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import app.viewbinding.LeftRightTextsViewHolder;
import com.privovik.SquireMOTW.R;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LeftRightTextsViewHolderCreator extends Lambda implements Function2 { public static final LeftRightTextsViewHolderCreator INSTANCE = new LeftRightTextsViewHolderCreator();

   public LeftRightTextsViewHolderCreator() {
      super(2);
   }

      @Override public Object invoke(Object p1, Object p2) {return item((LayoutInflater)p1, ((ViewGroup)p2));}
   public LeftRightTextsViewHolder item(@NonNull LayoutInflater inflater, @NonNull ViewGroup root) {
      Intrinsics.checkParameterIsNotNull(inflater, "inflater");
      Intrinsics.checkParameterIsNotNull(root, "root");
      View view = inflater.inflate(R.layout.component_item_left_right_texts, root, false);
      int id = R.id.left_text_view;
      // findChildViewById searches the inflated view's children; the id variable is reused so the
      // error path can name whichever id failed.
      TextView leftTextView = ViewBindings.findChildViewById(view, id);
      if (leftTextView == null) {
         // getResourceName turns the numeric id into a readable name for the message.
         String resourceName = view.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: " + resourceName);
      }

      id = R.id.right_text_view;
      TextView rightTextView = ViewBindings.findChildViewById(view, id);
      if (rightTextView == null) {
         String resourceName = view.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: " + resourceName);
      }

      // The cast requires the layout root to be a LinearLayout; any other root fails with
      // ClassCastException.
      return new LeftRightTextsViewHolder((LinearLayout) view, leftTextView, rightTextView);
   }
}
