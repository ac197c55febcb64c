// Stand-in for ExoPlayer 2.11's ExoPlayerFactory, which the registry does not serve (only 2.19): builds the stand-in player.
package com.google.android.exoplayer2;

import android.content.Context;

public final class ExoPlayerFactory {
    private ExoPlayerFactory() {
    }

    /**
     * The context is unused in this stub; ExoPlayer's factory builds the player's renderers from
     * it.
     */
    public static SimpleExoPlayer newSimpleInstance(Context context) {
        return new SimpleExoPlayer();
    }
}
