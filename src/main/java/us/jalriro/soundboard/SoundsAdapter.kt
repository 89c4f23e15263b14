/*
 * Feeds a list of sounds to a RecyclerView and forwards user actions to one OnSoundListener. A tap
 * on a row's name reports the sound at the holder's current position; the overflow menu reports
 * save or set-as-notification-tone for selectedSound, the row whose overflow was tapped last. A
 * listener must be set before holders are created or bound, since both paths call it with !!.
 */
package us.jalriro.soundboard

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup

class SoundsAdapter(): RecyclerView.Adapter<SoundViewHolder>() {
  val values = ArrayList<Sound>()
  interface OnSoundListener {
    fun onSoundClick(sound: Sound, soundViewHolder: SoundViewHolder)
    fun onSoundSave(sound: Sound)
    fun onSoundSetAsNotificationTone(sound: Sound)
    fun onBindSound(soundViewHolder: SoundViewHolder)
    fun onSoundViewHolderCreated(soundViewHolder: SoundViewHolder)
  }
  var listener: OnSoundListener? = null
  var selectedSound: Sound? = null

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SoundViewHolder {
    val holder: SoundViewHolder = SoundViewHolder.inflate(parent)
    holder.name.setOnClickListener { v ->
      if (listener != null && holder.adapterPosition != RecyclerView.NO_POSITION) {
        val pos = holder.adapterPosition
        // The tag set in onBindViewHolder holds this same holder.
        listener!!.onSoundClick(values[pos], v.getTag(R.id.list_holder) as SoundViewHolder)
      }
    }

    holder.popupMenu.setOnMenuItemClickListener { item ->
      if (listener != null) {
        when(item.itemId) {
          R.id.action_save -> {
            listener!!.onSoundSave(selectedSound!!)
            return@setOnMenuItemClickListener true
          }
          R.id.action_set_as_notification_tone -> {
            listener!!.onSoundSetAsNotificationTone(selectedSound!!)
            return@setOnMenuItemClickListener true
          }
        }
      }
      return@setOnMenuItemClickListener false
    }

    listener!!.onSoundViewHolderCreated(holder)
    return holder
  }

  override fun onBindViewHolder(holder: SoundViewHolder, position: Int) {
    val sound = values[position]
    holder.bind(sound)

    holder.overflow.setOnClickListener {
      // One field shared by all rows; the menu handlers read it, so it names the last row whose
      // overflow was opened.
      selectedSound = sound
      holder.popupMenu.show()
    }

    holder.name.setTag(R.id.list_holder, holder)
    listener!!.onBindSound(holder)
  }

  override fun getItemCount(): Int = values.size

  fun setOnSoundListener(listener: OnSoundListener) {
    this.listener = listener
  }

  fun setSounds(sounds: List<Sound>) {
    // Appends instead of replacing, so a second call keeps the earlier sounds.
    values.addAll(sounds)
    notifyDataSetChanged()
  }
}
