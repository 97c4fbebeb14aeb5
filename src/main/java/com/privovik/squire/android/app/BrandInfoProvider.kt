/*
 * Supplies the brand identifier and the brand's saved shop count. The brand id is worked out once,
 * on first read, from the current environment: staging gets a fixed identifier, and every other
 * environment reads it from string resources. The shop count is read from the injected
 * preferences, where it must already have been written; a missing value is reported and returned
 * as -1.
 */
package com.privovik.squire.android.app

import android.app.Application
import android.content.SharedPreferences
import com.privovik.SquireMOTW.R
import com.privovik.common.data.environment.EnvironmentProvider
import com.privovik.common.data.environment.Environment
import com.privovik.common.logging.ErrorReporter
import javax.inject.Inject

/** Used to provide some info about the brand */
class BrandInfoProvider
@Inject
constructor(
    private val context: Application,
    private val sharedPreferences: SharedPreferences,
    private val environmentProvider: EnvironmentProvider
) {

  // Lazy, so the environment is checked only on the first read of brandId and the result is kept
  // for the provider's lifetime.
  private val brandIdLazy =
      lazy {
        when (environmentProvider.get()) {
          is Environment.Staging -> "00000000-0000-0000-0000-000000000000"
          else -> context.getString(R.string.brandId)
        }
      }

  val brandId: String by brandIdLazy

  /** The preferences that hold the brand's shop count (the shops repository writes it there). */
  @JvmField val preferences: SharedPreferences = sharedPreferences

  fun getShopCount(): Int {
    // -1 is the not-saved sentinel; after reporting, it is still returned to the caller unchanged.
    return sharedPreferences.getInt(BRANDS_SHOPS_COUNT, -1).also {
      if (it == -1) {
        ErrorReporter.error("The shops count has not been saved, it shouldn't happen")
      }
    }
  }

  companion object {
    private const val BRANDS_SHOPS_COUNT = "BRANDS_SHOPS_COUNT"
  }
}
