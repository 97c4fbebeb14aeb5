package app.viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import v4.InflatedBinding;

/**
 * A LinearLayout row holding a single label TextView. getRoot returns the row, not the label.
 */
public final class LabelRowBinding implements InflatedBinding {
  public final @NonNull LinearLayout root;

  public final @NonNull TextView labelText;

  public LabelRowBinding(@NonNull LinearLayout root, @NonNull TextView labelText) {
    this.root = root;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
