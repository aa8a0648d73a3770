/*
 * Supplies a single fade-in animator that takes a view's alpha from a chosen starting value up to
 * fully opaque.
 */
package app.ui.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

public final class AlphaInAnimator implements AnimatorProvider {

    public final float alpha;

    // 默认从完全透明开始
    public AlphaInAnimator() {
        this(0f);
    }

    public AlphaInAnimator(float alpha) {
        this.alpha = alpha;
    }

    @Override
    public Animator[] createAnimators(View view) {
        // Animates the view's alpha property from the stored start value to 1; a start of 0.5
        // fades from half to full opacity.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha",
                alpha, 1f);
        // Runs for 300 ms at constant speed; the animator is returned unstarted, so the caller
        // must start it.
        animator.setDuration(300L);
        animator.setInterpolator(new LinearInterpolator());
        return new Animator[]{
                animator
        };
    }

}
