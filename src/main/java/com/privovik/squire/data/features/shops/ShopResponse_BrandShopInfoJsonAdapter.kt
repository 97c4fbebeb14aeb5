/*
 * Maps the brand shop info object, which has a single optional overrideBookingLink, to and from
 * JSON. That property has a constructor default, so fromJson tracks whether the key appeared. It
 * then either calls the constructor directly or goes through a cached reflective constructor that
 * applies the default.
 */
package com.privovik.squire.data.features.shops

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ShopResponse_BrandShopInfoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ShopResponse.BrandShopInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("overrideBookingLink")

  private val overrideBookingLinkAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "overrideBookingLink")

  /**
   * Holds the reflective defaults constructor once it has been found, so later reads skip the
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ShopResponse.BrandShopInfo>? = null

  override fun fromJson(reader: JsonReader): ShopResponse.BrandShopInfo {
    // All bits set means the defaulted parameter is still absent; bit 0 corresponds to
    // overrideBookingLink.
    var mask0 = -1
    var overrideBookingLink: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          overrideBookingLink = overrideBookingLinkAdapter.fromJson(reader)
          // The bit is cleared even when the value is JSON null, so an explicit null is kept
          // rather than replaced by the default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // For example, {"overrideBookingLink": null} gives mask0 0xfffffffe and the plain constructor
    // is called with null. An empty object leaves mask0 at -1 and takes the reflective path.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, call the constructor directly
      return ShopResponse.BrandShopInfo(
        overrideBookingLink = overrideBookingLink
        )
    } else {
      // Reflection fallback starts here
      var localConstructor: Constructor<ShopResponse.BrandShopInfo>? = constructorRef
      if (localConstructor == null) {
        // The signature is the String property, then the Int mask, then the marker type, and it
        // must match the JVM constructor exactly.
        localConstructor = ShopResponse.BrandShopInfo::class.java.getDeclaredConstructor(String::class.java,
            Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // With bit 0 still set, the constructor ignores the null passed for overrideBookingLink and
      // uses its default.
      return localConstructor.newInstance(overrideBookingLink, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: ShopResponse.BrandShopInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("overrideBookingLink")
    overrideBookingLinkAdapter.toJson(writer, value.overrideBookingLink)
    writer.endObject()
  }

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("ShopResponse.BrandShopInfo").append(')')
    }
}
