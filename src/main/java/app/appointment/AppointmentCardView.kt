/*
 * A card that inflates the appointment cell layout into itself and reaches its child views through
 * lazily looked-up properties. Callers fill it with the setters and change its look through state.
 * Primary gives a 150dp photo and a 48dp action button and hides the time. Secondary shrinks the
 * photo to 32dp, collapses the button and shows the time.
 */
package app.appointment

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import app.ui.DimenUtils
import com.privovik.SquireMOTW.R
import com.privovik.resources.Text
import com.privovik.squireui.buttons.PrimaryButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView

class AppointmentCardView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : MaterialCardView(context, attrs, defStyleAttr) {
  enum class CellState {
    Primary,
    Secondary,
  }

  /**
   * Each lookup runs on first access and is then cached; it only finds the view because init has
   * already inflated the layout into this card.
   */
  val locationPhoto: ImageView by lazy { findViewById(R.id.location_photo) }
  val placeholderAddressView: MaterialTextView by lazy { findViewById(R.id.placeholder_address) }

  val barberAvatar: ImageView by lazy { findViewById(R.id.barberAvatar) }
  val shopName: TextView by lazy { findViewById(R.id.shopName) }
  val barberName: TextView by lazy { findViewById(R.id.barberName) }
  val avatarPlaceholder: TextView by lazy { findViewById(R.id.avatarPlaceholder) }
  val appointmentTime: TextView by lazy { findViewById(R.id.appointment_time) }
  val recurringIcon: ImageView by lazy { findViewById(R.id.recurringIcon) }
  val actionButton: PrimaryButton by lazy { findViewById(R.id.button_action) }

  /**
   * The initializer writes the backing field without running this setter, so the layout keeps its
   * XML heights until state is first assigned.
   */
  var state: CellState = CellState.Primary
    set(value) {
      field = value

      when (value) {
        CellState.Primary -> {
          locationPhoto.updateLayoutParams<ViewGroup.LayoutParams> {
            height = DimenUtils.dpToPx(150, resources)
          }
          actionButton.updateLayoutParams<ViewGroup.LayoutParams> {
            height = DimenUtils.dpToPx(48, resources)
          }
          appointmentTime.isVisible = false
        }
        CellState.Secondary -> {
          locationPhoto.updateLayoutParams<ViewGroup.LayoutParams> {
            height = DimenUtils.dpToPx(32, resources)
          }
          actionButton.updateLayoutParams<ViewGroup.LayoutParams> {
            // A height of zero collapses the button's space without touching its visibility flag.
            height = DimenUtils.dpToPx(0, resources)
          }

          appointmentTime.isVisible = true
        }
      }
    }

  init {
    // Passing this card as root attaches the inflated cell directly as its child.
    FrameLayout.inflate(context, R.layout.cell_appointment, this)

    preventCornerOverlap = false
    radius = resources.getDimension(R.dimen.card_corner_radius)
    elevation = resources.getDimension(R.dimen.card_elevation)

    // These defaults fill the parent's width and wrap the content height; a parent that adds the
    // card with its own params replaces them.
    layoutParams = ViewGroup.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.WRAP_CONTENT,
    )
  }

  fun setActionClickListener(listener: View.OnClickListener) {
    actionButton.setOnClickListener(listener)
  }

  fun setBarberAvatar(drawable: Drawable) {
    barberAvatar.setImageDrawable(drawable)
  }

  fun setBarberName(name: Text) {
    barberName.text = name.resolve(context)
  }

  fun setLocationPhoto(drawable: Drawable) {
    locationPhoto.setImageDrawable(drawable)
  }

  fun setLocationPlaceholder(name: String?) {
    // Null or empty hides the view, and the text is still assigned, so null also clears the
    // earlier text.
    placeholderAddressView.isVisible = name.isNullOrEmpty().not()
    placeholderAddressView.text = name
  }

  fun setShopName(name: String) {
    shopName.text = name
  }
}
