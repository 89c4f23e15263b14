/*
 * Adapts the shared soundboard to this flavor by overriding Delegate hooks. After creation it
 * paints the activity background with the accent color. It asks for a stop button. It supplies the
 * sound list, pairing each raw audio resource id with its display title in the order the entries
 * are added.
 */
package us.jalriro.supahotfire;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;

import us.jalriro.soundboard.Sound;
import us.sytalin.justdoit.Delegate;

public class SupahotfiresoundboardDelegate extends Delegate{
    @Override
    public void onPostCreate(Bundle savedInstanceState)
    {
        // Runs the base hook first, so any setup added to Delegate.onPostCreate still happens
        // before the color is applied.
        super.onPostCreate(savedInstanceState);
        // The activity must already have been set through setSoundboardActivity, or this
        // dereferences null. ContextCompat.getColor turns the resource id into an ARGB value,
        // which setBackgroundColor expects instead of an id.
        getSoundboardActivity().getBackground().setBackgroundColor(ContextCompat.getColor(getSoundboardActivity(), R.color.colorAccent));
    }
    @Override
    public boolean hasStopButton() {
        // Overrides the base default of false.
        return true;
    }

    @Override
    public ArrayList<Sound> loadSounds() {
        // A new list is built on every call, so a caller that changes it does not affect the next
        // call.
        ArrayList<Sound> sounds = new ArrayList<Sound>();
        // Sound takes the raw resource id first and the title second.
        sounds.add(new Sound(R.raw.imnotarapper, "I'm Not A Rapper"));
        sounds.add(new Sound(R.raw.igofirs, "I Go Firs"));
        sounds.add(new Sound(R.raw.ibrokeup, "I Broke Up With My Ex Girl"));
        sounds.add(new Sound(R.raw.sike, "Sike, That's the Wrong Number"));
        sounds.add(new Sound(R.raw.ohhh, "Ohhh"));
        sounds.add(new Sound(R.raw.sweetdollatea, "Sweet Dolla Tea"));
        sounds.add(new Sound(R.raw.idrinkdat, "I Drink Dat"));
        sounds.add(new Sound(R.raw.supahotfire, "Supa Hot Fire"));
        sounds.add(new Sound(R.raw.ispitdat, "I Spit Dat"));
        sounds.add(new Sound(R.raw.twoandahalfmen, "Two and a Half Men, I Watch That"));
        sounds.add(new Sound(R.raw.ohhpart2, "Ohhh Part Two"));
        sounds.add(new Sound(R.raw.glassesjacketshirt, "Glasses Jacket Shirt"));
        sounds.add(new Sound(R.raw.leatherjacket, "Leather Jacket, Supa Hot Boy"));
        sounds.add(new Sound(R.raw.ohhpart2, "Ohhh Part Two"));
        sounds.add(new Sound(R.raw.notyofriend, "Not Yo Friend"));
        sounds.add(new Sound(R.raw.notarapper, "Not A Rapper"));
        sounds.add(new Sound(R.raw.ohhhpart3, "Ohhh Part Three"));
        sounds.add(new Sound(R.raw.innish, "Innish Man's Whole Career"));
        sounds.add(new Sound(R.raw.bambop, "Boom Bam Bop"));
        sounds.add(new Sound(R.raw.ohhhpart3, "Ohhh Part Four"));
        return sounds;
    }
}
