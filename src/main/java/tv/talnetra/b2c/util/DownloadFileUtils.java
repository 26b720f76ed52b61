/*
 * Lays out downloads under the app's internal files directory, with one folder per item id holding
 * a file named by the same id, and removes them again. getOrCreateItemDir and getItemFile build
 * their paths from getFilesDirPath. deleteDownloadedEpisode drops the saved-episode record, then
 * the files through deletePath and deleteRecursively. formatFileSize turns byte counts into short
 * labels.
 */
package tv.talnetra.b2c.util;

import android.content.Context;

import java.io.File;
import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import tv.talnetra.b2c.database.repository.SavedEpisodeRepository;
import tv.talnetra.b2c.model.interfaces.DownloadItem;

public final class DownloadFileUtils {
  private DownloadFileUtils() {
  }

  public static final DownloadFileUtils INSTANCE = new DownloadFileUtils();

  public static File getOrCreateItemDir(Context context, DownloadItem downloadItem, boolean create) {
    Intrinsics.checkParameterIsNotNull(context, "context");
    Intrinsics.checkParameterIsNotNull(downloadItem, "downloadItem");

    // Example: a files dir of F and an item id of 42 give the folder F/42.
    File itemDir = new File(getFilesDirPath(context) + File.separator + downloadItem.getId());
    // The folder is made only when asked for and absent; the result of mkdirs is not checked, so
    // the returned File may still not exist.
    if (!itemDir.exists() && create) {
      itemDir.mkdirs();
    }
    return itemDir;
  }

  public static File getItemFile(Context context,
                                DownloadItem downloadItem,
                                boolean createIfMissing) {
    Intrinsics.checkParameterIsNotNull(context, "context");
    Intrinsics.checkParameterIsNotNull(downloadItem, "downloadItem");

    File itemDir = getOrCreateItemDir(context, downloadItem, createIfMissing);
    // The file takes the id as its name, so id 42 gives F/42/42; only the folder is ever created
    // here, never the file.
    return new File(itemDir.getAbsolutePath() + File.separator + downloadItem.getId());
  }

  public static String formatFileSize(long bytes, boolean si) {
    int unit = si ? 1000 : 1024;
    // Counts below one unit print as raw bytes, e.g. 999 with si gives "999 B".
    if (bytes < unit) {
      return String.valueOf(bytes) + " B";
    }
    double dBytes = (double) bytes;
    // exp is the whole number of unit powers in bytes: 1536 with unit 1024 gives a log ratio of
    // about 1.06, so exp is 1, the prefix is K, and 1536/1024 = 1.5 prints as "1.5 Kb". A long
    // stays below 1000^7, so exp never passes the six prefix letters.
    int exp = (int) (Math.log(dBytes) / Math.log((double) unit));
    String pre = String.valueOf((si ? "kMGTPE" : "KMGTPE").charAt(exp - 1));
    StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
    // Locale.US keeps the decimal point a dot whatever the device language.
    Locale locale = Locale.US;
    Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.US");
    Object[] args = new Object[2];
    args[0] = dBytes / Math.pow((double) unit, (double) exp);
    args[1] = pre;
    String format = String.format(locale, "%.1f %sb", Arrays.copyOf(args, args.length));
    Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(locale, format, *args)");
    return format;
  }

  public static String getFilesDirPath(Context context) {
    Intrinsics.checkParameterIsNotNull(context, "context");
    File filesDir = context.getFilesDir();
    Intrinsics.checkExpressionValueIsNotNull(filesDir, "context.filesDir");
    String absolutePath = filesDir.getAbsolutePath();
    Intrinsics.checkExpressionValueIsNotNull(absolutePath, "context.filesDir.absolutePath");
    return absolutePath;
  }

  public static void deletePath(String deletePath) {
    // Null or empty paths are skipped.
    if (deletePath != null && deletePath.length() > 0) {
      deleteRecursively(new File(deletePath));
    }
  }

  public static void deleteDownloadedEpisode(SavedEpisodeRepository savedEpisodeDao,
                                            String downloadItemId,
                                            String deletePath) {
    Intrinsics.checkParameterIsNotNull(savedEpisodeDao, "savedEpisodeDao");
    Intrinsics.checkParameterIsNotNull(downloadItemId, "downloadItemId");
    Intrinsics.checkParameterIsNotNull(deletePath, "deletePath");
    // The database row goes first, and the file removal after it reports no result, so the row is
    // gone even if files remain.
    savedEpisodeDao.deleteSavedEpisodeById(downloadItemId);
    deletePath(deletePath);
  }

  public static boolean deleteRecursively(File path) {
    Intrinsics.checkParameterIsNotNull(path, "path");

    if (path.exists()) {
      File[] files = path.listFiles();
      // listFiles gives null for a plain file or an unreadable folder; treating that as empty lets
      // the code fall through to the final rename and delete.
      if (files == null) {
        files = new File[0];
      }
      for (File file : files) {
        Intrinsics.checkExpressionValueIsNotNull(file, "file");
        if (file.isDirectory()) {
          deleteRecursively(file);
        } else {
          file.delete();
        }
      }
    }
    // Once its children are gone, the path is renamed to its own name plus the current millisecond
    // time, and that renamed entry is deleted. The boolean reflects only this last delete, so a
    // missing path or a failed rename gives false.
    File to = new File(path.getAbsolutePath() + System.currentTimeMillis());
    path.renameTo(to);
    return to.delete();
  }
}
