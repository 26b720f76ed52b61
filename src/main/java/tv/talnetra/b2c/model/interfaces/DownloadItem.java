/*
 * Describes one downloadable item: its id, title, source link, size, storage folder and file path,
 * and a map between links and local files. It also covers pause and completion marking, and the
 * notification intent built for the item.
 */
package tv.talnetra.b2c.model.interfaces;

import android.app.PendingIntent;
import android.content.Context;

import java.util.Map;

public interface DownloadItem {
    String getTitle();
    String getLink();
    String getId();
    void setFileSize(long size);
    long getFileSize();
    Map<String, String> getItemLinkFileMap();
    String getFileFolderPath();
    String getParentName();
    void setFilePath(String path);
    void markPaused(long parentId, int state);
    void markFullyDownloaded();
    PendingIntent createNotificationIntent(Context context, int requestOffset);
    void setItemFileLinkMap(Map<String, String> itemFileLinkMap);
    void setFileFolderPath(String fileFolderPath);
}
