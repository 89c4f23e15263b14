/*
 * Robolectric checks of what the main, tweet and about screens start, and of the save and
 * notification-tone flows run from a sound's popup menu. The intent helpers take the next started
 * activity from the shadow, so each call consumes one intent and must follow the taps in order.
 * Saving waits for the storage permission, answered through onRequestPermissionsResult. The
 * notification tone also waits for the write-settings app-op. MediaStoreHost is registered under
 * the media store authority, so the rows inserted into it can be inspected.
 */
package us.sytalin.justdoit

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.media.RingtoneManager
import android.net.Uri
import android.os.Environment
import android.os.Process
import android.provider.MediaStore
import android.provider.Settings
import android.support.v7.widget.Toolbar
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import us.jalriro.soundboard.AboutActivity
import us.jalriro.soundboard.TwitterActivity
import us.jalriro.supahotfire.R
import java.io.File

@RunWith(RobolectricTestRunner::class)
class UtilsTest {
  /**
   * The link views on the Twitter and About screens must open this page, and it must be the only
   * URL in the about text.
   */
  private val twitterPage = "https://twitter.com/ExampleSoundMaker"

  private fun assertSharesLink(activity: Activity) {
    // The share arrives as a chooser, and the send intent is wrapped inside it.
    val chooser = shadowOf(activity).nextStartedActivity
    assertEquals(Intent.ACTION_CHOOSER, chooser.action)
    val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
    assertEquals(Intent.ACTION_SEND, send.action)
    assertEquals("text/plain", send.type)
    assertEquals(activity.getString(R.string.share_link), send.getStringExtra(Intent.EXTRA_TEXT))
  }

  private fun assertOpensTwitterPage(activity: Activity) {
    val view = shadowOf(activity).nextStartedActivity
    assertEquals(Intent.ACTION_VIEW, view.action)
    assertEquals(Uri.parse(twitterPage), view.data)
  }

  /** Opens the screen that a toolbar item of the main screen starts. */
  private inline fun <reified T : Activity> open(item: Int): T {
    val main = launch()
    // The item must report handled and start exactly T's activity. T is then built from that same
    // intent, so it sees the same extras.
    assertTrue(main.toolbar.menu.performIdentifierAction(item, 0))
    val intent = shadowOf(main).nextStartedActivity
    assertEquals(T::class.java.name, intent.component!!.className)
    return Robolectric.buildActivity(T::class.java, intent).setup().get()
  }

  @Test
  fun shareOffersTheShareLink() {
    val activity = launch()
    assertTrue(activity.toolbar.menu.performIdentifierAction(R.id.action_share, 0))
    assertSharesLink(activity)
  }

  @Test
  fun tweetOpensTheTwitterScreen() {
    val twitter = open<TwitterActivity>(R.id.action_tweet)
    twitter.findViewById<View>(R.id.tweet).performClick()
    assertSharesLink(twitter)
    twitter.findViewById<View>(R.id.twits).performClick()
    assertOpensTwitterPage(twitter)
    assertFalse(twitter.isFinishing)
    // Tapping the root finishes the screen, while the two link taps above must leave it open.
    twitter.findViewById<View>(R.id.root).performClick()
    assertTrue(twitter.isFinishing)
  }

