// Stand-in for ExoPlayer 2.11's MediaSource, which the registry does not serve (only 2.19).
package com.google.android.exoplayer2.source;

/**
 * Declares no methods, unlike ExoPlayer's MediaSource.
 */
public interface MediaSource {
}
