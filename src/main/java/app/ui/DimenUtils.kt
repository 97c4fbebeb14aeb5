package app.ui

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ScrollView
import androidx.annotation.AttrRes
import androidx.annotation.DimenRes
import androidx.core.widget.NestedScrollView

/**
 * Pixel, dimension and theme helpers shared by the views of the app.
 */
object DimenUtils {

  @JvmStatic
  fun dpToPx(dp: Int, resources: Resources): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics).toInt()

  @JvmStatic
  fun dpToPx(dp: Float, resources: Resources): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)

  @JvmStatic
  fun dpToPixels(dp: Int, resources: Resources): Int = dpToPx(dp, resources)

  @JvmStatic
  fun dpToPxFloat(dp: Float, resources: Resources): Float = dpToPx(dp, resources)

  @JvmStatic
  fun getDimenPixels(resources: Resources, @DimenRes id: Int): Int = resources.getDimensionPixelSize(id)

  @JvmStatic
  fun getDimenPixels(view: View, @DimenRes id: Int): Int = getDimenPixels(view.resources, id)

  @JvmStatic
  fun dimenPixels(view: View, @DimenRes id: Int): Int = getDimenPixels(view.resources, id)

  @JvmStatic
  fun dimenPx(view: View, @DimenRes id: Int): Int = getDimenPixels(view.resources, id)

  @JvmStatic
  fun resolveDimen(view: View, @DimenRes id: Int): Int = getDimenPixels(view.resources, id)

  @JvmStatic
  fun resolvePixelSize(view: View, @DimenRes id: Int): Int = getDimenPixels(view.resources, id)

  @JvmStatic
  fun toPixels(view: View, @DimenRes id: Int): Int = getDimenPixels(view.resources, id)

  /** The colour that the theme of [context] gives to [attr]. */
  @JvmStatic
  fun themeColor(context: Context, @AttrRes attr: Int): Int {
    val value = TypedValue()
    if (!context.theme.resolveAttribute(attr, value, true)) return 0
    return if (value.resourceId != 0) context.getColor(value.resourceId) else value.data
  }

  @JvmStatic
  fun resolveColor(context: Context, @AttrRes attr: Int): Int = themeColor(context, attr)

  @JvmStatic
  fun resolveColorAttr(context: Context, @AttrRes attr: Int): Int = themeColor(context, attr)

  /** The style resource that the theme of [context] gives to a text appearance [attr]. */
  @JvmStatic
  fun themeTextAppearance(context: Context, @AttrRes attr: Int): Int {
    val value = TypedValue()
    context.theme.resolveAttribute(attr, value, true)
    return value.resourceId
  }

  /** Moves [view] (an overlay card, laid out but not shown yet) its height down, below sight, whence it slides in. */
  @JvmStatic
  fun hide(view: View) {
    view.translationY = view.height.toFloat()
  }

  /** Runs [action] once [view] has been laid out (at once when it already is). */
  @JvmStatic
  fun runOnLayout(view: View, action: () -> Unit) {
    if (view.isLaidOut && !view.isLayoutRequested) {
      action()
      return
    }
    view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
      override fun onGlobalLayout() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        action()
      }
    })
  }

  private fun screenRect(view: View): Rect {
    val location = IntArray(2)
    view.getLocationOnScreen(location)
    return Rect(location[0], location[1], location[0] + view.width, location[1] + view.height)
  }

  /** Whether [cover] lies over [view] on screen, [cover] reaching [extraBottom] pixels lower. */
  @JvmStatic
  fun isOverlapping(cover: View, view: View, extraBottom: Int): Boolean {
    val coverRect = screenRect(cover)
    coverRect.bottom += extraBottom
    return Rect.intersects(coverRect, screenRect(view))
  }

  @JvmStatic
  fun overlaps(cover: View, view: View, extraBottom: Int): Boolean = isOverlapping(cover, view, extraBottom)

  /** Whether all of [child] shows inside the visible part of [scroll]. */
  @JvmStatic
  fun isFullyVisible(scroll: View, child: View): Boolean {
    val visible = Rect()
    scroll.getHitRect(visible)
    val childRect = Rect()
    if (!child.getLocalVisibleRect(childRect)) return false
    return childRect.height() == child.height && childRect.width() == child.width
  }

  @JvmStatic
  fun isViewVisible(scroll: View, child: View): Boolean = isFullyVisible(scroll, child)

  /** Scrolls [scroll] so that [child] (a descendant) shows whole. */
  @JvmStatic
  fun scrollToView(scroll: View, child: View) {
    val rect = Rect()
    child.getDrawingRect(rect)
    val group = scroll as? android.view.ViewGroup ?: return
    group.offsetDescendantRectToMyCoords(child, rect)
    when (scroll) {
      is ScrollView -> scroll.smoothScrollTo(0, rect.top)
      is NestedScrollView -> scroll.smoothScrollTo(0, rect.top)
      else -> scroll.scrollTo(0, rect.top)
    }
  }
}

fun Int.dpToPx(resources: Resources): Int = DimenUtils.dpToPx(this, resources)

fun Float.dpToPx(resources: Resources): Float = DimenUtils.dpToPx(this, resources)

@JvmName("dpToPxOf")
fun dpToPx(dp: Float, resources: Resources): Float = DimenUtils.dpToPx(dp, resources)

/** The theme colour of [attr]; [requester] names the caller in the error when the theme lacks it. */
fun Context.themeColor(@AttrRes attr: Int, requester: String? = null): Int {
  val value = TypedValue()
  check(theme.resolveAttribute(attr, value, true)) {
    "Theme has no colour for attribute ${resources.getResourceName(attr)}" + (requester?.let { " ($it)" } ?: "")
  }
  return DimenUtils.themeColor(this, attr)
}

/** Colours of the theme, read by attribute. */
object ThemeColors {
  @JvmStatic
  fun getAttributeColor(context: Context, @AttrRes attr: Int): Int = DimenUtils.themeColor(context, attr)
}
