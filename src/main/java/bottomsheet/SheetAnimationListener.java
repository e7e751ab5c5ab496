package bottomsheet;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import offset.OffsetListener;

public class SheetAnimationListener implements ValueAnimator.AnimatorUpdateListener
{
    public final BottomSheetBehavior behavior;

    public SheetAnimationListener(BottomSheetBehavior behavior)
    {
        this.behavior = behavior;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation)
    {
        float slideOffset = (Float) animation.getAnimatedValue();
        OffsetListener offsetListener = this.behavior.i;
        if (offsetListener != null)
        {
            offsetListener.onOffsetChanged(slideOffset);
        }
    }
}
