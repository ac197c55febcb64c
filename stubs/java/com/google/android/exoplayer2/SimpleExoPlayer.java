// Stand-in for ExoPlayer 2.11's SimpleExoPlayer, which the registry does not serve (only 2.19): decodes nothing;
// prepare() reports the player ready to its listeners so callers go on as after a first frame.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MediaSource;
import java.util.ArrayList;
import java.util.List;

public class SimpleExoPlayer implements Player {
    private final List<EventListener> listeners = new ArrayList<>();
    private boolean playWhenReady;
    private float volume = 1f;
    private int state = STATE_IDLE;

    @Override
    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    public float getVolume() {
        return volume;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    /**
     * The media source and both reset flags are ignored here, and READY is reported inside this
     * call, while ExoPlayer buffers first and reports ready only once the media has loaded.
     */
    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        setState(STATE_READY);
    }

    public void stop() {
        setState(STATE_IDLE);
    }

    public void release() {
        listeners.clear();
        state = STATE_IDLE;
    }

    private void setState(int newState) {
        state = newState;
        for (EventListener listener : new ArrayList<>(listeners)) {
            listener.onPlayerStateChanged(playWhenReady, newState);
        }
    }
}
