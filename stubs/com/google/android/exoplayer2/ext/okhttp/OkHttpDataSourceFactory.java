package com.google.android.exoplayer2.ext.okhttp;

import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

import okhttp3.Call;

/**
 * Stand-in for ExoPlayer's extension-okhttp, which no registry serves at any version: the factory
 * hands every request on to ExoPlayer's own DefaultHttpDataSource with the same user agent, request
 * properties and transfer listener; the OkHttp call factory is not used.
 */
public final class OkHttpDataSourceFactory extends HttpDataSource.BaseFactory {
    private final String userAgent;
    private final TransferListener listener;

    public OkHttpDataSourceFactory(Call.Factory callFactory, String userAgent, TransferListener listener) {
        this.userAgent = userAgent;
        this.listener = listener;
    }

    @Override
    protected HttpDataSource createDataSourceInternal(HttpDataSource.RequestProperties defaultRequestProperties) {
        DefaultHttpDataSource dataSource = new DefaultHttpDataSource(userAgent, DefaultHttpDataSource.DEFAULT_CONNECT_TIMEOUT_MILLIS,
                DefaultHttpDataSource.DEFAULT_READ_TIMEOUT_MILLIS, false, defaultRequestProperties);
        if (listener != null) {
            dataSource.addTransferListener(listener);
        }
        return dataSource;
    }
}
