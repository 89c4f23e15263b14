/*
 * Opens links, shares text, and copies a sound's raw resource into the public notifications
 * directory. saveAs and setNotificationTone both start with save, so a failed copy makes either
 * one return false before anything else is tried. After the copy, setNotificationTone inserts a
 * media-store row for the written file and points the default notification tone at that row's URI.
 * In the saving paths, exceptions are caught, printed and turned into false or null rather than
 * thrown.
 */
package us.jalriro.soundboard

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.util.TypedValue
import android.webkit.MimeTypeMap
import java.io.File

/**
 * Sharing, opening links, and saving a sound to public storage or as the notification tone.
 */
object Utils {
  /**
   * If no activity can view the URI, startActivity's exception reaches the caller, because nothing
   * here catches it.
   */
  fun browser(context: Context, url: String) {
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
  }

  fun shareLink(context: Context, link: String) {
    val intent = Intent(Intent.ACTION_SEND)
    intent.type = "text/plain"
    intent.putExtra(Intent.EXTRA_TEXT, link)
    // A null title leaves the chooser its default heading, and the user picks the target app each
    // time.
    context.startActivity(Intent.createChooser(intent, null))
  }

  /**
   * True only when save produced a file. The copy stays in public storage, and no media-store row
   * or setting is written.
   */
  fun saveAs(context: Context, sound: Sound): Boolean {
    return save(context, sound) != null
  }

  fun setNotificationTone(context: Context, sound: Sound): Boolean {
    // The copy must exist first, because the row's DATA column points at its absolute path.
    val file = save(context, sound) ?: return false
    try {
      val values = ContentValues()
      values.put(MediaStore.MediaColumns.DATA, file.absolutePath)
      values.put(MediaStore.MediaColumns.TITLE, sound.name)
      // If the map doesn't know the saved file's extension, null is stored in this column.
      values.put(MediaStore.MediaColumns.MIME_TYPE, MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension))
      values.put(MediaStore.Audio.AudioColumns.IS_NOTIFICATION, true)
      // A null URI means the provider refused the row. That is reported as false, and the copied
      // file stays on disk.
      val uri = context.contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values)
          ?: return false
      RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_NOTIFICATION, uri)
      // setActualDefaultRingtoneUri reports nothing; the setting's write can still fail.
      return RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_NOTIFICATION) == uri
    } catch (e: Exception) {
      e.printStackTrace()
      return false
    }
  }

  /**
   * Copies the sound's raw resource to a file named after the sound, with the resource's
   * extension, in public storage. Returns null when that fails.
   */
  private fun save(context: Context, sound: Sound): File? {
    try {
      val value = TypedValue()
      // With resolveRefs true, value.string holds the raw resource's file path inside the package.
      // Its extension is reused for the saved file.
      context.resources.getValue(sound.resId, value, true)
      val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_NOTIFICATIONS)
      // The result of mkdirs is ignored. If the directory still doesn't exist, opening the output
      // stream throws, and the catch returns null.
      dir.mkdirs()
      // A sound named X whose resource path ends in .wav becomes X.wav. An existing file with that
      // name is truncated and overwritten.
      val file = File(dir, sound.name + "." + File(value.string.toString()).extension)
      // use closes both streams even when the copy throws partway.
      context.resources.openRawResource(sound.resId).use { input ->
        file.outputStream().use { output -> input.copyTo(output) }
      }
      return file
    } catch (e: Exception) {
      e.printStackTrace()
      return null
    }
  }
}
