/*
 * Models one list row with an icon, a title and an optional click action. The row is identified by
 * a string id and carries booking decorations that can be replaced after construction. The
 * constructor rejects null for everything except clickAction.
 */
package app.booking.adapters;

import booking.spacing.BookingDecoration;
import booking.spacing.Decorable;
import app.list.BaseListItem;
import app.ui.style.ClickAction;
import com.privovik.resources.Image;
import com.privovik.resources.Text;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class TitledIconItem extends BaseListItem implements Decorable {
   public final Image icon;
   public final String id;
   public List<? extends BookingDecoration> decorations;
   public final ClickAction clickAction;
   public final Text title;

   public TitledIconItem(String id, Image icon, Text title, List<? extends BookingDecoration> decorations, ClickAction clickAction) {
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(icon, "icon");
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(decorations, "decorations");
      this.id = id;
      this.icon = icon;
      this.title = title;
      this.decorations = decorations;
      this.clickAction = clickAction;
   }

   /**
    * Decorations are the only field that can change after construction. Like the constructor, this
    * setter rejects null.
    */
   @Override
   public void setDecorations(List<? extends BookingDecoration> decorations) {
      Intrinsics.checkNotNullParameter(decorations, "<set-?>");
      this.decorations = decorations;
   }

   @Override
   public List<BookingDecoration> getDecorations() {
      // Returns the stored list itself, cast to the interface's element type, so callers see
      // whatever list the setter last stored.
      return (List)this.decorations;
   }

   @Override
   public String getId() {
      return this.id;
   }
}
