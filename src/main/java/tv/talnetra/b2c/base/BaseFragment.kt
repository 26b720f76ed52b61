package tv.talnetra.b2c.base

import android.app.ProgressDialog
import android.widget.Toast
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import tv.talnetra.b2c.activity.MainActivity
import tv.talnetra.b2c.auth.R
import tv.talnetra.b2c.playback.PlaybackController
import tv.talnetra.b2c.util.NetworkUtil

open class BaseFragment : androidx.e.a.d(), PlaybackController {

    /**
     * Cancelling the progress dialog clears only lifecycleDisposables, so only listeners passed to
     * setListener stop then; those from addDisposable keep running.
     */
    private val lifecycleDisposables = c.a.b.a()
    private val disposables = c.a.b.a()

    private var toast: Toast? = null
    private var progressDialog: ProgressDialog? = null

    private val actionBar: ActionBar?
        get() {
            // The cast throws if o() isn't an AppCompatActivity.
            val activity = o() as AppCompatActivity
            return activity.supportActionBar
        }

    private var _isStopped = false
    val isStopped: Boolean
        get() = _isStopped

    override fun C() {
        super.C()
        // Set here and never cleared in this class.
        _isStopped = true
    }

    override fun D() {
        super.D()
        // Both sets get c() before release() dismisses any progress dialog.
        disposables.c()
        lifecycleDisposables.c()
        release()
    }

    override fun setListener(listener: c.a.b.b?) {
        listener?.let {
            lifecycleDisposables.a(it)
        }
    }

    open fun addDisposable(disposable: c.a.b.b?) {
        disposable?.let {
            disposables.a(it)
        }
    }

    fun setTitle(id: Int) {
        actionBar?.setTitle(id)
    }

    fun setTitle(title: String) {
        actionBar?.title = title
    }

    open fun showWaitDialog() {
        showProgress(R.string.dialog_wait)
    }

    fun selectMainTab(index: Int) {
        if (o() is MainActivity) {
            (o() as MainActivity).selectDrawerItem(index)
        }
    }

    fun showProgress(loadingMessageResId: Int) {
        // The dialog is built once, so its message comes from the first call; a later call with
        // another resId still shows the first message.
        if (progressDialog == null) {
            progressDialog = ProgressDialog(o())
            progressDialog?.apply {
                setMessage(a(loadingMessageResId))
                setProgressStyle(ProgressDialog.STYLE_SPINNER)
                isIndeterminate = true
                // Only back can cancel it, which runs the listener set below.
                setCanceledOnTouchOutside(false)
            }
        }
        // Cancelling the dialog also drops the requests bound to it
        progressDialog?.setOnCancelListener { _ ->
            com.orhanobut.logger.Logger.d("Loading mDialog cancel")
            lifecycleDisposables.c()
        }
        progressDialog?.show()
    }

    fun showLoadError() {
        // Throws if o() returns null.
        val message = if (!NetworkUtil.isNetworkConnected(o()!!)) R.string.error_no_internet else R.string.download_failed_message
        showToastResource(message)
    }

    fun showToastResource(resId: Int) {
        // Cancelling the previous toast keeps rapid messages from queuing up.
        toast?.cancel()
        toast = Toast.makeText(o(), resId, Toast.LENGTH_SHORT)
        toast?.show()
    }

    fun showToastMessage(message: String) {
        toast?.cancel()
        toast = Toast.makeText(o(), message, Toast.LENGTH_SHORT)
        toast?.show()
    }

    override fun release() {
        progressDialog?.dismiss()
    }

}
