/*
 * Pairs a raw sound resource and name with an optional image, -1 meaning none.
 */
package us.jalriro.soundboard

import android.support.annotation.DrawableRes
import android.support.annotation.RawRes

class Sound @JvmOverloads constructor(
  @RawRes val resId: Int,
  val name: String,
  @DrawableRes var imageResId: Int = -1)
