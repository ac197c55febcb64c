// Stand-in for ExoPlayer 2.11's DefaultHttpDataSourceFactory, which the registry does not serve (only 2.19): the user agent is not used.
package com.google.android.exoplayer2.upstream;

public final class DefaultHttpDataSourceFactory {
    private final String userAgent;

    public DefaultHttpDataSourceFactory(String userAgent) {
        this.userAgent = userAgent;
    }
}
