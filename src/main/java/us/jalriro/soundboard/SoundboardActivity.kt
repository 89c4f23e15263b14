/*
 * Abstract base screen for a soundboard: it shows the subclass's sounds in a grid, or as one
 * button for the first sound, and plays them through a SoundSpammer. Saving a sound or setting it
 * as the notification tone first records it in activeSound, then asks for storage permission and,
 * on Android M and later, the write-settings permission; the answers come back through
 * onRequestPermissionsResult and onResume. It loads an AdMob ad when Play services is usable and
 * an Amazon ad otherwise, and removes the unused ad view from root. Subclasses supply the sounds,
 * the ad test devices and the toolbar options, and can react to clicks through empty hook methods.
 */
package us.jalriro.soundboard

import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.support.design.widget.Snackbar
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.amazon.device.ads.AdLayout
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

/**
 * Contains all the abstract methods for a Sound Panel
 */
abstract class SoundboardActivity : AppCompatActivity() {
    /**
     * Null until loadAds looks it up; the lifecycle methods check it before calling resume, pause
     * or destroy.
     */
    private var adViewAdmob: AdView? = null
    private var adViewAmazon: AdLayout? = null
    /**
     * The sound that saveSound and setNotificationTone act on. It is set before each request, so
     * it is still known when a permission answer arrives later.
     */
    private var activeSound: Sound? = null

    lateinit var sounds: ArrayList<Sound>
    lateinit var soundSpammer: SoundSpammer
    lateinit var adFrame: ViewGroup
    lateinit var root: ViewGroup
    lateinit var background: ImageView
    lateinit var toolbar: Toolbar
    lateinit var button: ImageView
    lateinit var list: RecyclerView
    /**
     * Set just before the write-settings screen opens, so the next onResume knows to retry the
     * tone. It is cleared on that resume, or at once if the screen cannot be opened.
     */
    internal var launchedSettingsPermission: Boolean = false
    lateinit var adapter: SoundsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Checked before any view setup, so a wrong Application class fails as soon as the screen
        // is created.
        if (application !is BaseApp) {
            throw IllegalStateException("You need your Application class to extend BaseApp")
        }

        // Set the contentView
        setContentView(R.layout.activity_main)

        // Set the stream that our volume control will go through
        volumeControlStream = AudioManager.STREAM_MUSIC

        // Load all sounds
        sounds = loadSounds()

        // Create a SoundSpammer with which we'll play sounds
        soundSpammer = SoundSpammer(applicationContext)

        // Finds the main root and background views
        root = findViewById(R.id.main_content)
        background = findViewById(R.id.background)

        // Set up the toolbar and inflate its menu items
        toolbar = findViewById(R.id.toolbar)
        toolbar.setTitle(getString(R.string.app_name))
        // Menus are inflated in order, so the toolbar shows share, then stop when hasStopButton is
        // true, then tweet and about.
        toolbar.inflateMenu(R.menu.share)
        if (hasStopButton()) {
            toolbar.inflateMenu(R.menu.stop)
        }
        toolbar.inflateMenu(R.menu.tweet)
        toolbar.inflateMenu(R.menu.about)
        toolbar.setOnMenuItemClickListener(onMenuItemClickListener)

        // Set up the single button
        button = findViewById(R.id.button)
        // The single button always plays sounds[0], so loadSounds must return at least one sound.
        // The hook runs before playback starts.
        button.setOnClickListener {
            onButtonClicked(button)
            val played = soundSpammer.playSound(sounds[0])
            if (!played) {
                Snackbar.make(root, "Cannot play sound", Snackbar.LENGTH_SHORT).show()
            }
        }

        // Set up the RecyclerView
        list = findViewById(R.id.list)

        // Read from resources, so the column count can differ by device configuration.
        val numColumns = resources.getInteger(R.integer.num_columns)
        list.setLayoutManager(GridLayoutManager(this, numColumns))

        adapter = SoundsAdapter()
        list.setAdapter(adapter)

        // The adapter reports clicks, save and notification-tone requests and view-holder events
        // back through onSoundListener.
        adapter.setSounds(sounds)
        adapter.setOnSoundListener(onSoundListener)

        // Load the ads
        loadAds()

