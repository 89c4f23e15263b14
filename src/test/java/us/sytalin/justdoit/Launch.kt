package us.sytalin.justdoit

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import us.jalriro.soundboard.SoundViewHolder

/** Starts the app as Android would: the launcher activity that its manifest names. */
fun launchController(): ActivityController<out Activity> {
  val app = RuntimeEnvironment.getApplication()
  val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
  @Suppress("UNCHECKED_CAST")
  val type = Class.forName(intent.component!!.className) as Class<Activity>
  return Robolectric.buildActivity(type, intent).setup()
}

fun launch(): MainActivity = launchController().get() as MainActivity

/** The grid's holder at a position that the screen shows. */
fun holder(activity: MainActivity, position: Int) =
    activity.list.findViewHolderForAdapterPosition(position) as SoundViewHolder

/** The text of the Snackbar that the activity shows, once the main looper has run. */
fun snackbar(activity: Activity): CharSequence? {
  shadowOf(Looper.getMainLooper()).idle()
  return activity.findViewById<TextView>(android.support.design.R.id.snackbar_text)?.text
}
