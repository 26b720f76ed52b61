/*
 * Replaces whatever data source factory the player would use with a plain FileDataSourceFactory,
 * so media is read from local files. The passed factory and transfer listener are null-checked and
 * then ignored, and each call builds a new factory.
 */
package tv.talnetra.b2c.util;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.FileDataSourceFactory;
import com.google.android.exoplayer2.upstream.TransferListener;

import kotlin.jvm.internal.Intrinsics;

public final class FileDataSourceFactoryProvider implements com.player.exo.DataSourceFactoryWrapper {

  @Override
  public DataSource.Factory wrap(Context context,
                   TransferListener transferListener,
                   DataSource.Factory dataSourceFactory) {
    Intrinsics.checkParameterIsNotNull(context, "context");
    Intrinsics.checkParameterIsNotNull(transferListener, "listener");
    Intrinsics.checkParameterIsNotNull(dataSourceFactory, "dataSourceFactory");
    return new FileDataSourceFactory();
  }
}
