/*
 * Downloads media files in a background queue. Callers use the companion helpers to send start,
 * cancel or pause intents. onStartCommand runs on the main thread and only changes the shared
 * queue and paused set; it passes start intents on to the IntentService worker, which handles them
 * one at a time. The worker sizes the file, checks free space and streams it through startDownload
 * and downloadFile, polling the queue between chunks so that removing an id stops the transfer.
 * Progress and status go out as local broadcasts and one foreground notification, and
 * handleException chooses to cancel, retry or pause based on how far the download got.
 */
package tv.talnetra.b2c.service

import android.app.IntentService
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Parcelable
import android.os.PowerManager
import android.widget.Toast

import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.orhanobut.logger.Logger

import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.net.URLConnection

import javax.inject.Inject

import org.parceler.Parcels

import tv.talnetra.b2c.TalneTraApp
import tv.talnetra.b2c.auth.R
import tv.talnetra.b2c.database.repository.SavedEpisodeRepository
import tv.talnetra.b2c.model.SavedEpisode
import tv.talnetra.b2c.model.interfaces.DownloadItem
import tv.talnetra.b2c.util.DownloadFileUtils
import tv.talnetra.b2c.util.DownloadTracker

class DownloadService : IntentService("DownloadContentService") {
    /**
     * Counts retries for the intent being handled; handleDownloadIntent resets it, so each item
     * gets its own budget.
     */
    private var retryCount = 0
    /**
     * The item the worker is processing; handleException reads it, so it must be set before any
     * failure that reaches there.
     */
    private lateinit var downloadItem: DownloadItem
    /**
     * Ids that may still run. Cancel and pause remove an id here, and the worker's loops stop when
     * they see it missing.
     */
    private val downloadQueue = LinkedHashSet<String>()
    /**
     * Ids paused by the user or by handleException, which tells a pause apart from a cancel once
     * an id has left the queue.
     */
    private val pausedIds = LinkedHashSet<String>()
    // Both sets are read and changed on the main and worker threads; access holds the set's lock.
    private lateinit var broadcastReceiver: BroadcastReceiver
    /**
     * Id of the item on the worker. Only this id owns the shared progress notification, and the
     * shutdown receiver cancels it.
     */
    private var activeItemId = ""
    private lateinit var wakeLock: PowerManager.WakeLock
    @Inject
    lateinit var savedEpisodeDao: SavedEpisodeRepository
    private lateinit var notificationManager: NotificationManager
    private lateinit var broadcastManager: LocalBroadcastManager
    /**
     * Progress per item id; startDownload replaces the entry on each start or retry, and pause and
     * exception handling read lastPercent from it.
     */
    private val progressMap = LinkedHashMap<String, DownloadProgress>()
    private var notificationChannelId = ""

    init {
        // If the process dies while an intent is being handled, the system delivers that intent
        // again, so the download is retried.
        setIntentRedelivery(true)
    }

    /**
     * Running byte counts for one item, plus the notification builder to update as they grow.
     */
    inner class DownloadProgress {
        var downloaded: Long = 0L
        var totalSize: Long = 0L
        var notificationBuilder: NotificationCompat.Builder? = null
        /**
         * Last percentage pushed to the notification; handleException and pause requests use it to
         * judge how far the item got.
         */
        var lastPercent: Int = 0

        /**
         * A zero total yields 0 instead of dividing by zero; e.g. 2 048 of 8 192 bytes gives 0.25.
         */
        val progressFraction: Float
            get() = if (totalSize == 0L) 0f else downloaded.toFloat() / totalSize.toFloat()
    }

    override fun onHandleIntent(intent: Intent?) {
        handleDownloadIntent(intent)
    }

    override fun onTaskRemoved(rootIntent: Intent) {
        super.onTaskRemoved(rootIntent)
        // Clears the progress and error notifications when the user swipes the app away.
        notificationManager.cancelAll()
    }

