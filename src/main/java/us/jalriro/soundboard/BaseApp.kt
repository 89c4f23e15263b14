/*
 * Application subclass, open for extension, whose startup checks four string resources in order
 * and throws on the first one that is empty.
 */
package us.jalriro.soundboard

import android.app.Application
import android.support.annotation.CallSuper

import com.amazon.device.ads.AdRegistration

/**
 * Application base that checks the required string resources are set
 * and initializes Amazon ads.
 */
open class BaseApp : Application() {
  /**
   * Subclasses overriding onCreate must call super, or the resource checks and ad setup would be
   * skipped.
   */
  @CallSuper
  override fun onCreate() {
    super.onCreate()
    // Runs before setAppKey, so an empty Amazon id stops startup instead of reaching
    // AdRegistration.
    verify()
    //Initialize Amazon Ads
    AdRegistration.setAppKey(getString(R.string.amazon_ad_id))
  }

  private fun verify() {
    if (getString(R.string.amazon_ad_id).isNullOrEmpty())
      throw IllegalStateException("You forgot an Amazon ad id.")
    if (getString(R.string.admob_ad_id).isNullOrEmpty())
      throw IllegalStateException("You forgot an Admob ad id.")
    if (getString(R.string.share_link).isNullOrEmpty())
      throw IllegalStateException("You forgot a share link. Override R.string.share_link")
    if (getString(R.string.app_name).isNullOrEmpty())
      throw IllegalStateException("You forgot an App name. Override R.string.app_name")
  }
}
