/*
 * Plays a short sound resource once on a new MediaPlayer that releases itself when it finishes, so
 * callers keep no reference and release nothing.
 */
package com.mobile.testDemo;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * @Description 播放提示音（如抓图的快门声）
 */
public class AudioPlayUtil {

    /**
     * Plays a raw sound resource once; a resource that is no sound plays nothing.
     */
    public static void playAudioFile(Context context, int resId) {
        MediaPlayer player = MediaPlayer.create(context, resId);
        if (player == null) {
            return;
        }
        // Each call makes its own player, so calls that overlap play side by side, and each one
        // releases only itself.
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        player.start();
    }
}
