/*
 * Base screen that wraps its context with LocaleHelper, owns two RxJava disposable sets, and
 * offers toolbar, toast and progress-dialog helpers. The progress dialog is built once and reused.
 * Cancelling it clears only lifecycleSubscriptions, so work added through setListener stops while
 * work added through addSubscription runs on. onDestroy clears both sets and then calls release,
 * which dismisses the dialog. requireToolbar needs a layout holding R.id.toolbar already set,
 * since it looks the view up and installs it as the support action bar.
 */
package tv.talnetra.b2c.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import com.orhanobut.logger.Logger;

import kotlin.jvm.internal.Intrinsics;

import tv.talnetra.b2c.auth.R;
import tv.talnetra.b2c.playback.PlaybackController;
import tv.talnetra.b2c.purchase.LocaleHelper;

public class BaseActivity extends AppCompatActivity implements PlaybackController {

    /**
     * Filled by addSubscription and cleared only in onDestroy, so cancelling the wait dialog
     * leaves these running.
     */
    private CompositeDisposable subscriptions = new CompositeDisposable();
    /**
     * Kept apart from subscriptions because cancelling the progress dialog runs clear() on this set
     * only. Work that should end with the wait dialog goes through setListener.
     */
    private CompositeDisposable lifecycleSubscriptions = new CompositeDisposable();

    private Toolbar toolbar;
    private ProgressDialog progressDialog;
    private Toast toast;

    /**
     * Static accessor that the anonymous cancel listener in showProgressDialog uses to reach the
     * cancel-scoped set.
     */
    public static final CompositeDisposable getLifecycleSubscriptions(BaseActivity activity
    ) {
        return activity.lifecycleSubscriptions;
    }

    /**
     * A null disposable is ignored rather than added.
     */
    public void addSubscription(Disposable d) {
        if (d != null) {
            subscriptions.add(d);
        }
    }

    public final void setToolbarTitle(String title) {
        Intrinsics.checkParameterIsNotNull(title, "title");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle((CharSequence) title);
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        Intrinsics.checkParameterIsNotNull(base, "base");
        super.attachBaseContext(LocaleHelper.wrapContext(base));
    }

    /**
     * PlaybackController hook: the disposable joins the set that a dialog cancel clears, and null
     * is ignored.
     */
    @Override
    public void setListener(Disposable d) {
        if (d != null) {
            lifecycleSubscriptions.add(d);
        }
    }

    /**
     * Any earlier toast is cancelled first, so repeated calls replace the visible message instead
     * of queueing behind it; only the newest is kept in the field.
     */
    public final void showToast(String text) {
        Intrinsics.checkParameterIsNotNull(text, "text");
        Toast toast = this.toast;
        if (toast != null) {
            toast.cancel();
        }

        this.toast = Toast.makeText(this, (CharSequence) text, Toast.LENGTH_SHORT);
        Toast newToast = this.toast;
        if (newToast != null) {
            newToast.show();
        }

    }

    public final void setToolbarTitleResource(int resId) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(resId);
        }
    }

    /**
     * The dialog, and so its message text, is set up only when the field is null; later calls
     * reuse that instance and just reattach the cancel listener and show it.
     */
    public final void showProgressDialog(int resId) {
        if (this.progressDialog == null) {
            this.progressDialog = new ProgressDialog((Context) this);
            ProgressDialog dialog = this.progressDialog;
            if (dialog != null) {
                dialog.setMessage((CharSequence) this.getString(resId));
            }

            dialog = this.progressDialog;
            if (dialog != null) {
                // Style 0 is ProgressDialog's spinner style, matching the indeterminate mode set
                // next.
                dialog.setProgressStyle(0);
            }

            dialog = this.progressDialog;
            if (dialog != null) {
                dialog.setIndeterminate(true);
            }

            dialog = this.progressDialog;
            if (dialog != null) {
                // Outside touches do nothing, so only an explicit cancel such as the back key
                // reaches the cancel listener.
                dialog.setCanceledOnTouchOutside(false);
            }
        }

        ProgressDialog dialog = this.progressDialog;
        if (dialog != null) {
            // clear() disposes every tracked disposable but keeps the set usable, so a later
            // setListener call can still add work after a cancel.
            dialog.setOnCancelListener((DialogInterface.OnCancelListener) (new DialogInterface.OnCancelListener() {
                @Override
                public final void onCancel(DialogInterface di) {
                    Logger.d("Loading mDialog cancel", new Object[0]);
                    getLifecycleSubscriptions(BaseActivity.this).clear();
                }
            }));
        }

        dialog = this.progressDialog;
        if (dialog != null) {
            dialog.show();
        }

    }

    public final void showToastResource(int resId) {
        Toast toast = this.toast;
        if (toast != null) {
            toast.cancel();
        }

        this.toast = Toast.makeText(this, resId, Toast.LENGTH_SHORT);
        Toast newToast = this.toast;
        if (newToast != null) {
            newToast.show();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both sets are cleared before release so no pending callback runs against a destroyed
        // screen.
        this.subscriptions.clear();
        this.lifecycleSubscriptions.clear();
        this.release();
    }

    public final Toolbar getToolbar() {
        return this.toolbar;
    }

    /**
     * The toolbar is looked up and installed as the support action bar only once; the title and
     * back-navigation helpers then act on it. With no such view in the layout, this throws a
     * NullPointerException.
     */
    protected final Toolbar requireToolbar() {
        if (this.toolbar == null) {
            this.toolbar = (Toolbar) this.findViewById(R.id.toolbar);
            Toolbar foundToolbar = this.toolbar;
            if (foundToolbar != null) {
                this.setSupportActionBar(foundToolbar);
            }
        }

        Toolbar currentToolbar = this.toolbar;
        if (currentToolbar == null) {
            Intrinsics.throwNpe();
        }

        return currentToolbar;
    }

    public void showWaitDialog() {
        this.showProgressDialog(R.string.dialog_wait);
    }

    /**
     * Dismisses the dialog if one was ever built; safe to call before showProgressDialog, since
     * the field is then null.
     */
    @Override
    public void release() {
        ProgressDialog dialog = this.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }

    }

    protected final void showBackNavigation() {
        if (this.getSupportActionBar() != null) {
            ActionBar actionBar = this.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        }

    }

    /**
     * Turns off both the up arrow and the home button, whereas showBackNavigation only turns the
     * arrow on.
     */
    protected final void hideBackNavigation() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setHomeButtonEnabled(false);
        }

    }

    protected final void showHomeButton() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
        }

    }
}
