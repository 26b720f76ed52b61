/*
 * Gives fragments shared UI and Rx lifecycle helpers: one reused spinner dialog, one toast at a
 * time, action bar titles, and two disposable sets. Work registered through setListener can be
 * dropped early by cancelling the dialog. Work added through addDisposable lasts until onDestroy,
 * which clears both sets and then calls release() to dismiss the dialog. A stopped flag is kept in
 * step with onStart and onStop.
 */
package tv.talnetra.b2c.base

import android.app.ProgressDialog
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import tv.talnetra.b2c.activity.MainActivity
import tv.talnetra.b2c.auth.R
import tv.talnetra.b2c.playback.PlaybackController
import tv.talnetra.b2c.util.NetworkUtil

open class BaseFragment : androidx.fragment.app.Fragment(), PlaybackController {

    /**
     * Both sets are emptied with clear(), which disposes their members but leaves each set usable
     * for new additions.
     */
    private val lifecycleDisposables = io.reactivex.disposables.CompositeDisposable()
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    private var toast: Toast? = null
    private var progressDialog: ProgressDialog? = null

    private val actionBar: ActionBar?
        get() {
            // The cast throws if activity isn't an AppCompatActivity.
            val activity = activity as AppCompatActivity
            return activity.supportActionBar
        }

    private var _isStopped = false
    /**
     * This is also false before the first onStart, so it reads true only between an onStop and the
     * next onStart.
     */
    val isStopped: Boolean
        get() = _isStopped

    override fun onStop() {
        super.onStop()
        // Set here and cleared again in onStart.
        _isStopped = true
    }

    override fun onStart() {
        super.onStart()
        _isStopped = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both sets get clear() before release() dismisses any progress dialog.
        disposables.clear()
        lifecycleDisposables.clear()
        release()
    }

    override fun setListener(listener: io.reactivex.disposables.Disposable?) {
        // Both add methods ignore a null argument.
        listener?.let {
            lifecycleDisposables.add(it)
        }
    }

    open fun addDisposable(disposable: io.reactivex.disposables.Disposable?) {
        disposable?.let {
            disposables.add(it)
        }
    }

    fun setTitleResource(id: Int) {
        actionBar?.setTitle(id)
    }

    fun setTitle(title: String) {
        actionBar?.title = title
    }

    open fun showWaitDialog() {
        showProgress(R.string.dialog_wait)
    }

    fun selectMainTab(index: Int) {
        // On any other host this does nothing.
        if (activity is MainActivity) {
            (activity as MainActivity).selectDrawerItem(index)
        }
    }

    fun showProgress(loadingMessageResId: Int) {
        // The dialog is built once and reused; each call sets its message from the passed
        // resId.
        if (progressDialog == null) {
            progressDialog = ProgressDialog(activity)
            progressDialog?.apply {
                setProgressStyle(ProgressDialog.STYLE_SPINNER)
                isIndeterminate = true
                setCanceledOnTouchOutside(false)
            }
        }
        progressDialog?.setMessage(getString(loadingMessageResId))
        // Cancelling the dialog also drops the requests bound to it
        progressDialog?.setOnCancelListener { _ ->
            com.orhanobut.logger.Logger.d("Loading mDialog cancel")
            lifecycleDisposables.clear()
        }
        progressDialog?.show()
    }

    fun showLoadError() {
        // Throws if activity is null.
        val message = if (!NetworkUtil.isNetworkConnected(activity!!)) R.string.error_no_internet else R.string.download_failed_message
        showToastResource(message)
    }

    fun showToastResource(resId: Int) {
        // Cancelling the previous toast first makes rapid calls replace each other instead of
        // queueing.
        toast?.cancel()
        toast = Toast.makeText(activity, resId, Toast.LENGTH_SHORT)
        toast?.show()
    }

    fun showToastMessage(message: String) {
        toast?.cancel()
        toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT)
        toast?.show()
    }

    override fun release() {
        progressDialog?.dismiss()
    }

    open fun clearViewCache() {
    }

    /**
     * This returns null before the view exists or after it is destroyed. Subclasses may override
     * it and clearViewCache, which does nothing here.
     */
    open fun findCachedView(id: Int): View? = view?.findViewById(id)

}
