/*
 * A RelativeLayout that remembers its own padding and adds the system window insets to it whenever
 * the system reports them. On API 20 and later, onApplyWindowInsets turns the insets into a Rect
 * and routes them through fitSystemWindows, which older versions call directly; both paths end in
 * applyInsets. On a configuration change whose smallest screen width is 600dp or less, the padding
 * is reset to the remembered base until new insets arrive.
 */
package tv.talnetra.b2c.util.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.RelativeLayout;

import kotlin.jvm.internal.Intrinsics;

public final class FitsSystemWindowRelativeLayout
extends RelativeLayout {
    // Padding from the layout itself, before any system window insets are added.
    private Rect basePadding;

    public FitsSystemWindowRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkParameterIsNotNull((Object)context, "context");
        Intrinsics.checkParameterIsNotNull((Object)attrs, "attrs");
        this.initPadding();
    }

    private final void initPadding() {
        if (Build.VERSION.SDK_INT >= 14) {
            this.setFitsSystemWindows(true);
        }
        // Captured only on the first call, so a later initPadding never mistakes padding that
        // already includes insets for the base.
        if (this.basePadding == null) {
            this.basePadding = new Rect(this.getPaddingLeft(), this.getPaddingTop(), this.getPaddingRight(), this.getPaddingBottom());
        }
        // An empty Rect adds nothing, which resets the padding to exactly the base padding.
        this.applyInsets(new Rect());
    }

    private final void applyInsets(Rect insets) {
        Rect rect = this.basePadding;
        if (rect == null) {
            Intrinsics.throwNpe();
        }
        int right = rect.right + insets.right;
        Rect rect2 = this.basePadding;
        if (rect2 == null) {
            Intrinsics.throwNpe();
        }
        int bottom = rect2.bottom + insets.bottom;
        Rect rect3 = this.basePadding;
        if (rect3 == null) {
            Intrinsics.throwNpe();
        }
        int top = rect3.top + insets.top;
        Rect rect4 = this.basePadding;
        if (rect4 == null) {
            Intrinsics.throwNpe();
        }
        // Only the top, right and bottom insets are added; the left padding always stays at the
        // base value.
        this.setPadding(rect4.left, top, right, bottom);
    }

    private final boolean isSmallScreen() {
        Resources resources = this.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "this.resources");
        // For example, a 360dp phone counts as small and a 720dp tablet does not; exactly 600dp
        // counts as small.
        return resources.getConfiguration().smallestScreenWidthDp <= 600;
    }

    @Override
    protected boolean fitSystemWindows(Rect insets) {
        Intrinsics.checkParameterIsNotNull((Object)insets, "insets");
        this.applyInsets(insets);
        // Returning false leaves the insets unconsumed, so child views still receive them.
        return false;
    }

    @Override
    @TargetApi(value=20)
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        Intrinsics.checkParameterIsNotNull((Object)insets, "insets");
        this.fitSystemWindows(new Rect(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom()));
        return insets;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        Intrinsics.checkParameterIsNotNull((Object)newConfig, "newConfig");
        super.onConfigurationChanged(newConfig);
        if (this.isSmallScreen()) {
            // Reuses the saved basePadding rather than reading the current padding, which may
            // already include insets.
            this.initPadding();
        }
    }
}
