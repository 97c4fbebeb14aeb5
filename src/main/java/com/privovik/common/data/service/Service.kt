/*
 * Represents a bookable service with its price, duration, taxes, optional category and four flags,
 * and passes it between Android components as a Parcelable. writeToParcel flattens the fields into
 * a fixed sequence, and the private creator rebuilds the object by reading that same sequence
 * back. Both sides must change together, or every later field is read from the wrong position.
 * Equality and hashing cover every field, so two services differ if any flag or tax differs.
 */
package com.privovik.common.data.service

import android.os.Parcel
import android.os.Parcelable
import java.time.Duration
import money.Money

class Service(
  val id: String,
  val name: String,
  val cost: Money,
  val duration: Duration,
  val description: String?,
  val order: Int,
  val taxes: List<Tax>,
  val category: Category?,
  val isShopService: Boolean,
  val isEnabled: Boolean,
  val isKioskMode: Boolean,
  val isPrepaidOnly: Boolean
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(id)
    out.writeString(name)
    // Money and Duration go through Java serialization, and the creator casts each one back to its
    // type.
    out.writeSerializable(cost)
    out.writeSerializable(duration)
    out.writeString(description)
    out.writeInt(order)
    // The count comes first so the reader knows how many tax records follow. For two taxes it
    // writes 2, then each tax's own fields in turn.
    out.writeInt(taxes.size)
    for (item in taxes) {
      item.writeToParcel(out, flags)
    }
    // A 0/1 marker stands in for the nullable category. With 0, no category fields are written,
    // and the reader returns null without reading any.
    if (category == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      category.writeToParcel(out, flags)
    }
    // Each flag is written as 1 or 0. The reader treats any nonzero value as true.
    out.writeInt((if (isShopService) 1 else 0))
    out.writeInt((if (isEnabled) 1 else 0))
    out.writeInt((if (isKioskMode) 1 else 0))
    out.writeInt((if (isPrepaidOnly) 1 else 0))
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Service) return false

    if (id != other.id) return false
    if (name != other.name) return false
    if (cost != other.cost) return false
    if (duration != other.duration) return false
    if (description != other.description) return false
    if (order != other.order) return false
    if (taxes != other.taxes) return false
    if (category != other.category) return false
    if (isShopService != other.isShopService) return false
    if (isEnabled != other.isEnabled) return false
    if (isKioskMode != other.isKioskMode) return false
    if (isPrepaidOnly != other.isPrepaidOnly) return false

    return true
  }

  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + name.hashCode()
    result = 31 * result + cost.hashCode()
    result = 31 * result + duration.hashCode()
    // A null description contributes 0, which keeps the hash consistent with equals for null
    // values.
    result = 31 * result + (description?.hashCode() ?: 0)
    result = 31 * result + order
    result = 31 * result + taxes.hashCode()
    result = 31 * result + (category?.hashCode() ?: 0)
    result = 31 * result + (if (isShopService) 1 else 0)
    result = 31 * result + (if (isEnabled) 1 else 0)
    result = 31 * result + (if (isKioskMode) 1 else 0)
    result = 31 * result + (if (isPrepaidOnly) 1 else 0)
    return result
  }

  override fun toString(): String {
    return "Service(" +
        "id=$id, " +
        "name=$name, " +
        "cost=$cost, " +
        "duration=$duration, " +
        "description=$description, " +
        "order=$order, " +
        "taxes=$taxes, " +
        "category=$category, " +
        "isShopService=$isShopService, " +
        "isEnabled=$isEnabled, " +
        "isKioskMode=$isKioskMode, " +
        "isPrepaidOnly=$isPrepaidOnly)"
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<Service> = ServiceCreator()
  }

  private class ServiceCreator : Parcelable.Creator<Service> {
    override fun newArray(size: Int): Array<Service?> {
      return arrayOfNulls<Service>(size)
    }

    /**
     * Kotlin evaluates constructor arguments left to right, so the reads below run in exactly the
     * order writeToParcel wrote the fields.
     */
    override fun createFromParcel(parcel: Parcel): Service {
      return Service(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readSerializable() as Money,
        parcel.readSerializable() as Duration,
        parcel.readString(),
        parcel.readInt(),
        // The tax count is written right before the taxes themselves
        (parcel.readInt().let { size ->
          ArrayList<Tax>(size).apply { repeat(size) { add(Tax.CREATOR.createFromParcel(parcel)) } }
        }),
        (if (parcel.readInt() == 0) null else Category.CREATOR.createFromParcel(parcel)),
        (parcel.readInt() != 0),
        (parcel.readInt() != 0),
        (parcel.readInt() != 0),
        (parcel.readInt() != 0)
      )
    }
  }
}
