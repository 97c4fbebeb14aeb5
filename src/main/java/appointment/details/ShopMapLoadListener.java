/*
 * A Glide listener for the shop map image that keeps the map view's visibility in step with the
 * load result and logs failures.
 */
package appointment.details;

import timber.log.Timber;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.privovik.squire.ribs.appointment_details_flow.appointment_details.ShopStaticMapFailedLoadingException;


public final class ShopMapLoadListener implements RequestListener<Drawable> {

  public final PaymentDetailsBinding binding;
  public final AppointmentDetailsContract.AppointmentDetailsState viewModel;

  public ShopMapLoadListener(PaymentDetailsBinding binding, AppointmentDetailsContract.AppointmentDetailsState viewModel) {
    this.binding = binding;
    this.viewModel = viewModel;
  }

  @Override public boolean onLoadFailed(
    GlideException e,
    Object model,
    Target<Drawable> target,
    boolean isFirstResource
  ) {
    // On failure, the map is hidden and an exception carrying the shop id and shipping text is
    // logged; returning true marks the failure as handled, so Glide does not pass it on to the
    // target.
    binding.map.setVisibility(View.GONE);

    Timber.Forest.e(
      new ShopStaticMapFailedLoadingException(viewModel.getShopId(), viewModel.getShippingText())
    );
    return true;
  }

  @Override public boolean onResourceReady(
    Drawable resource,
    Object model,
    Target<Drawable> target,
    DataSource dataSource,
    boolean isFirstResource
  ) {
    // The view is made visible again, undoing any earlier failure; returning false lets Glide set
    // the drawable into the target as usual.
    binding.map.setVisibility(View.VISIBLE);
    return false;
  }
}