    private fun handleDownloadIntent(intent: Intent?) {
        // Each intent starts with a fresh retry budget, since retryCount is a field shared across
        // intents.
        retryCount = 0
        val itemFiles = LinkedHashMap<String, String>()

        try {
            Logger.d("onHandleStarted, download queue total - " + downloadQueue.size)

            if (intent == null || intent.action != ACTION_DOWNLOAD) {
                Logger.d("Wrong action")
                return
            }

            // Keeps the CPU awake for the whole transfer; the finally block releases it whatever
            // path ends the method.
            acquireWakeLock()

            downloadItem = Parcels.unwrap<DownloadItem>(intent.getParcelableExtra(EXTRA_DOWNLOAD_ITEM))
            activeItemId = downloadItem.id

            // Tells the shared tracker which id is active so the UI can read it without a
            // broadcast.
            DownloadTracker.setCurrentlyDownloadingMovieId(activeItemId)

            // Skips work for an id already stored as downloaded; passing false keeps its files and
            // record.
            if (isDownloaded(activeItemId)) {
                Logger.d("Item already downloaded")
                cancelDownload(downloadItem, false)
                return
            }

            // The id was cancelled or paused between queueing and this worker turn. A paused item
            // keeps its files, and a cancelled one has its entry and files deleted.
            if (isNotQueued(activeItemId)) {
                Logger.d("Item first cancelled")
                cancelDownload(downloadItem, !isPaused(activeItemId))
                return
            }

            broadcastStatus(activeItemId, STATUS_STARTED)

            val textDownloadLink = downloadItem.link
            Logger.d("textDownloadLink - $textDownloadLink}")

            val downloadLinks = ArrayList<String>()
            downloadLinks.add(downloadItem.link)

            Logger.d("Building progress notification with id - " + downloadItem.id)

            val itemFileFolder = DownloadFileUtils.getOrCreateItemDir(this, downloadItem, true)
            val videoFile = DownloadFileUtils.getItemFile(this, downloadItem, true)

            val videoFilePath = videoFile.absolutePath
            Logger.d("video file path - $videoFilePath")
            itemFiles[textDownloadLink] = videoFilePath

            var overallSize: Long = 0

            // Sums the sizes reported by the server before any byte is fetched, stopping early if
            // the id is cancelled meanwhile.
            for (link in downloadLinks) {
                if (isNotQueued(activeItemId)) {
                    cancelDownload(downloadItem, true)
                    return
                }
                val fileSize = fetchFileSize(link)

                // fetchFileSize returns 0 when the header is not a number, so such a link adds
                // nothing to the total.
                if (fileSize != null) {
                    Logger.v("Adding to overall size, overall size - $overallSize, fileSize - $fileSize")
                    overallSize += fileSize
                }
            }

            Logger.v("overall size computation complete, $overallSize")

            // Stores paths, total size and link-to-file map on the item; startDownload and the
            // retry path in handleException read them back.
            downloadItem.fileFolderPath = itemFileFolder.absolutePath
            downloadItem.setFilePath(videoFilePath)
            downloadItem.fileSize = overallSize
            downloadItem.setItemFileLinkMap(itemFiles)

            val freeSpace = itemFileFolder.usableSpace
            Logger.d("Usable space = $freeSpace")
            // Compares the free space with the full size, not the bytes left; e.g. 500 MB free
            // against a 700 MB item stops here even if 300 MB are already on disk.
            if (freeSpace < overallSize) {
                Toast.makeText(this, R.string.alert_not_enough_space,
                        Toast.LENGTH_SHORT).show()

                Logger.e("Not enough space, usable=$freeSpace overall=$overallSize")
                // Removes the item from the queue, broadcasts a cancel and deletes the item folder
                // before the error notice is shown.
                finishCancelledDownload(downloadItem)
                showErrorNotification(downloadItem, getString(R.string.alert_not_enough_space))
                releaseWakeLock()

                return
            }

            startDownload(downloadItem)
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.d("Main exception")
            handleException(e)
        } finally {
            releaseWakeLock()
        }
    }

