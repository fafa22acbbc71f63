/*
 * Gives subclasses a banner ad that follows the activity lifecycle and hides while the soft
 * keyboard is showing. Subclasses supply the container, the unit id and the keyboard-detecting
 * layout. The AdView is created on the first resume, then paused, resumed and destroyed with the
 * activity.
 */
package com.talrerio.counter.activities

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdView
import com.talrerio.counter.CounterApplication
import com.talrerio.counter.util.AdLoader
import com.talrerio.counter.views.RelativeLayoutThatDetectsSoftKeyboard

abstract class BaseAdActivity : AppCompatActivity(), RelativeLayoutThatDetectsSoftKeyboard.KeyboardVisibilityListener {
    /**
     * Stays null until the first loadAd, so a pause or destroy before that does nothing.
     */
    private var adView: AdView? = null

    protected abstract val adContainer: ViewGroup?
    protected abstract val adUnitId: String
    protected abstract val keyboardLayout: RelativeLayoutThatDetectsSoftKeyboard?
    lateinit var counterApplication: CounterApplication

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the application object is not a CounterApplication.
        counterApplication = application as CounterApplication
    }

    override fun onPause() {
        adView?.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // On the first resume, loadAd creates the view before it is resumed.
        loadAd()
        adView?.resume()
    }

    override fun onDestroy() {
        adView?.destroy()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // The listener is attached only while the activity is started and is cleared again in
        // onStop.
        keyboardLayout?.setListener(this)
    }

    override fun onStop() {
        keyboardLayout?.clearListener()
        super.onStop()
    }

    override fun onSoftKeyboardVisibilityChanged(visible: Boolean) {
        adContainer?.visibility = if (visible) View.GONE else View.VISIBLE
    }

    open fun loadAd() {
        // The null check keeps one view for the whole activity, so later resumes do not load a
        // second banner.
        if (adView == null) {
            adView = AdView(this)
            val adLoader = AdLoader.Companion
            adLoader.loadBannerAd(adView!!, adContainer, adUnitId)
        }
    }
}
