/*
 * Supplies do-nothing default hooks for a soundboard flavor to override. It keeps the
 * SoundboardActivity given to setSoundboardActivity so subclasses can reach it from their hooks.
 * Otherwise it returns empty or false defaults, so an unchanged delegate supplies no sounds and
 * enables no single-button or stop-button mode.
 */
package us.sytalin.justdoit;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.MenuItem;
import android.widget.ImageView;

import java.util.ArrayList;

import us.jalriro.soundboard.Sound;
import us.jalriro.soundboard.SoundViewHolder;
import us.jalriro.soundboard.SoundboardActivity;

public class Delegate {

    /**
     * Stays null until setSoundboardActivity is called, and the getter returns null before then.
     */
    private SoundboardActivity soundboardActivity;

    public void onPostCreate(Bundle savedInstanceState) {

    }
    public void setSoundboardActivity(SoundboardActivity soundboardActivity) {
        this.soundboardActivity = soundboardActivity;
    }
    public SoundboardActivity getSoundboardActivity() {
        return soundboardActivity;
    }
    public ArrayList<Sound> loadSounds() {
        // Returns an empty list instead of null, so callers can iterate it without a null check.
        return new ArrayList<Sound>();
    }
    public boolean handleToolbarEvent(MenuItem event) {
        return false;
    }
    public boolean isSingleButton()
    {
        return false;
    }
    public boolean hasStopButton() {
        return false;
    }
    public void onButtonClicked(ImageView button) {

    }
    public void onSoundViewHolderCreated(@NonNull SoundViewHolder soundViewHolder) {

    }
    public void onSoundClickedAndPlaying(Sound sound, SoundViewHolder vh) {

    }

}
