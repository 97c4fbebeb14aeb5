/*
 * Static wrappers for Java over this package's Kotlin extensions. Most methods forward to a
 * ViewBinding, Context, View, Locale or String extension, and several names share one body, such
 * as the three visibility setters and the two keyboard hiders. No state is kept, so a change to an
 * extension also changes the wrapper that forwards to it.
 */
package com.privovik.common.utils

import android.app.Activity
import android.content.Context
import android.util.Patterns
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.privovik.resources.Text
import com.privovik.squireui.inputs.LabeledInputCard
import java.util.Locale
import java.util.regex.Pattern
import android.widget.TextView

/**
 * View, keyboard and validation helpers for Java callers (the Kotlin code uses the extensions in
 * ViewExtensions.kt).
 */
object ViewUtils {

  /** The e-mail address pattern that [isValidEmail] checks against. */
  @JvmField
  val PATTERN: Pattern = Patterns.EMAIL_ADDRESS

  private const val DISABLED_ALPHA = 0.5f

  /**
   * All six context getters return the same object; the binding forms read it from the root view.
   */
  @JvmStatic
  fun getContext(binding: ViewBinding): Context = binding.root.context

  @JvmStatic
  fun getContext(view: View): Context = view.context

  @JvmStatic
  fun context(binding: ViewBinding): Context = binding.root.context

  @JvmStatic
  fun context(view: View): Context = view.context

  @JvmStatic
  fun contextOf(binding: ViewBinding): Context = binding.root.context

  @JvmStatic
  fun contextOf(view: View): Context = view.context

  @JvmStatic
  fun getString(binding: ViewBinding, @StringRes resId: Int): String = binding.root.context.getString(resId)

  /**
   * Always calls the formatting overload of getString, even with no args, unlike
   * ViewBinding.string, which calls the plain one then.
   */
  @JvmStatic
  fun formatString(binding: ViewBinding, @StringRes resId: Int, vararg args: Any?): String =
    binding.root.context.getString(resId, *args)

  @JvmStatic
  fun getFormattedString(binding: ViewBinding, @StringRes resId: Int, vararg args: Any?): String =
    binding.root.context.getString(resId, *args)

  @JvmStatic
  fun formatText(binding: ViewBinding, text: Text): CharSequence = text.resolve(binding.root.context)

  /**
   * Shows a card input's state as the form hands it over: a Boolean is whether the card is being
   * checked (loading), a text is the card's error, and null clears the error.
   */
  @JvmStatic
  fun applyCardState(input: LabeledInputCard, state: Any?) {
    // Branches are tried in order, Text before CharSequence; a value of any other type changes
    // nothing. A Boolean only calls setLoading and leaves the error alone.
    when (state) {
      null -> input.setError(null)
      is Boolean -> input.setLoading(state)
      is Text -> input.setError(state.resolve(input.context).toString())
      is CharSequence -> input.setError(state.toString())
    }
  }

  @JvmStatic
  fun showKeyboard(context: Context, view: View) = context.showKeyboard(view)

  /**
   * True only when the keyboard was shown and is now hidden; also false when no InputMethodManager
   * is found.
   */
  @JvmStatic
  fun hideKeyboard(context: Context, view: View) = context.hideKeyboard(view)

  @JvmStatic
  fun hideKeyboardFrom(context: Context, view: View) = context.hideKeyboard(view)

  /**
   * False means GONE, so the view also gives up its layout space; setVisibleOrGone and
   * setVisibleIf do the same.
   */
  @JvmStatic
  fun setVisible(view: View, visible: Boolean) {
    view.visible = visible
  }

  @JvmStatic
  fun setVisibleOrGone(view: View, visible: Boolean) {
    view.visible = visible
  }

  @JvmStatic
  fun setVisibleIf(view: View, visible: Boolean) {
    view.visible = visible
  }

  @JvmStatic
  fun setEnabled(view: View, enabled: Boolean) {
    view.isEnabled = enabled
  }

  @JvmStatic
  fun setActive(view: View, active: Boolean) {
    view.isEnabled = active
  }

  /** Dims a view that shows a disabled state. */
  @JvmStatic
  fun setEnabledStyle(view: View, enabled: Boolean) {
    // Changes only alpha (1 or 0.5), not isEnabled; pair it with setEnabled to also block input.
    view.alpha = if (enabled) 1f else DISABLED_ALPHA
  }

  @JvmStatic
  fun setTextColorRes(view: TextView, @ColorRes colorRes: Int) {
    view.setTextColor(ContextCompat.getColor(view.context, colorRes))
  }

  @JvmStatic
  fun setTextColorResource(view: TextView, @ColorRes colorRes: Int) = setTextColorRes(view, colorRes)

  @JvmStatic
  fun setStatusBarColor(activity: Activity, @ColorRes colorRes: Int) {
    activity.window.statusBarColor = ContextCompat.getColor(activity, colorRes)
  }

  @JvmStatic
  fun setNavigationBarColor(activity: Activity, @ColorRes colorRes: Int) {
    activity.window.navigationBarColor = ContextCompat.getColor(activity, colorRes)
  }

  @JvmStatic
  fun removeFromParent(view: View) = view.removeFromParent()

  @JvmStatic
  fun detach(view: View) = view.removeFromParent()

  /**
   * Metric unless the uppercased country code is US, LR, MM or GB; a locale with no country counts
   * as metric.
   */
  @JvmStatic
  fun usesMetric(locale: Locale): Boolean = locale.usesMetricSystem()

  @JvmStatic
  fun isValidEmail(email: String?): Boolean = email.isEmailCorrect()

  /**
   * Parses with the default locale's country as region, or US when that is empty; a parse error
   * gives false.
   */
  @JvmStatic
  fun isValidPhone(phone: String?): Boolean = phone.isPhoneCorrect()
}
