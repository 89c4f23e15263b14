/*
 * Robolectric checks of the main screen as launched from the manifest's launcher intent. They
 * cover the application class and ad key, the toolbar items, the grid's 20 names in order, the
 * background colour, and which ad view is asked to load. Because launch follows the launcher
 * intent, these checks fail if the launcher names a different activity. A plain Application must
 * make setup throw IllegalStateException.
 */
package us.sytalin.justdoit

import android.app.Application
import android.graphics.drawable.ColorDrawable
import android.view.View
import com.amazon.device.ads.AdLayout
import com.amazon.device.ads.AdRegistration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import us.jalriro.soundboard.BaseApp
import us.jalriro.soundboard.SoundsAdapter
import us.jalriro.supahotfire.R

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
  /** Also the README's start command: prints what the main screen shows. */
  @Test
  fun startsAtTheLauncherWithTheBoard() {
    val activity = launch()
    assertTrue(activity.application is BaseApp)
    // The key is read back from AdRegistration, which keeps whatever key start-up gave it.
    assertEquals(activity.getString(R.string.amazon_ad_id), AdRegistration.getAppKey())

    val menu = activity.toolbar.menu
    // Titles are collected by index, so the list comparison below also fixes their order.
    val items = (0 until menu.size()).map { menu.getItem(it).title.toString() }
    val sounds = (activity.list.adapter as SoundsAdapter).values.map { it.name }
    println("Title: ${activity.toolbar.title}")
    println("Toolbar: $items")
    println("Grid (${sounds.size}): $sounds")

    assertEquals(activity.getString(R.string.app_name), activity.toolbar.title)
    assertEquals(listOf("Share", "Stop", "Tweet", "About"), items)
    // The count is checked separately from the names, so a short or long adapter fails here with a
    // clear number.
    assertEquals(20, activity.list.adapter!!.itemCount)
    assertEquals(BOARD_SOUND_NAMES, sounds)
    assertEquals(View.VISIBLE, activity.list.visibility)
    // The cast only succeeds for a ColorDrawable background, and its colour must equal
    // colorAccent.
    assertEquals(activity.getColor(R.color.colorAccent), (activity.background.background as ColorDrawable).color)
  }

  @Test(expected = IllegalStateException::class)
  @Config(application = Application::class)
  fun refusesAnApplicationThatIsNotBaseApp() {
    // The @Config above swaps in a plain Application. The expected exception is the whole check,
    // so no assertion follows.
    Robolectric.buildActivity(MainActivity::class.java).setup()
  }

  @Test
  fun loadAdsLeavesOnlyTheAmazonViewAskedToLoad() {
    val activity = launch()
    // Only the root's direct children that carry either ad view's id are counted. Exactly one must
    // remain: the Amazon view, with loadAd having been called on it.
    val ads = (0 until activity.root.childCount).map { activity.root.getChildAt(it) }
        .filter { it.id == R.id.adView || it.id == R.id.amazon_adview }
    assertEquals(1, ads.size)
    assertSame(activity.getAdViewAmazon(), ads[0])
    assertTrue((ads[0] as AdLayout).isLoadRequested)
  }

  companion object {
    /**
     * Expected grid order. The 20 names include one repeated name, so the comparison is by
     * position and not as a set.
     */
    val BOARD_SOUND_NAMES = listOf("I'm Not A Rapper", "I Go Firs",
        "I Broke Up With My Ex Girl", "Sike, That's the Wrong Number", "Ohhh", "Sweet Dolla Tea",
        "I Drink Dat", "Supa Hot Fire", "I Spit Dat", "Two and a Half Men, I Watch That",
        "Ohhh Part Two", "Glasses Jacket Shirt", "Leather Jacket, Supa Hot Boy", "Ohhh Part Two",
        "Not Yo Friend", "Not A Rapper", "Ohhh Part Three", "Innish Man's Whole Career",
        "Boom Bam Bop", "Ohhh Part Four")
  }
}
