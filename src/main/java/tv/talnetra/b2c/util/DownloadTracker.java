package tv.talnetra.b2c.util;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * All state is static, so every caller shares it for the life of the process.
 */
public final class DownloadTracker {
    private DownloadTracker() {
    }

    private static final ArrayList<String> downloadIds = new ArrayList<>();
    private static Long totalSize = 0L;
    private static String currentlyDownloadingMovieId;
    private static Long downloadedSize = 0L;

    public static final DownloadTracker INSTANCE = new DownloadTracker();

    public final ArrayList<String> getDownloadIds() {
        return downloadIds;
    }

    /**
     * The sizes are boxed Longs and accept null.
     */
    public final void setTotalSize(Long totalSize) {
        DownloadTracker.totalSize = totalSize;
    }

    /**
     * Duplicates are kept. removeDownloadId drops only the first matching entry.
     */
    public final void addDownloadId(String value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        downloadIds.add(value);
    }

    public final void setDownloadedSize(Long downloadedSize) {
        DownloadTracker.downloadedSize = downloadedSize;
    }

    public final void removeDownloadId(String value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        downloadIds.remove(value);
    }

    public final void setCurrentlyDownloadingMovieId(String currentlyDownloadingMovieId) {
        Intrinsics.checkParameterIsNotNull(currentlyDownloadingMovieId, "currentlyDownloadingMovieId");
        DownloadTracker.currentlyDownloadingMovieId = currentlyDownloadingMovieId;
    }
}
