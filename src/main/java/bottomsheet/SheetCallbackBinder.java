package bottomsheet;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import state.SheetStateHolder;

public class SheetCallbackBinder implements SheetStateHolder.StateCallback
{
    public final BottomSheetBehavior behavior;

    public SheetCallbackBinder(BottomSheetBehavior behavior)
    {
        this.behavior = behavior;
    }
}