    /**
     * Picks a recovery from the last shown percentage. Below 1% or above 100%, or if the id left
     * the queue, the item is cancelled and its files deleted. Otherwise it retries or pauses.
     */
    private fun handleException(e: Exception) {
        Logger.d("Handling exception, title " + downloadItem.title)
        e.printStackTrace()

        val downloadProgress = progressMap[activeItemId]
        if (downloadProgress != null) {
            Logger.d("Progress not null")
            val percentage = downloadProgress.lastPercent

            // E.g. a failure at 0% cancels and deletes, and one at 45% goes on to the retry check.
            if (1 > percentage || 100 < percentage || isNotQueued(activeItemId)) {
                Logger.d("Exception handling, download cancelled")
                cancelDownloadById(activeItemId)
                deleteUnloadedContent(downloadItem)
            } else {
                Logger.d("checking if retry possible")

                // Retries only when the size and file map were set up; counts 0, 1 and 2 pass, so
                // an item gets at most three retries.
                if (downloadItem.fileSize > 0 && downloadItem.itemLinkFileMap.isNotEmpty()
                        && retryCount <= 2) {
                    retryCount++
                    Logger.d("Retrying download")
                    // A failure during the retry is caught inside startDownload and comes back
                    // here, so the retry count bounds this recursion.
                    startDownload(downloadItem)
                    return
                }

                Logger.d("Exception handling, pausing download")
                // Out of retries, keeps the partial file and records the item as paused so it can
                // resume from its current length.
                pauseDownload(downloadItem, percentage)
            }

            showErrorNotification(downloadItem, getString(R.string.alert_download_interrupted)
                    + " - " + percentage + "% loaded")
        } else {
            Logger.d("Exception handling, progress null, cancelling")
            cancelDownloadById(downloadItem.id)
            deleteUnloadedContent(downloadItem)

            showErrorNotification(downloadItem, getString(R.string.alert_general_error))

        }
    }


    /**
     * Sets up fresh progress and a notification, then downloads each link into its file. After
     * each file it checks pause before cancel, because a paused id has also left the queue.
     */
    private fun startDownload(item: DownloadItem) {
        try {
            val id = item.id
            val notificationBuilder = showProgressNotification(item)
            val progress = DownloadProgress()
            progress.totalSize = item.fileSize
            progress.notificationBuilder = notificationBuilder
            // A new entry starts downloaded at 0; on resume downloadFile adds the existing file
            // length first, so the percentage carries on from disk.
            progressMap[id] = progress

            val linkToFileMap = item.itemLinkFileMap

            for ((text_url1, file) in linkToFileMap) {
                downloadFile(id, text_url1, File(file))

                // pauseDownload adds the id to pausedIds before it leaves the queue, so an id that
                // is not queued here is taken as a pause whenever it was paused.
                if (isPaused(id)) {
                    Logger.d("pause cancel")
                    cancelDownload(item, false)
                    return
                }

                if (isNotQueued(id)) {
                    Logger.d("regular cancel")
                    cancelDownload(item, true)
                    return
                }
            }

            // Marks the item complete and saves it, then clears its paused flag, drops it from the
            // queue and removes the notification only if it is the active one.
            item.markFullyDownloaded()
            saveItem(item)

            resumeEpisode(id)

            Logger.d("Download ended")
            removeFromQueue(id)
            broadcastStatus(id, STATUS_DOWNLOADED)
            clearNotificationIfActive(id)

        } catch (e: Exception) {
            Logger.d("Method exception")
            handleException(e)
        }
    }

    /**
     * Clears the paused flag on the stored episode, if one exists for the id; otherwise nothing
     * happens.
     */
    private fun resumeEpisode(s: String) {
        savedEpisodeDao.getSavedEpisodeById(s)?.let {
            it.isPaused = false
            savedEpisodeDao.saveSavedEpisode(it)
        }
    }

    // The notification is only refreshed on the first chunk or when the percentage grows
    private fun updateProgress(id: String, bytes: Long) {
        // Ids without a progress entry are ignored, e.g. calls made before startDownload has set
        // one up.
        progressMap[id]?.apply {
            downloaded += bytes
            val percentage = (progressFraction * 100).toInt()
            // E.g. total 10 000: a first chunk of 1 024 shows 10%; at 2 048 bytes 20 > 10
            // refreshes; another 100 bytes stay at 21 or below and refresh only when the integer
            // grows. A resume seeds the count with the file length, which also counts as the first
            // chunk.
            if (downloaded == bytes || percentage > lastPercent) {
                lastPercent = percentage
                notificationBuilder?.setProgress(100, percentage, false)
                broadcastProgress(id, downloaded, totalSize, percentage)
                // Replaces the progress notification instead of adding another.
                startForeground(DOWNLOAD_NOTIFICATION_ID, notificationBuilder?.build())
            }
        }
    }

