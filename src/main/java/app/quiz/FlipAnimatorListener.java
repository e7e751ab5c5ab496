/*
 * Chains two animations: when the first ends, the target is hidden, the follow-up animator is
 * started, and the target is shown again.
 */
package app.quiz;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

public class FlipAnimatorListener extends AnimatorListenerAdapter {
    public final View target;
    public final ObjectAnimator animator;

    public FlipAnimatorListener(QuestionPagerAdapter questionPagerAdapter, View target, ObjectAnimator animator) {
        super();
        this.target = target;
        this.animator = animator;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        target.setVisibility(View.GONE);
        // Starting the second animator from the first one's end callback makes the two run back to
        // back.
        animator.start();
        target.setVisibility(View.VISIBLE);

    }
}
