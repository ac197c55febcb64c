// Stand-in for ExoPlayer 2.11's ExoPlaybackException, which the registry does not serve (only 2.19): a plain exception.
package com.google.android.exoplayer2;

public final class ExoPlaybackException extends Exception {
    public ExoPlaybackException(String message) {
        super(message);
    }
}
