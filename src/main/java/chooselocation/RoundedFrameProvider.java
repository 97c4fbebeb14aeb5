/*
 * Supplies the background_rounded_frame_16 drawable, resolved through the context of the owner's
 * current binding, each time it is invoked.
 */
package chooselocation;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.privovik.SquireMOTW.R;
import com.privovik.common.utils.ViewUtils;
import app.viewbinding.ChooseLocationBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RoundedFrameProvider extends Lambda implements Function0 {
  public final ChooseLocationView owner;

  public RoundedFrameProvider(ChooseLocationView owner) {
    super(0);
    this.owner = owner;
  }

  @Override
  public Object invoke() {
    ChooseLocationBinding binding = this.owner.binding;
    // Throws NullPointerException if invoked before the owner's binding is set; BindViewsRunnable
    // sets it when binding the views.
    Intrinsics.checkNotNull(binding);
    Context context = ViewUtils.getContext(binding);
    Drawable drawable = ContextCompat.getDrawable(context, R.drawable.background_rounded_frame_16);
    // getDrawable is declared nullable; a null result throws here rather than reaching the caller.
    Intrinsics.checkNotNull(drawable);
    return drawable;
  }
}
