/*
 * Drives a card flip on each animation frame: the front view turns from 0 to 90 degrees over the
 * first half, then the back view turns from -90 to 0 over the second. Both views shrink toward the
 * middle. Visibility swaps as the fraction crosses 0.5, and the back view starts hidden.
 */
package tv.talnetra.b2c.util;

import android.animation.ValueAnimator;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class FlipAnimationListener implements ValueAnimator.AnimatorUpdateListener {
  private final View frontView;
  private final View backView;

  public FlipAnimationListener(View frontView, View backView) {
    Intrinsics.checkParameterIsNotNull(frontView, "mFrontView");
    Intrinsics.checkParameterIsNotNull(backView, "mBackView");
    this.frontView = frontView;
    this.backView = backView;
    backView.setVisibility(View.GONE);
  }

  /**
   * Guards the swap so that setVisibility runs only when the side changes, not on every frame; it
   * starts false to match the hidden back view.
   */
  private boolean isBackVisible;

  private final void setBackVisible(boolean backVisible) {
    isBackVisible = backVisible;
    frontView.setVisibility(backVisible ? View.GONE : View.VISIBLE);
    backView.setVisibility(backVisible ? View.VISIBLE : View.GONE);
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animator) {

    Intrinsics.checkParameterIsNotNull(animator, "animation");

    float value = animator.getAnimatedFraction();
    // ranges from 0 to 1

    // scale shrinks to 0.625 at the middle of the flip
    float animationValue = 1.5f *(value - .5f) *(value - .5f) + .625f;

    // At fraction 0 or 1 the scale is 1.5 × 0.25 + 0.625 = 1.0, full size. Up to 0.5 only the
    // front turns, reaching 180 × 0.5 = 90 degrees, edge-on.
    if (value <= .5f) {
      frontView.setRotationY(180 * value);
      frontView.setScaleX(animationValue);
      frontView.setScaleY(animationValue);

      if (this.isBackVisible) {
        setBackVisible(false);
      }
    } else {
      // The back's rotation runs from -180 × 0.5 = -90 at fraction 0.5 to 0 at fraction 1, so it
      // ends face-on.
      backView.setRotationY(-180 *(1f - value));
      backView.setScaleX(animationValue);
      backView.setScaleY(animationValue);
      if (!isBackVisible) {
        setBackVisible(true);
      }
    }
  }
}
