package app.booking.ui;

import kotlin.jvm.internal.Intrinsics;

import app.list.ListItem2;

/**
 * Stateless section marker shared as INSTANCE. Any instance counts as the same item, and content
 * comparison uses the interface default.
 */
public final class AlternativeBarberSectionItem implements ListItem2 {
    public static final AlternativeBarberSectionItem INSTANCE = new AlternativeBarberSectionItem();

    @Override
    public boolean isSameItem(ListItem2 other) {
      Intrinsics.checkNotNullParameter(other, "other");
      return other instanceof AlternativeBarberSectionItem;
    }

    @Override
    public boolean isSameContent(ListItem2 other) {
      return ListItem2.DefaultImpls.isSameContent(this, other);
    }
  }
