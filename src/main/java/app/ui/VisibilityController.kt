package app.ui

import android.view.View

/**
 * Shows and hides an overlay: [content] (a card or sheet) slides up from the bottom over a
 * [background] scrim that fades in; a tap on the scrim closes it. [onOpened] runs once the content has
 * slid in, [onDismiss] once it has slid out (whatever closed it), so the owner can let it go.
 */
class VisibilityController @JvmOverloads constructor(
  private val content: View,
  private val background: View,
  private val onOpened: (() -> Unit)? = null,
  private val onDismiss: () -> Unit = {}
) {

  /**
   * Java form of the constructor call with defaults: bit 4 of [mask] leaves [onOpened] out, bit 8
   * [onDismiss]. [marker] is unused.
   */
  constructor(
    content: View,
    background: View,
    onOpened: (() -> Unit)?,
    onDismiss: () -> Unit,
    mask: Int,
    @Suppress("UNUSED_PARAMETER") marker: Any?
  ) : this(
    content,
    background,
    if (mask and 4 != 0) null else onOpened,
    if (mask and 8 != 0) ({}) else onDismiss
  )

  var isOpen: Boolean = false
    private set

  /** The opposite of [isOpen], as a field: the Java views read it directly. */
  @JvmField
  var hidden: Boolean = true

  init {
    background.setOnClickListener { close() }
    // Taps on the content must not reach the scrim behind it.
    content.isClickable = true
    content.visibility = View.INVISIBLE
    background.visibility = View.GONE
    background.alpha = 0f
  }

  fun open() {
    if (isOpen) return
    isOpen = true
    hidden = false
    background.visibility = View.VISIBLE
    background.animate().cancel()
    background.animate().alpha(1f).setDuration(DURATION).start()
    content.animate().cancel()
    content.visibility = View.VISIBLE
    content.post {
      // closed again before this frame (a reattached overlay that its feature closes at once): no slide in
      if (!isOpen) return@post
      content.translationY = content.height.toFloat()
      content.animate()
        .translationY(0f)
        .setDuration(DURATION)
        .withEndAction { onOpened?.invoke() }
        .start()
    }
  }

  fun close() {
    if (!isOpen) return
    isOpen = false
    hidden = true
    content.animate().cancel()
    content.animate()
      .translationY(content.height.toFloat())
      .setDuration(DURATION)
      .withEndAction { content.visibility = View.INVISIBLE; onDismiss() }
      .start()
    background.animate().cancel()
    background.animate()
      .alpha(0f)
      .setDuration(DURATION)
      .withEndAction { background.visibility = View.GONE }
      .start()
  }

  fun onOpen() = open()

  fun onClose() = close()

  private companion object {
    const val DURATION = 250L
  }
}