    override fun onDestroy() {
        Logger.d("Service on destroy")
        // Undoes the register in onCreate and drops the wake lock and foreground notification when
        // the service ends.
        unregisterReceiver(broadcastReceiver)
        releaseWakeLock()
        stopForeground(true)
        super.onDestroy()
    }

    override fun onCreate() {
        super.onCreate()
        (application as TalneTraApp).appComponent.inject(this)

        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        with(notificationManager) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Channels exist only from Android O; on older versions the id stays empty and the
                // builders ignore it.
                notificationChannelId = createNotificationChannel()
            }
        }

        broadcastManager = LocalBroadcastManager.getInstance(this)
        // Removes a progress notification left by an earlier instance of the service.
        notificationManager.cancel(DOWNLOAD_NOTIFICATION_ID)
        registerShutdownReceiver()
    }

    private fun createNotificationChannel(): String {

        val channelName = "Download notifications"
        val channel = NotificationChannel(CHANNEL_ID, channelName,
                NotificationManager.IMPORTANCE_LOW)

        notificationManager.createNotificationChannel(channel)

        return CHANNEL_ID
    }

    /**
     * Runs on the main thread for every intent. Cancel and pause are handled here and return
     * without calling super, so they never reach the worker. Only a new download falls through to
     * super, which queues it for onHandleIntent.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Logger.d("onStartCommandIssued")
        if (null == intent) {
            Logger.e("intent was null, flags=$flags bits=${Integer.toBinaryString(flags)}")
            // A null intent means a restart with nothing to redeliver, so the service only asks to
            // stay started.
            return Service.START_STICKY
        }

        if (intent.action == ACTION_DOWNLOAD && intent.hasExtra(EXTRA_DOWNLOAD_ITEM)) {
            val dataItemParcel = intent.getParcelableExtra<Parcelable>(EXTRA_DOWNLOAD_ITEM)
            val downloadItem = Parcels.unwrap<DownloadItem>(dataItemParcel)

            val itemId = Parcels.unwrap<DownloadItem>(dataItemParcel).id
            Logger.d("Action download")
            // An id already in the queue is not added twice; returning here also keeps the intent
            // from reaching the worker.
            if (isQueued(itemId)) {
                intent.action = ACTION_CANCEL
                return Service.START_NOT_STICKY
            }

            // Queued before the worker sees the intent, so handleDownloadIntent's queue check
            // passes unless a cancel or pause arrives first.
            enqueueItem(downloadItem)
            broadcastStatus(itemId, STATUS_QUEUEING)

        } else if (intent.action == ACTION_CANCEL && intent.hasExtra(EXTRA_DOWNLOAD_ITEM_ID)) {
            val downloadItemId = intent.getStringExtra(EXTRA_DOWNLOAD_ITEM_ID)!!

            Logger.d("Got action cancel, trying to cancel with id - $downloadItemId")

            // Removing the id from the queue is enough to stop a running transfer; the worker
            // notices on its next chunk.
            cancelDownloadById(downloadItemId)
            return Service.START_NOT_STICKY

        } else if (intent.action == ACTION_PAUSE && intent.hasExtra(EXTRA_DOWNLOAD_ITEM_ID)) {
            val downloadItemId = intent.getStringExtra(EXTRA_DOWNLOAD_ITEM_ID)
            val episode = savedEpisodeDao.getSavedEpisodeById(downloadItemId)

            Logger.d("trying to pause")
            episode?.let {
                Logger.d("Pausing, download item name - " + episode.title)
                // Pauses with the item as stored, using the last shown percentage or 0 if it never
                // started.
                pauseDownload(episode, progressMap[episode.id]?.lastPercent ?: 0)
            }

            intent.action = ACTION_PAUSE
            return Service.START_NOT_STICKY
        }
        return super.onStartCommand(intent, flags, startId)
    }


    /**
     * Streams one link into a file, resuming after any bytes already on disk, and returns when the
     * stream ends or the id leaves the queue.
     */
    private fun downloadFile(downloadId: String, text_link: String, file: File) {
        Logger.d("Starting download")

        val urlConnection = openConnection(text_link)

        var totalBytesRead: Long = 0

        // An existing partial file is resumed with an HTTP Range request; e.g. 4 000 bytes on disk
        // sends "bytes=4000-" and the loop appends after them.
        if (file.exists() && file.length() > 0) {
            Logger.d("Resume download")
            totalBytesRead = file.length()
            urlConnection.setRequestProperty("Range", "bytes=$totalBytesRead-")

            if (isQueued(activeItemId)) {
                updateProgress(downloadId, totalBytesRead)
            }
        }

        urlConnection.connect()

        val headerContentLength = urlConnection.getHeaderField("Content-Length")

        if (headerContentLength == null) {
            Logger.d("headerContentLength is null, throwing exception")
        }

        // For a resumed request the server's length counts only the remaining bytes, not the whole
        // file.
        val fileSize = headerContentLength.toLong()

        // Skips the transfer only when the server reports a positive length and the file already
        // holds the item's full size.
        if (fileSize <= 0 || totalBytesRead != downloadItem.fileSize) {
            Logger.d("create streams")
            val inputStream = BufferedInputStream(urlConnection.getInputStream())
            // Opens in append mode so a resumed transfer adds to the partial file instead of
            // overwriting it.
            val fileOutput = FileOutputStream(file, true)
            val dataBuffer = ByteArray(1024)
            var bytesRead: Int
            Logger.d("Streams created")

            try {
                loop@ while (true) {
                    bytesRead = inputStream.read(dataBuffer, 0, 1024)

                    // Polled after every 1 024-byte read, so a cancel, pause or shutdown stops the
                    // copy within one chunk.
                    if (bytesRead < 0 || isNotQueued(activeItemId)) {
                        break@loop
                    }
                    fileOutput.write(dataBuffer, 0, bytesRead)
                    updateProgress(downloadId, bytesRead.toLong())
                }

                fileOutput.flush()
            } finally {
                // Closes both streams even when a read or write throws; the exception then reaches
                // startDownload's catch.
                fileOutput.close()
                inputStream.close()
            }

            Logger.d("finished")

        } else {
            Logger.d("file already downloaded")
        }
    }

    /**
     * True only when a stored episode with this id exists and is flagged downloaded.
     */
    private fun isDownloaded(episodeId: String): Boolean {
        val it = savedEpisodeDao.getSavedEpisodeById(episodeId)

        if (it != null && it.isDownloaded == true) {
            return true
        }

        return false
    }

    private fun registerShutdownReceiver() {
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent?) {
                Logger.d("Receiving broadcast")

                val action = intent?.action
                if (action != null) {
                    // On device shutdown, the active download is cancelled so the worker loop
                    // stops on its next chunk.
                    if (action == Intent.ACTION_SHUTDOWN && activeItemId.isNotEmpty()) {
                        cancelDownloadById(activeItemId)
                    }
                }
            }
        }

        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_SHUTDOWN)
        registerReceiver(broadcastReceiver, filter)
    }

    /**
     * Only SavedEpisode items are written to the repository; other item types are not persisted.
     */
    private fun saveItem(item: DownloadItem) {
        if (item is SavedEpisode) {
            Logger.d("Saving as saved episode")
            savedEpisodeDao.saveSavedEpisode(item)
        } else {
            Logger.d("Save fail")
        }
    }


    /**
     * Also drops the id from the shared tracker so other screens stop listing it as downloading.
     */
    private fun removeFromQueue(s: String) {
        Logger.d("Removing from downloadList")
        synchronized(downloadQueue) { downloadQueue.remove(s) }
        DownloadTracker.removeDownloadId(s)
    }

    private fun enqueueItem(item: DownloadItem) {
        itemId@ run {
            Logger.d("Adding to downloadList")
            synchronized(downloadQueue) { downloadQueue.add(item.id) }
            // Clears any paused mark, so a resumed item is not taken as paused again when the
            // worker checks.
            synchronized(pausedIds) { pausedIds.remove(item.id) }
            DownloadTracker.addDownloadId(item.id)
            saveItem(item)
        }

    }

    /**
     * With removeEntry the stored episode and its files are deleted. Without it they are kept and
     * only the paused mark is dropped.
     */
    private fun cancelDownload(item: DownloadItem, removeEntry: Boolean) {
        Logger.d("Handling cancel")

        if (removeEntry) {
            DownloadFileUtils.deleteDownloadedEpisode(savedEpisodeDao, item.id, item.fileFolderPath)
        } else {
            synchronized(pausedIds) { pausedIds.remove(item.id) }
        }

        clearNotificationIfActive(item.id)
        removeFromQueue(item.id)
        releaseWakeLock()
    }

    /**
     * Used when an item cannot start for lack of space: unlike cancelDownloadById it also deletes
     * the item folder and clears the paused flag.
     */
    private fun finishCancelledDownload(item: DownloadItem) {
        Logger.d("Finishing download")

        val id = item.id
        removeFromQueue(id)
        clearNotificationIfActive(id)
        broadcastStatus(id, STATUS_CANCELLED)
        deleteUnloadedContent(item)
    }

    private fun deleteUnloadedContent(item: DownloadItem) {
        Logger.d("Deleting unloaded content")
        resumeEpisode(item.id)
        // Passing false is meant to look up the folder without making it, so the delete runs only
        // if it already exists.
        DownloadFileUtils.getOrCreateItemDir(this@DownloadService, item, false).apply {
            if (exists()) {
                DownloadFileUtils.deleteRecursively(this)
            }
        }
    }


    /**
     * Only changes shared state, so it can run on the main thread; the worker does the clean-up
     * once it sees the id gone.
     */
    private fun cancelDownloadById(downloadItemId: String) {
        Logger.d("Cancelling download")
        removeFromQueue(downloadItemId)
        clearNotificationIfActive(downloadItemId)
        broadcastStatus(downloadItemId, STATUS_CANCELLED)
    }


    /**
     * A new wake lock replaces the field on each intent; the one released is always the latest.
     */
    private fun acquireWakeLock() {
        val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, DOWNLOAD_WAKELOCK_TAG)
        wakeLock.acquire()
    }

    private fun releaseWakeLock() {
        Logger.d("Releasing wake lock")
        // The isHeld check lets the method be called more than once per intent, e.g. from
        // cancelDownload and then from finally.
        if (wakeLock.isHeld) {
            wakeLock.release()
        }
    }

    /**
     * The progress notification belongs to the active item, so cancelling a queued item leaves it
     * in place.
     */
    private fun clearNotificationIfActive(downloadItemId: String) {
        Logger.d("Cancelling download notification")
        if (downloadItemId == activeItemId) {
            stopForeground(true)
            notificationManager.cancel(DOWNLOAD_NOTIFICATION_ID)
        }
    }

    private fun broadcastProgress(
        movieId: String,
        downloadedSize: Long,
        totalSize: Long,
        percentage: Int
    ) {
        // Also stores the sizes in the shared tracker for readers that do not listen to
        // broadcasts.
        DownloadTracker.setTotalSize(totalSize)
        DownloadTracker.setDownloadedSize(downloadedSize)
        val broadcastIntent = Intent(PARAM_OUT_MSG_BROAD_CAST)
        broadcastIntent.putExtra(EXTRA_DOWNLOAD_STATUS, STATUS_PROGRESS)
        broadcastIntent.putExtra(EXTRA_DOWNLOAD_ITEM_ID, movieId)
        broadcastIntent.putExtra(EXTRA_PROGRESS_DOWNLOADED, downloadedSize)

        broadcastIntent.putExtra(EXTRA_PROGRESS_TOTAL, totalSize)
        broadcastIntent.putExtra(EXTRA_PROGRESS_PERCENTAGE, percentage)
        broadcastManager.sendBroadcast(broadcastIntent)
    }

    private fun broadcastStatus(downloadId: String, status: String) {
        val broadcastIntent = Intent(PARAM_OUT_MSG_BROAD_CAST)
        broadcastIntent.putExtra(EXTRA_DOWNLOAD_STATUS, status)
        broadcastIntent.putExtra(EXTRA_DOWNLOAD_ITEM_ID, downloadId)
        broadcastManager.sendBroadcast(broadcastIntent)
    }

    private fun broadcastPaused(item: DownloadItem) {
        val broadcastIntent = Intent(PARAM_OUT_MSG_BROAD_CAST)
        broadcastIntent.putExtra(EXTRA_DOWNLOAD_STATUS, STATUS_PAUSED)
        broadcastIntent.putExtra(EXTRA_DOWNLOAD_ITEM_ID, item.id)
        broadcastManager.sendBroadcast(broadcastIntent)
    }

    private fun showProgressNotification(item: DownloadItem): NotificationCompat.Builder {
        // Tapping the notification opens the item through an intent built with
        // CHANGE_WIDGETS_REQUEST_CODE.
        val notificationIntentPlay = item.createNotificationIntent(this, CHANGE_WIDGETS_REQUEST_CODE)

        val notificationBuilder = NotificationCompat.Builder(this, notificationChannelId)
        val title = item.parentName + " - " + item.title
        val cancelActionIntent = buildCancelIntent(this, item.id)
        // FLAG_UPDATE_CURRENT with request code 0 makes each progress notification's Cancel button
        // carry the latest item id.
        val cancelPendingIntent = PendingIntent.getService(this, 0, cancelActionIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        notificationBuilder.apply {
            setSmallIcon(R.drawable.ic_push)
            setContentIntent(notificationIntentPlay)
            setContentTitle(title)
            setContentText(getString(R.string.notification_download_text))
            setOngoing(true)
            setCategory("progress")
            setPriority(NotificationCompat.PRIORITY_HIGH)
            addAction(R.drawable.ic_download_cancel, getString(R.string.dialog_cancel),
                    cancelPendingIntent)
        }

        notificationManager.notify(DOWNLOAD_NOTIFICATION_ID, notificationBuilder.build())

        return notificationBuilder
    }

    private fun showErrorNotification(item: DownloadItem, msg: String) {
        Logger.d("Error notification")
        val notificationIntent = item.createNotificationIntent(this, LOAD_ERR_REQUEST_CODE)

        val ncompat = NotificationCompat.Builder(this, notificationChannelId)
                .setContentTitle(item.title)
                .setContentIntent(notificationIntent)
                .setSmallIcon(R.drawable.ic_push)
                .setContentText(msg)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory("err")


        // Uses id 103 rather than DOWNLOAD_NOTIFICATION_ID, so the error stays after
        // stopForeground removes the progress notification.
        notificationManager.notify(103, ncompat.build())

    }

    /**
     * The paused mark must be set before the id leaves the queue; see the check in startDownload.
     */
    private fun pauseDownload(item: DownloadItem, progress: Int) {
        Logger.d("Pausing download")
        synchronized(pausedIds) { pausedIds.add(item.id) }
        removeFromQueue(item.id)
        clearNotificationIfActive(item.id)
        markPaused(item, progress)
        broadcastPaused(item)
    }

    private fun markPaused(item: DownloadItem, progress: Int) {
        Logger.d("Marking download paused, downloadLink - " + item.link)
        // Records the bytes reached so far, or 0 when the item never started, together with the
        // given percentage.
        item.markPaused(progressMap[item.id]?.downloaded ?: 0L, progress)
        saveItem(item)
    }

    private fun isQueued(downloadId: String): Boolean {
        return synchronized(downloadQueue) { downloadQueue.contains(downloadId) }
    }

    // An id missing from the queue means the download was cancelled
    private fun isNotQueued(downloadId: String): Boolean {
        return synchronized(downloadQueue) { !downloadQueue.contains(downloadId) }
    }

    private fun isPaused(downloadId: String): Boolean {
        return synchronized(pausedIds) { pausedIds.contains(downloadId) }
    }

    /**
     * Opens a connection only to read Content-Length; a value that is not a number leaves the
     * result at 0.
     */
    private fun fetchFileSize(url: String): Long? {
        Logger.d("url - $url")
        val urlConnection = openConnection(url)

        urlConnection.connect()

        var fileLength = 0L

        val headerContentLength = urlConnection.getHeaderField("Content-Length")
        Logger.d("header content length - $headerContentLength")

        try {
            fileLength = headerContentLength.toLong()
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }

        Logger.v("returning file size - $fileLength")

        return fileLength
    }

    private fun openConnection(link: String): URLConnection {
        val url = URL(link)
        val connection = url.openConnection()
        // 15 seconds for both connect and read; a stalled stream throws and goes through
        // handleException.
        val timeOut = 15000
        connection.connectTimeout = timeOut
        connection.readTimeout = timeOut
        return connection
    }

    companion object {

        /**
         * Starts the service with ACTION_DOWNLOAD and the item wrapped for Parcels, which
         * onStartCommand and the worker unwrap.
         */
        fun enqueue(context: Context, downloadItem: DownloadItem) {
            val actionIntent = Intent(context, DownloadService::class.java)
            actionIntent.action = ACTION_DOWNLOAD
            actionIntent.putExtra(EXTRA_DOWNLOAD_ITEM, Parcels.wrap(downloadItem))
            context.startService(actionIntent)
        }

        fun cancelDownload(context: Context, downloadItemId: String) {
            val cancelIntent = buildCancelIntent(context, downloadItemId)
            context.startService(cancelIntent)
        }

        fun pauseDownload(context: Context, downloadItemId: String) {
            val pauseIntent = buildPauseIntent(context, downloadItemId)
            context.startService(pauseIntent)
        }

        fun buildCancelIntent(context: Context, downloadItemId: String): Intent {
            val cancelActionIntent = Intent(context, DownloadService::class.java)
            cancelActionIntent.action = ACTION_CANCEL
            cancelActionIntent.putExtra(EXTRA_DOWNLOAD_ITEM_ID, downloadItemId)
            return cancelActionIntent
        }

        fun buildPauseIntent(context: Context, downloadItemId: String): Intent {
            val pauseIntent = Intent(context, DownloadService::class.java)
            pauseIntent.action = ACTION_PAUSE
            pauseIntent.putExtra(EXTRA_DOWNLOAD_ITEM_ID, downloadItemId)
            return pauseIntent
        }

    }
}

