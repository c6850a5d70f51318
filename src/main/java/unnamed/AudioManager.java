/*
 * One shared instance owns a single MediaPlayer at a time, with the URL it plays, the listener and
 * a prepared flag. play either toggles the current clip, or releases it and prepares a new one
 * asynchronously; onPrepared then starts it. start, pause and completion add or remove the
 * once-a-second progressTick on the main-thread handler. release resets all of that state, so the
 * next play of any URL builds a new player.
 */
package unnamed;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

/**
 * Plays the audio of a question, one clip at a time, and tells a listener how it goes. Playing the
 * clip that is already playing pauses it, playing it again resumes it; another clip stops the
 * first. URLs go through the server-base setting like every other request.
 */
public class AudioManager {

    /**
     * What a playing clip reports, on the main thread; onProgress gives the position in ms once a
     * second.
     */
    public interface PlayListener {
        void onBuffering();

        void onPlaying();

        void onPaused();

        void onCompleted();

        void onProgress(long position);

        void onError(String error);
    }

    private static AudioManager instance;

    /**
     * Uses the main looper, so progress ticks reach the listener on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private String url;
    private PlayListener listener;
    /**
     * Stays false until onPrepared, so nothing calls start or pause on a player that is still
     * preparing.
     */
    private boolean prepared;

    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            // Reposts itself only while playing, so a pause or completion ends the ticks.
            if (player != null && prepared && player.isPlaying()) {
                listener.onProgress(player.getCurrentPosition());
                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Created lazily under the class lock; all playback state lives in this one object.
     */
    public static synchronized AudioManager getInstance() {
        if (instance == null) {
            instance = new AudioManager();
        }
        return instance;
    }

    public void play(String url, boolean looping, PlayListener listener) {
        // Same URL with a live player: only the listener is swapped. Before preparation ends the
        // call is ignored, since onPrepared starts the clip anyway; after that it toggles between
        // pause and resume.
        if (player != null && url.equals(this.url)) {
            this.listener = listener;
            if (!prepared) {
                return;
            }
            if (player.isPlaying()) {
                pause();
            } else {
                start();
            }
            return;
        }
        // Any other URL tears down the old player first, so only one clip ever plays.
        release();
        this.url = url;
        this.listener = listener;
        final MediaPlayer mediaPlayer = new MediaPlayer();
        player = mediaPlayer;
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build());
        mediaPlayer.setLooping(looping);
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                // prepared is already true here, which the tick and pause checks rely on.
                start();
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                handler.removeCallbacks(progressTick);
                // Tells the current listener, not the one first passed in. The player is kept
                // after completion, so playing the same URL again calls start, which plays the
                // clip from the beginning.
                AudioManager.this.listener.onCompleted();
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                fail();
                // Returning true marks the error as handled, so MediaPlayer does not also call
                // onCompletion.
                return true;
            }
        });
        try {
            // The URL is resolved through HttpClient, while this.url keeps the raw one for the
            // same-clip check.
            mediaPlayer.setDataSource(HttpClient.resolveUrl(url));
            listener.onBuffering();
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // A bad source or an illegal state releases everything and reports an error.
            fail();
        }
    }

    private void start() {
        player.start();
        listener.onPlaying();
        // Removing before posting keeps exactly one tick chain running when start is called twice.
        handler.removeCallbacks(progressTick);
        handler.post(progressTick);
    }

    private void fail() {
        PlayListener failed = listener;
        // The player is released before the listener hears, so a retry from onError builds a fresh
        // player.
        release();
        if (failed != null) {
            failed.onError("播放失败");
        }
    }

    /** Pauses a playing clip; it resumes when played again. */
    public void pause() {
        if (player != null && prepared && player.isPlaying()) {
            player.pause();
            handler.removeCallbacks(progressTick);
            listener.onPaused();
        }
    }

    /** Stops the clip; playing it again starts from the beginning. */
    public void stop() {
        release();
    }

    /** Frees the player. */
    public void release() {
        handler.removeCallbacks(progressTick);
        if (player != null) {
            player.release();
            player = null;
        }
        // Clearing url makes the next play of any URL, even the last one, start from scratch.
        url = null;
        prepared = false;
    }
}
