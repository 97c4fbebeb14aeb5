/*
 * Wraps a layout whose root is itself a TextView, so the one field is both the text view and the
 * root.
 */
package app.viewbinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class SingleTextBinding implements ViewBinding {
  public final @NonNull TextView textView;

  public SingleTextBinding(@NonNull TextView textView, @NonNull TextView textView2) {
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return textView;
  }
}
