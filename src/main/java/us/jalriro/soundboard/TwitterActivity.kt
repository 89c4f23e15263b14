/*
 * Shows a Twitter prompt where tapping the root closes the screen, the tweet view shares
 * R.string.share_link and the twits view opens a Twitter profile in a browser.
 */
package us.jalriro.soundboard

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View

class TwitterActivity: AppCompatActivity() {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_twitter)
    findViewById<View>(R.id.root).setOnClickListener {
      onBackPressed()
    }
    findViewById<View>(R.id.tweet).setOnClickListener {
      Utils.shareLink(this, getString(R.string.share_link))
    }
    findViewById<View>(R.id.twits).setOnClickListener {
      Utils.browser(this, "https://twitter.com/ExampleSoundMaker")
    }
  }
}
