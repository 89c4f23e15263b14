/*
 * Robolectric checks of sound playback, both through the board and through SoundSpammer directly.
 * They cover which raw resource a tap starts, clearing a holder's image on rebind, the failure
 * snackbar, the order in which players take turns, stopping on the Stop item or on pause, and the
 * single-button layout. Tests that expect playback call hostPlaysSounds before launching; without
 * it, playback fails, which the snackbar check relies on. source builds the same offset-keyed
 * DataSource that a player receives, so a player's source can be compared with a sound.
 */
package us.sytalin.justdoit

import android.content.Context
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.State
import org.robolectric.shadows.util.DataSource
import us.jalriro.soundboard.Sound
import us.jalriro.soundboard.SoundSpammer
import us.jalriro.supahotfire.R
import us.jalriro.supahotfire.SupahotfiresoundboardDelegate
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class SoundTest {
  /** Host set-up: the media player knows every raw sound, told apart by its offset in the APK. */
  private fun hostPlaysSounds() {
    // Every data source reports a 500 ms length with no preparation delay, so prepare succeeds at
    // once.
    ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(500, 0) }
    // Descriptors are keyed by their start offset alone, so raw resources at different offsets get
    // different keys.
    DataSource.setFileDescriptorTransform { _, offset -> offset.toString() }
  }

  private fun source(context: Context, sound: Sound): DataSource =
      context.resources.openRawResourceFd(sound.resId).use { DataSource.toDataSource(it.startOffset.toString()) }

  @Test
  fun tappingASoundNamePlaysItsRawResource() {
    hostPlaysSounds()
    val activity = launch()
    holder(activity, 3).name.performClick()
    // The first tap since launch lands in player 0.
    val player = shadowOf(activity.soundSpammer.mediaPlayers[0])
    assertEquals(State.STARTED, player.state)
    assertEquals(source(activity, activity.sounds[3]), player.dataSource)
  }

  @Test
  fun aRecycledHolderDropsTheImageOfItsLastSound() {
    val activity = launch()
    val holder = holder(activity, 0)
    // Sound 0 gets an image, so that binding position 1 with the same holder must clear the
    // drawable rather than keep it.
    activity.sounds[0].imageResId = R.drawable.ic_arrow_back_24dp
    activity.adapter.onBindViewHolder(holder, 0)
    assertNotNull(holder.image.drawable)
    activity.adapter.onBindViewHolder(holder, 1)
    assertNull(holder.image.drawable)
  }

  @Test
  fun aSoundThatCannotBePlayedShowsASnackbar() {
    val activity = launch()
    // hostPlaysSounds is not called here, so the player cannot open the resource, and the board
    // must show the message instead of throwing.
    holder(activity, 0).name.performClick()
    assertEquals("Cannot play sound", snackbar(activity))
  }

  @Test
  fun playersTakeTurnsAndAFailureKeepsTheTurn() {
    hostPlaysSounds()
    val app = RuntimeEnvironment.getApplication()
    val sounds = SupahotfiresoundboardDelegate().loadSounds()
    val spammer = SoundSpammer(app)
    // MAX_PLAYERS + 1 plays must all succeed and wrap the turn around. With sound 6 in player 0
    // and sound 1 still in player 1, the seventh play replaced the first, leaving the turn at
    // index 1.
    for (i in 0 until SoundSpammer.MAX_PLAYERS + 1) assertTrue(spammer.playSound(sounds[i]))
    assertEquals(source(app, sounds[6]), shadowOf(spammer.mediaPlayers[0]).dataSource)
    assertEquals(source(app, sounds[1]), shadowOf(spammer.mediaPlayers[1]).dataSource)

    ShadowMediaPlayer.addException(source(app, sounds[7]), IOException("broken"))
    // Setting sound 7's source throws, so playSound returns false and the turn stays at 1. The
    // next sound then goes to player 1.
    assertFalse(spammer.playSound(sounds[7]))
    assertEquals(1, spammer.mediaPlayersIndex)
    assertTrue(spammer.playSound(sounds[8]))
    assertEquals(source(app, sounds[8]), shadowOf(spammer.mediaPlayers[1]).dataSource)
  }

  @Test(expected = IllegalStateException::class)
  fun soundSpammerRefusesAnActivityContext() {
    // An Activity instead of the application context must throw IllegalStateException.
    SoundSpammer(launch())
  }

  @Test
  fun stopAndLeavingTheScreenStopEveryPlayer() {
    hostPlaysSounds()
    val controller = launchController()
    val activity = controller.get() as MainActivity
    // Players 0 and 1 are captured before the two taps that use them.
    val players = activity.soundSpammer.mediaPlayers.take(2).map { shadowOf(it) }

    holder(activity, 0).name.performClick()
    holder(activity, 1).name.performClick()
    assertTrue(activity.toolbar.menu.performIdentifierAction(R.id.action_stop, 0))
    players.forEach { assertEquals(State.STOPPED, it.state) }

    // After Stop, the next tap goes to player 2, so Stop does not reset the turn.
    holder(activity, 2).name.performClick()
    assertEquals(State.STARTED, shadowOf(activity.soundSpammer.mediaPlayers[2]).state)
    // Pausing through the controller must stop the player that is still playing.
    controller.pause()
    assertEquals(State.STOPPED, shadowOf(activity.soundSpammer.mediaPlayers[2]).state)
  }

  class SingleButtonActivity : MainActivity() {
    /**
     * This initializer runs after MainActivity's field initializer and before onCreate hands the
     * activity to the delegate, so the replacement delegate is the one set up.
     */
    init {
      delegate = object : SupahotfiresoundboardDelegate() {
        override fun isSingleButton() = true
      }
    }
  }

  @Test
  fun aSingleButtonBoardPlaysAndOffersTheFirstSound() {
    hostPlaysSounds()
    val activity = Robolectric.buildActivity(SingleButtonActivity::class.java).setup().get()
    assertEquals(View.GONE, activity.list.visibility)
    assertEquals(View.VISIBLE, activity.button.visibility)

    activity.button.performClick()
    assertEquals(source(activity, activity.sounds[0]), shadowOf(activity.soundSpammer.mediaPlayers[0]).dataSource)

    for (id in listOf(R.id.action_save, R.id.action_set_as_notification_tone)) {
      // The active sound is cleared before each item, which shows that both actions choose the
      // first sound themselves on a single-button board.
      activity.setActiveSound(null)
      assertTrue(activity.toolbar.menu.performIdentifierAction(id, 0))
      assertSame(activity.sounds[0], activity.getActiveSound())
    }
  }
}
