/*
 * Holds the views of one sound row inflated from item_sound, plus a popup menu anchored on the
 * overflow view and filled from menu_sound once per holder. bind sets the name and image for the
 * sound now shown in the row, and the adapter wires the clicks.
 */
package us.jalriro.soundboard

import android.support.v7.widget.PopupMenu
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

class SoundViewHolder(view: View): RecyclerView.ViewHolder(view) {
  var image: ImageView = view.findViewById(R.id.image)
  var background: View = view.findViewById(R.id.background)
  var name: TextView = view.findViewById(R.id.sound_name)
  var overflow: View = view.findViewById(R.id.sound_more)
  /**
   * One popup per holder, reused across binds; which sound its actions apply to is decided by the
   * adapter.
   */
  var popupMenu: PopupMenu = PopupMenu(view.context, overflow)
  init {
    popupMenu.menuInflater.inflate(R.menu.menu_sound, popupMenu.menu)
  }
  var dividerTop: View = view.findViewById(R.id.divider_top)
  var dividerBottom: View = view.findViewById(R.id.divider_bottom)
  var dividerLeft: View = view.findViewById(R.id.divider_left)
  var dividerRight: View = view.findViewById(R.id.divider_right)

  fun bind(sound: Sound) {
    name.text = sound.name
    // With -1 the image is cleared, so a recycled holder shows no earlier sound's image.
    if (sound.imageResId != -1)
      image.setImageResource(sound.imageResId)
    else
      image.setImageDrawable(null)
  }

  companion object {
    fun inflate(parent: ViewGroup): SoundViewHolder {
      // attachToRoot is false because RecyclerView attaches the row itself; passing parent keeps
      // the root's layout params.
      val itemView: View = LayoutInflater.from(parent.context).inflate(R.layout.item_sound, parent, false)
      return SoundViewHolder(itemView)
    }
  }
}