  @Test
  fun aboutShowsTheTextWithLinksAndCloses() {
    val about = open<AboutActivity>(R.id.action_about)
    val toolbar = about.findViewById<Toolbar>(R.id.toolbar)
    assertEquals("About", toolbar.title)
    val text = about.findViewById<TextView>(R.id.about_content)
    // The about text is the content string and the attribution joined by a blank line.
    val expected = about.getText(R.string.about_content).toString() + "\n\n" + about.getString(R.string.about_attribution)
    assertEquals(expected, text.text.toString())
    assertTrue(text.movementMethod is LinkMovementMethod)
    // single fails unless the text carries exactly one link span.
    assertEquals(twitterPage, text.urls.single().url)

    about.findViewById<View>(R.id.twits).performClick()
    assertOpensTwitterPage(about)
    (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.filterIsInstance<ImageButton>().single().performClick()
    assertTrue(about.isFinishing)
  }

  private fun savedFile(name: String) =
      File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_NOTIFICATIONS), "$name.wav")

  private fun chooseFromSoundMenu(activity: MainActivity, position: Int, item: Int) {
    val holder = holder(activity, position)
    // The popup menu exists only after the overflow button has been tapped.
    holder.overflow.performClick()
    assertTrue(holder.popupMenu.menu.performIdentifierAction(item, 0))
  }

  private fun answerPermission(activity: Activity, result: Int) {
    val request = shadowOf(activity).lastRequestedPermission
    // Only the storage permission may be requested. The answer is fed back with the request's own
    // code.
    assertArrayEquals(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), request.requestedPermissions)
    activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
  }

  @Test
  fun saveWritesTheSoundOnceStorageIsGranted() {
    val activity = launch()
    val sound = activity.sounds[1]
    val bytes = activity.resources.openRawResource(sound.resId).use { it.readBytes() }

    chooseFromSoundMenu(activity, 1, R.id.action_save)
    // A denial must write nothing and show no snackbar.
    answerPermission(activity, PackageManager.PERMISSION_DENIED)
    assertFalse(savedFile(sound.name).exists())
    assertNull(snackbar(activity))

    // Answering the same request with a grant must then carry out the save that was asked for.
    answerPermission(activity, PackageManager.PERMISSION_GRANTED)
    // The written file must match the raw resource byte for byte.
    assertArrayEquals(bytes, savedFile(sound.name).readBytes())
    assertEquals("${sound.name} saved", snackbar(activity))
  }

  /** Host set-up: a media store that keeps the rows inserted into it and tells their type. */
  class MediaStoreHost : ContentProvider() {
    val rows = ArrayList<ContentValues>()
    override fun onCreate() = true
    override fun insert(uri: Uri, values: ContentValues?): Uri {
      rows.add(values!!)
      // Row n gets id n, so the first insert's URI ends in 1.
      return ContentUris.withAppendedId(uri, rows.size.toLong())
    }
    override fun getType(uri: Uri): String? =
        rows[ContentUris.parseId(uri).toInt() - 1].getAsString(MediaStore.MediaColumns.MIME_TYPE)
    /**
     * Queries return no cursor, and updates and deletes report zero rows.
     */
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
  }

  /**
   * Registered under MediaStore.AUTHORITY, so an insert into EXTERNAL_CONTENT_URI reaches this
   * provider.
   */
  private fun mediaStore() = Robolectric.setupContentProvider(MediaStoreHost::class.java, MediaStore.AUTHORITY)

  @Test
  fun setAsNotificationToneWithBothGrants() {
    val store = mediaStore()
    val activity = launch()
    val sound = activity.sounds[2]
    // Granting storage up front means no permission request is made, so the menu tap runs the save
    // at once.
    shadowOf(activity.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    chooseFromSoundMenu(activity, 2, R.id.action_set_as_notification_tone)

    assertEquals(activity.getString(R.string.notification_tone_set), snackbar(activity))
    // single also checks that exactly one row was inserted.
    val row = store.rows.single()
    assertEquals(savedFile(sound.name).absolutePath, row.getAsString(MediaStore.MediaColumns.DATA))
    assertTrue(row.getAsBoolean(MediaStore.Audio.AudioColumns.IS_NOTIFICATION))
    // The id is 1 because this is the first row inserted.
    assertEquals(ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 1),
        RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_NOTIFICATION))
  }

  @Test
  fun setAsNotificationToneAsksForTheSettingsGrantFirst() {
    val store = mediaStore()
    val controller = launchController()
    val activity = controller.get() as MainActivity
    shadowOf(activity.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    val appOps = shadowOf(activity.getSystemService(AppOpsManager::class.java))
    // MODE_ERRORED on WRITE_SETTINGS must send the user to the settings screen, with nothing
    // inserted yet.
    appOps.setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), activity.packageName, AppOpsManager.MODE_ERRORED)

    chooseFromSoundMenu(activity, 0, R.id.action_set_as_notification_tone)
    val settings = shadowOf(activity).nextStartedActivity
    assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.action)
    assertEquals(Uri.parse("package:" + activity.packageName), settings.data)
    assertTrue(store.rows.isEmpty())

    appOps.setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), activity.packageName, AppOpsManager.MODE_ALLOWED)
    // With the op now allowed, pausing and resuming, as when the user returns from settings, must
    // finish the pending tone for sound 0.
    controller.pause().resume()
    assertEquals(savedFile(activity.sounds[0].name).absolutePath, store.rows.single().getAsString(MediaStore.MediaColumns.DATA))
    assertEquals(activity.getString(R.string.notification_tone_set), snackbar(activity))
  }

  @Test
  fun aToneThatTheMediaStoreRefusesIsReportedAsFailed() {
    // No provider is registered here, so the tone must be reported as failed and the notification
    // setting left unset.
    val activity = launch()
    shadowOf(activity.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    chooseFromSoundMenu(activity, 0, R.id.action_set_as_notification_tone)
    assertEquals(activity.getString(R.string.failed_to_set_notification_tone), snackbar(activity))
    assertNull(RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_NOTIFICATION))
  }
}
