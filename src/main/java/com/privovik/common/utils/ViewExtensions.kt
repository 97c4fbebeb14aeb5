package com.privovik.common.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.Patterns
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.annotation.StringRes
import androidx.viewbinding.ViewBinding
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale

/** The context of the binding's root view. */
val ViewBinding.context: Context
  get() = root.context

fun ViewBinding.context(): Context = root.context

/** The activity that the binding's views live in. */
fun ViewBinding.activity(): Activity {
  var context = root.context
  while (context is ContextWrapper) {
    if (context is Activity) return context
    context = context.baseContext
  }
  throw IllegalStateException("View is not attached to an activity")
}

fun ViewBinding.string(@StringRes resId: Int, vararg args: Any?): String =
  if (args.isEmpty()) root.context.getString(resId) else root.context.getString(resId, *args)

fun ViewBinding.getString(@StringRes resId: Int): String = root.context.getString(resId)

fun Context.showKeyboard(view: View) {
  view.requestFocus()
  val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
  manager?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

/** Hides the keyboard of [view]'s window; true when it was shown and is hidden now. */
fun Context.hideKeyboard(view: View): Boolean {
  val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
  return manager?.hideSoftInputFromWindow(view.windowToken, 0) ?: false
}

/** VISIBLE when true, GONE when false. */
var View.visible: Boolean
  get() = visibility == View.VISIBLE
  set(value) {
    visibility = if (value) View.VISIBLE else View.GONE
  }

@JvmName("showIf")
fun View.setVisible(visible: Boolean) {
  this.visible = visible
}

fun View.setShown(shown: Boolean) {
  this.visible = shown
}

fun View.removeFromParent() {
  (parent as? ViewGroup)?.removeView(this)
}

/** Countries that don't measure distances in kilometres. */
private val IMPERIAL_COUNTRIES = setOf("US", "LR", "MM", "GB")

fun Locale.usesMetricSystem(): Boolean = country.uppercase(Locale.ROOT) !in IMPERIAL_COUNTRIES

fun String?.isEmailCorrect(): Boolean = !isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(this).matches()

/** A phone number in international form (or one of the default region) that could be dialled. */
fun String?.isPhoneCorrect(): Boolean {
  if (isNullOrBlank()) return false
  val util = PhoneNumberUtil.getInstance()
  return try {
    util.isPossibleNumber(util.parse(this, Locale.getDefault().country.ifEmpty { "US" }))
  } catch (e: Exception) {
    false
  }
}

fun isInvalidEmail(email: String?): Boolean = !email.isEmailCorrect()

fun isInvalidPhone(phone: String?): Boolean = !phone.isPhoneCorrect()
