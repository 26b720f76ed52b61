package tv.talnetra.b2c.activity

import android.view.View

import androidx.recyclerview.widget.RecyclerView

// Makes every drawer row focusable once it is attached
class DrawerChildListener : RecyclerView.OnChildAttachStateChangeListener {
    /**
     * Focusability set on attach is left unchanged on detach.
     */
    override fun onChildViewDetachedFromWindow(view: View) {}

    /**
     * Rows must be focusable for the drawer's FOCUS_AFTER_DESCENDANTS setting to move focus to
     * them.
     */
    override fun onChildViewAttachedToWindow(view: View) {
        view.isFocusable = true
    }
}
