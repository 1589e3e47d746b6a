// Stand-in for the vendor NVR/player SDK (com.mobile.*, not on any registry):
// creates a player for a stream or file URI.
package com.mobile.mediaplayer;

import android.net.Uri;

import com.mobile.exception.MediaPlayerException;

public final class MediaPlayerFactory {

    private MediaPlayerFactory() {
    }

    public static MediaPlayer createMediaPlayer(Uri uri) throws MediaPlayerException {
        if (uri == null) {
            throw new MediaPlayerException("no uri");
        }
        return new MediaPlayer(uri);
    }
}
