/*
 * Rewinds the MediaPlayer to position zero whenever playback completes, so a later start plays the
 * sound from the beginning.
 */
package com.gardetra.auscashier.activitys;

import android.media.MediaPlayer;

class ScanSoundCompletionListener implements MediaPlayer.OnCompletionListener {

    final ScanCodeLoginActivity activity;

    ScanSoundCompletionListener(ScanCodeLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.seekTo(0);
    }
}
