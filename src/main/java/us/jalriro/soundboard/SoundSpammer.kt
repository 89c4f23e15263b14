/*
 * Plays raw sound resources through a pool of six MediaPlayers taken in round-robin order, so a
 * new sound stops only the player used six successful plays earlier. Each play stops, resets and
 * reloads the current player before starting it.
 */
package us.jalriro.soundboard

import android.app.Application
import android.content.Context
import android.media.MediaPlayer

class SoundSpammer(context: Context) {
  internal var context: Context = context
  var mediaPlayers = ArrayList<MediaPlayer>(MAX_PLAYERS)
  var mediaPlayersIndex = 0
  init {
    // Any context other than the Application throws here, before the pool is built.
    if (this.context !is Application)
      throw IllegalStateException("You need to pass the application context")
    repeat (MAX_PLAYERS) {
      mediaPlayers.add(MediaPlayer())
    }
  }

  fun playSound(sound: Sound): Boolean {
    return playSoundWithMediaPlayer(sound)
  }

  private fun playSoundWithMediaPlayer(sound: Sound): Boolean {
    // Example: after a success with index 5, the index wraps to 0.
    val mp = mediaPlayers.get(mediaPlayersIndex)
    mp.stop()
    try {
      mp.reset()
      val afd = context.resources.openRawResourceFd(sound.resId)
      mp.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
      afd.close()
      mp.prepare()
      mp.start()
    } catch (e: Exception) {
      e.printStackTrace()
      // A failed play leaves the index unchanged, so the next call reuses this same player.
      return false
    }

    // Rotate through the players so several sounds can overlap
    mediaPlayersIndex = if (mediaPlayersIndex + 1 < MAX_PLAYERS) mediaPlayersIndex + 1 else 0
    return true
  }

  fun stopAll() {
    mediaPlayers.forEach { mp ->
      mp.stop()
    }
  }

  companion object {
    val MAX_PLAYERS: Int = 6
  }
}