private const val ACTION_DOWNLOAD = "ACTION_DOWNLOAD"
private const val ACTION_CANCEL = "ACTION_CANCEL"
private const val ACTION_PAUSE = "ACTION_PAUSE"
private const val EXTRA_DOWNLOAD_ITEM = "EXTRA_DOWNLOAD_ITEM"
private const val EXTRA_DOWNLOAD_ITEM_ID = "EXTRA_DOWNLOAD_ITEM_ID"
private const val EXTRA_DOWNLOAD_STATUS = "EXTRA_DOWNLOAD_STATUS"
private const val EXTRA_PROGRESS_DOWNLOADED = "EXTRA_PROGRESS_DOWNLOADED"
private const val EXTRA_PROGRESS_TOTAL = "EXTRA_PROGRESS_TOTAL"
private const val EXTRA_PROGRESS_PERCENTAGE = "EXTRA_PROGRESS_PERCENTAGE"
private const val STATUS_STARTED = "STATUS_STARTED"
private const val STATUS_DOWNLOADED = "STATUS_DOWNLOADED"
private const val STATUS_CANCELLED = "STATUS_CANCELLED"
private const val STATUS_QUEUEING = "STATUS_QUEUEING"
private const val STATUS_PROGRESS = "STATUS_PROGRESS"
private const val STATUS_PAUSED = "STATUS_PAUSED"
private const val PARAM_OUT_MSG_BROAD_CAST = "ACTION_DOWNLOAD_BROAD_CAST"
private const val DOWNLOAD_WAKELOCK_TAG = "DOWNLOAD_WAKELOCK_TAG"
/**
 * Shared by the progress notification and startForeground, so at most one download shows progress
 * at a time.
 */
private const val DOWNLOAD_NOTIFICATION_ID = 100
private const val CHANNEL_ID = "tv.talnetra.b2c.download"
/**
 * Request code for the progress notification's tap intent; LOAD_ERR_REQUEST_CODE serves the error
 * notification.
 */
private const val CHANGE_WIDGETS_REQUEST_CODE = 203
private const val LOAD_ERR_REQUEST_CODE = 205
