/*
 * Drives a seek bar for portrait gallery opacity. The label follows every progress change, and
 * only when the user lets go is the value clamped to at least 1 and stored under
 * galleryPortraitAlpha.
 */
package com.pelteria.app.huge80sclock.newFeature.newThemes

import android.widget.SeekBar
import android.widget.TextView
import com.pelteria.app.huge80sclock.R

internal class GalleryPortraitAlphaListener(
    private val galleryPortraitAlpha: TextView?,
    private val activity: CreateClockActivity
) : SeekBar.OnSeekBarChangeListener {
    /**
     * Runs for drags and programmatic changes alike. It only rewrites the label through the
     * setOpacity format string in the activity's number locale.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (galleryPortraitAlpha != null)
            galleryPortraitAlpha.text =
                activity.localeForNumbers.let {
                    String.format(
                        it,
                        activity.resources.getString(R.string.setOpacity),
                        progress
                    )
                }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        // Releasing at 0 stores 1 instead, keeping the saved opacity above zero.
        if (seekBar.progress < 1) {
            seekBar.progress = 1
        }
        if (galleryPortraitAlpha != null)
            galleryPortraitAlpha.text =
                activity.localeForNumbers.let {
                    String.format(
                        it,
                        activity.resources.getString(R.string.setOpacity),
                        seekBar.progress
                    )
                }
        activity.SP.edit()
            .putInt("galleryPortraitAlpha", seekBar.progress)
            .apply()
    }

}
