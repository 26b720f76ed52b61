package com.player.exo;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

/**
 * Lets a PlaybackConfig swap the HTTP data source factory for another one; PlayerController hands
 * it the factory it built and its bandwidth meter as the transfer listener.
 */
public interface DataSourceFactoryWrapper {
    DataSource.Factory wrap(Context context, TransferListener listener, DataSource.Factory dataSourceFactory);
}
