package bottomsheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import action.ViewActionCallback;

public class SheetStateAction implements ViewActionCallback
{
    public final BottomSheetBehavior behavior;
    public final int state;

    public SheetStateAction(BottomSheetBehavior behavior, int state)
    {
        this.behavior = behavior;
        this.state = state;
    }

    @Override
    public boolean perform(View view, ViewActionCallback.ViewActionInfo info)
    {
        this.behavior.A(this.state);
        return true;
    }
}
