// Stand-in for ExoPlayer 2.11's PlayerView, which the registry does not serve (only 2.19): an empty frame that holds its player.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.google.android.exoplayer2.Player;

public class PlayerView extends FrameLayout {
    private Player player;

    public PlayerView(Context context) {
        super(context);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stores it; ExoPlayer's PlayerView also attaches it to the view.
     */
    public void setPlayer(Player player) {
        this.player = player;
    }
}
