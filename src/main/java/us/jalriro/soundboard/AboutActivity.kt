/*
 * Shows the about screen: a toolbar whose navigation icon acts as back, a text view holding the
 * about text and attribution separated by a blank line, and a view that opens a Twitter profile in
 * a browser.
 */
package us.jalriro.soundboard

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView

class AboutActivity: AppCompatActivity() {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_about)

    val toolbar: Toolbar = findViewById(R.id.toolbar)
    toolbar.setTitle(R.string.about)
    toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp)
    toolbar.setNavigationOnClickListener {
      onBackPressed()
    }

    val tv: TextView = findViewById(R.id.about_content)
    tv.setText(R.string.about_content)
    tv.append("\n")
    tv.append("\n")
    tv.append(getString(R.string.about_attribution))
    // Without LinkMovementMethod, links inside the appended text would be shown but would not
    // respond to taps.
    tv.movementMethod = LinkMovementMethod.getInstance()

    findViewById<View>(R.id.twits).setOnClickListener {
      Utils.browser(this, "https://twitter.com/ExampleSoundMaker")
    }
  }
}
