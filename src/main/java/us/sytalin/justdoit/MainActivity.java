/*
 * Launcher activity that hands each soundboard hook to the Delegate held in delegate. The hooks
 * are toolbar events, the sound list, the stop-button and single-button choices, button and
 * list-item events, and post-create work. The delegate gets the activity before super.onCreate
 * runs its hooks. In onPostCreate, the superclass's work runs before the delegate's.
 */
package us.sytalin.justdoit;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;

import java.util.ArrayList;

import us.jalriro.soundboard.Sound;
import us.jalriro.soundboard.SoundViewHolder;
import us.jalriro.soundboard.SoundboardActivity;
import us.jalriro.supahotfire.SupahotfiresoundboardDelegate;

/**
 * The launcher activity: a SoundboardActivity whose hooks are the board's Delegate.
 */
public class MainActivity extends SoundboardActivity {

    /**
     * This field is protected and not final, so a subclass can swap in another delegate from its
     * initializer. That runs after this initializer and before onCreate hands the activity over,
     * which is how the single-button board in the tests works.
     */
    protected Delegate delegate = new SupahotfiresoundboardDelegate();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The delegate needs the activity before the hooks that super.onCreate calls.
        delegate.setSoundboardActivity(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        delegate.onPostCreate(savedInstanceState);
    }

    @Override
    protected boolean handleToolbarEvent(MenuItem menuItem) {
        // Whether an item counts as handled is decided entirely by the delegate. The tests expect
        // the Stop, Share, Tweet and About items to report true.
        return delegate.handleToolbarEvent(menuItem);
    }

    @Override
    protected ArrayList<Sound> loadSounds() {
        // The delegate's list becomes the board's sounds, in order. The launch test expects 20
        // entries.
        return delegate.loadSounds();
    }

    @Override
    protected String[] testDevices() {
        // No AdMob test devices for this board.
        return new String[0];
    }

    @Override
    protected boolean hasStopButton() {
        return delegate.hasStopButton();
    }

    @Override
    protected boolean isSingleButton() {
        // When this returns true, the board hides the grid and shows a single button, as the
        // single-button test checks.
        return delegate.isSingleButton();
    }

    @Override
    protected void onButtonClicked(ImageView button) {
        delegate.onButtonClicked(button);
    }

    @Override
    protected void onSoundViewHolderCreated(SoundViewHolder soundViewHolder) {
        delegate.onSoundViewHolderCreated(soundViewHolder);
    }

    @Override
    protected void onSoundClickedAndPlaying(Sound sound, SoundViewHolder soundViewHolder) {
        delegate.onSoundClickedAndPlaying(sound, soundViewHolder);
    }
}
