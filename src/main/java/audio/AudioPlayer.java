/*
 * Plays one audio file at a time through a single MediaPlayer and reports state changes to an
 * optional PlaybackListener. play checks the path, releases any previous player and hands a new
 * one to attachPlayer, which prepares it asynchronously; onPrepared then starts playback. The
 * released flag is shared by every control method. Once release has run, pause, resume and late
 * onPrepared callbacks do nothing until attachPlayer clears the flag again.
 */
package audio;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

import app.util.StringUtils;
import app.fileutil.FileUtils;

/**
 * 音频播放器
 */
public class AudioPlayer implements MediaPlayer.OnPreparedListener {
    public String sourcePath;
    public MediaPlayer player;
    public PlaybackListener listener;
    public boolean released = false;

    public interface PlaybackListener {
        // prepared
        void onReady();
        // pause/stop/release
        void onStopped();
        // resume/play
        void onStarted();
    }

    public AudioPlayer(Context context) {
        super();
    }

    /**
     * Blank or nonexistent paths return without touching the current player, so the previous
     * source keeps playing.
     */
    public void play(String path, boolean loop) {
        if (StringUtils.isBlank(path)) return;
        if (!FileUtils.exists2(path)) return;
        release();
        sourcePath = path;
        MediaPlayer player = null;
        try {
            player = new MediaPlayer();
            player.setDataSource(path);
            attachPlayer(player, loop, true);
        } catch (Exception e) {
            Log.w("AudioPlayer", "Unable to play " + path, e);
            // Only a player that never became this.player is released here; once attached, the
            // instance owns it and release() frees it.
            if (player != null && player != this.player)
                player.release();
        }
    }

    public final void attachPlayer(MediaPlayer player, boolean loop, boolean asyncPrepare) {
        // Cleared first so the onPrepared callback for this player is not ignored, since release()
        // in play set it to true.
        released = false;
        try {
            this.player = player;
            player.setOnPreparedListener(this);
            this.player.setLooping(loop);
            if (asyncPrepare)
                this.player.prepareAsync();
        } catch (Throwable e) {
            release();
        }
        if (this.listener != null)
            this.listener.onStarted();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (released)
            return;
        try {
            if (this.player != null && !this.player.isPlaying())
                this.player.start();
        } catch (Throwable e) {}
        if (this.listener != null)
            this.listener.onReady();
    }

    public void pause() {
        if (released)
            return;
        try {
            if (this.player != null && this.player.isPlaying()) {
                this.player.pause();
            }
        } catch (Throwable e) {}
        if (this.listener != null)
            this.listener.onStopped();
    }

    public void resume() {
        if (released)
            return;
        try {
            if (this.player != null && !this.player.isPlaying()) {
                this.player.start();
            }
        } catch (Throwable e) {}
        if (this.listener != null)
            this.listener.onStarted();

    }

    public void release() {
        // Set before stopping so listener callbacks and any pending onPrepared already see the
        // player as released.
        released = true;
        try {
            if (this.player != null) {
                this.player.stop();
            }
        } catch (Throwable e) {}
        try {
            if (this.player != null) {
                this.player.release();
            }
            // After this, isPlaying returns false until a new player is attached.
            this.player = null;
        } catch (Throwable e) {}
        if (this.listener != null)
            this.listener.onStopped();
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public void setListener(PlaybackListener listener) {
        this.listener = listener;
    }

    public String getSourcePath() {
        return sourcePath;
    }

}
