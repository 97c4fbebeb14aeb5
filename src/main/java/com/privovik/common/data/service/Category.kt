/*
 * Carries a category's id and name between Android components as a Parcelable, with equality over
 * both fields and a creator that reads the fields back in the order writeToParcel wrote them.
 */
package com.privovik.common.data.service

import android.os.Parcel
import android.os.Parcelable

class Category(
  val id: String,
  val name: String
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    // This order must match createFromParcel, which reads id first and then name.
    out.writeString(id)
    out.writeString(name)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Category) return false

    if (id != other.id) return false
    if (name != other.name) return false

    return true
  }

  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + name.hashCode()
    return result
  }

  override fun toString(): String = "Category(id=$id, name=$name)"

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<Category> = CategoryCreator()
  }

  private class CategoryCreator : Parcelable.Creator<Category> {
    override fun newArray(size: Int): Array<Category?> {
      return arrayOfNulls<Category>(size)
    }

    override fun createFromParcel(parcel: Parcel): Category {
      // The non-null assertions throw if the parcel holds a null string where id or name is
      // expected.
      return Category(
        parcel.readString()!!,
        parcel.readString()!!
      )
    }
  }
}