        // Optionally show just one button
        if (isSingleButton()) {
            // loadAds has already assigned adFrame, which this block uses, so the call order
            // matters. In this mode, save and notification-tone events from the toolbar act on
            // sounds[0].
            toolbar.inflateMenu(R.menu.menu_button)
            list.setVisibility(View.GONE)
            button.setVisibility(View.VISIBLE)
            // setBackground exists only from Jelly Bean, so older versions clear the background
            // with the deprecated setter.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                adFrame.setBackground(null)
            } else {
                adFrame.setBackgroundDrawable(null)
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onResume() {
        super.onResume()
        if (adViewAdmob != null) {
            adViewAdmob!!.resume()
        }

        // The flag is cleared first, so only the first resume after the settings screen retries.
        // The tone is set only if the user actually granted write-settings access.
        if (launchedSettingsPermission) {
            launchedSettingsPermission = false
            if (Settings.System.canWrite(this)) {
                setNotificationTone()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        if (adViewAdmob != null) {
            adViewAdmob!!.pause()
        }

        // Stop playing sounds
        this.soundSpammer.stopAll()
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // The request code tells which action was waiting on storage access. An empty result from
        // a cancelled request, or a denial, does nothing.
        if (requestCode == PERMISSION_REQUEST_SAVE_TONE_WRITE_EXTERNAL_STORAGE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveSound()
            }
        } else if (requestCode == PERMISSION_REQUEST_SET_NOTIFICATION_TONE_WRITE_EXTERNAL_STORAGE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Storage access is not enough for the tone; write-settings access is still
                // needed, so the user may be sent to that screen next.
                if (Settings.System.canWrite(this)) {
                    setNotificationTone()
                } else {
                    attemptAllowWriteSettings()
                }
            }
        }
    }

    override fun onDestroy() {
        if (adViewAdmob != null) {
            adViewAdmob!!.destroy()
        }
        if (adViewAmazon != null) {
            adViewAmazon!!.destroy()
        }
        super.onDestroy()
    }

    /**
     * Saves the active sound, asking for storage permission first if needed
     */
    @SuppressLint("NewApi")
    private fun attemptSaveSound() {
        // When storage access is already granted, the save happens now. Otherwise it happens in
        // onRequestPermissionsResult if the user grants it.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            saveSound()
        } else {
            requestPermissions(arrayOf<String>(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    PERMISSION_REQUEST_SAVE_TONE_WRITE_EXTERNAL_STORAGE)
        }
    }

    /**
     * Does the saving for real
     */
    private fun saveSound() {
        // Copied to a local value so the null check holds for the whole block. A null activeSound
        // saves nothing and shows no message.
        val sound = activeSound
        if (sound != null) {
            val success = Utils.saveAs(this, sound)
            if (success) {
                Snackbar.make(root, sound.name + " " + getString(R.string.saved), Snackbar.LENGTH_SHORT).show()
            } else {
                Snackbar.make(root, getString(R.string.failed_to_save) + " " + sound.name, Snackbar.LENGTH_SHORT).show()
            }
        }
    }

    @SuppressLint("NewApi")
    private fun attemptSetNotificationTone() {
        // There are three paths: no storage access means asking for it; on M and later,
        // write-settings access is also checked; older versions set the tone directly.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
            requestPermissions(arrayOf<String>(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    PERMISSION_REQUEST_SET_NOTIFICATION_TONE_WRITE_EXTERNAL_STORAGE)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.System.canWrite(this)) {
                setNotificationTone()
            } else {
                attemptAllowWriteSettings()
            }
        } else {
            setNotificationTone()
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private fun attemptAllowWriteSettings() {
        val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
        // The package URI opens the write-settings page for this app only.
        intent.setData(Uri.parse("package:" + packageName))
        try {
            // Set before startActivity, because onResume may run as soon as the user returns from
            // the screen.
            launchedSettingsPermission = true
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No activity handles the settings intent, so the flag is reset and the tone counts as
            // failed.
            launchedSettingsPermission = false
            Snackbar.make(root, getString(R.string.failed_to_set_notification_tone), Snackbar.LENGTH_SHORT).show()
        }

    }

    private fun setNotificationTone() {
        // Every caller sets activeSound before reaching here, because the double-bang throws on
        // null.
        val success = Utils.setNotificationTone(this, activeSound!!)
        Snackbar.make(root, if (success)
            R.string.notification_tone_set
        else
            R.string.failed_to_set_notification_tone, Snackbar.LENGTH_SHORT).show()
    }

    private fun loadAds() {
        val adId = getString(R.string.admob_ad_id)
        // An empty AdMob id stops startup here, before any ad view is looked up.
        if (TextUtils.isEmpty(adId)) {
            throw IllegalStateException("YOU NEED TO SET AN AD ID NOOB.")
        }

        adFrame = findViewById(R.id.ad_container)
        adViewAmazon = findViewById(R.id.amazon_adview)
        adViewAdmob = findViewById(R.id.adView)

        val gcmStatus = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this)
        // Play services being present, updating or needing an update all count as usable for
        // AdMob. Any other status, such as missing, falls back to the Amazon ad view.
        if (gcmStatus == ConnectionResult.SUCCESS
                || gcmStatus == ConnectionResult.SERVICE_UPDATING
                || gcmStatus == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED) {

            val adRequestBuilder = AdRequest.Builder()

            // Each device returned by the subclass is registered as a test device for this
            // request.
            for (testDevice in testDevices()) {
                adRequestBuilder.addTestDevice(testDevice)
            }

            adViewAdmob!!.loadAd(adRequestBuilder.build())
            // Only the chosen network's view stays in root. For example, with status SUCCESS the
            // Amazon view is removed and never loads.
            root.removeView(adViewAmazon)
        } else {
            adViewAmazon!!.loadAd()
            root.removeView(adViewAdmob)
        }
    }

    fun getAdViewAdmob(): AdView? {
        return adViewAdmob
    }

    fun setAdViewAdmob(adViewAdmob: AdView?) {
        this.adViewAdmob = adViewAdmob
    }

    fun getAdViewAmazon(): AdLayout? {
        return adViewAmazon
    }

    fun setAdViewAmazon(adViewAmazon: AdLayout?) {
        this.adViewAmazon = adViewAmazon
    }

    fun getActiveSound(): Sound? {
        return activeSound
    }

    fun setActiveSound(activeSound: Sound?) {
        this.activeSound = activeSound
    }

    /**
     * Method for handling special events from the toolbar
     */
    protected abstract fun handleToolbarEvent(menuItem: MenuItem): Boolean

    /**
     * @return The sounds which will be loaded.
     */
    protected abstract fun loadSounds(): ArrayList<Sound>

    /**
     * @return The test devices for Admob as a String[]
     */
    protected abstract fun testDevices(): Array<String>

    /**
     * @return True if this should include a Stop button, false if it should not.
     */
    protected abstract fun hasStopButton(): Boolean

    /**
     * @return True if this should include only one button, false if it should not.
     */
    protected abstract fun isSingleButton(): Boolean

    /**
     * Empty by default. It runs on each click of the single button, before its sound is played.
     */
    protected open fun onButtonClicked(button: ImageView) {

    }

    protected open fun onSoundViewHolderCreated(soundViewHolder: SoundViewHolder) {

    }

    protected open fun onBindSound(soundViewHolder: SoundViewHolder) {

    }

    /**
     * Empty by default. It runs after every grid click, whether or not playSound succeeded.
     */
    protected open fun onSoundClickedAndPlaying(sound: Sound, soundViewHolder: SoundViewHolder) {

    }

    /**
     * Turns adapter events into actions of this screen and forwards the view-holder events to the
     * overridable hooks.
     */
    private val onSoundListener = object : SoundsAdapter.OnSoundListener {

        override fun onSoundClick(
                sound: Sound,
                soundViewHolder: SoundViewHolder
        ) {
            // Always start playing the sound, then let subclasses react to the click
            val played = soundSpammer.playSound(sound)
            if (!played) {
                Snackbar.make(root, "Cannot play sound", Snackbar.LENGTH_SHORT).show()
            }

            onSoundClickedAndPlaying(sound, soundViewHolder)
        }

        override fun onSoundSave(sound: Sound) {
            // Recorded first, because the permission flow may only finish later in a callback that
            // reads activeSound.
            setActiveSound(sound)
            attemptSaveSound()
        }

        override fun onSoundSetAsNotificationTone(sound: Sound) {
            setActiveSound(sound)
            attemptSetNotificationTone()
        }

        override fun onBindSound(soundViewHolder: SoundViewHolder) {
            this@SoundboardActivity.onBindSound(soundViewHolder)
        }

        override fun onSoundViewHolderCreated(soundViewHolder: SoundViewHolder) {
            this@SoundboardActivity.onSoundViewHolderCreated(soundViewHolder)
        }

    }

    /**
     * Called when a Toolbar menu item is clicked.
     */
    private val onMenuItemClickListener = Toolbar.OnMenuItemClickListener { item ->
        val id = item.itemId
        // The subclass is asked first. If it returns true, no built-in action runs, even for ids
        // such as action_about.
        if (handleToolbarEvent(item)) {
            // Subclass handled it
            return@OnMenuItemClickListener true
        } else if (id == R.id.action_about) {
            startActivity(Intent(this@SoundboardActivity, AboutActivity::class.java))
            return@OnMenuItemClickListener true
        } else if (id == R.id.action_share) {
            Utils.shareLink(this@SoundboardActivity, getString(R.string.share_link))
            return@OnMenuItemClickListener true
        } else if (id == R.id.action_stop) {
            soundSpammer.stopAll()
            return@OnMenuItemClickListener true
        } else if (id == R.id.action_tweet) {
            startActivity(Intent(this@SoundboardActivity, TwitterActivity::class.java))
            return@OnMenuItemClickListener true
        } else if (id == R.id.action_save) {
            // Save and notification-tone actions from the toolbar always target the first sound.
            setActiveSound(sounds[0])
            attemptSaveSound()
            return@OnMenuItemClickListener true
        } else if (id == R.id.action_set_as_notification_tone) {
            setActiveSound(sounds[0])
            attemptSetNotificationTone()
            return@OnMenuItemClickListener true
        }
        // Unrecognized ids return false, so the toolbar treats the click as not handled.
        false
    }

    companion object {

        /**
         * Two distinct request codes let onRequestPermissionsResult tell a pending save from a
         * pending notification-tone request.
         */
        private val PERMISSION_REQUEST_SAVE_TONE_WRITE_EXTERNAL_STORAGE = 1337
        private val PERMISSION_REQUEST_SET_NOTIFICATION_TONE_WRITE_EXTERNAL_STORAGE = 1234
    }
}
