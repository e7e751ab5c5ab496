/*
 * Wraps a bottom-sheet behavior and a target state as an accessibility command, so an
 * accessibility action on a view moves the sheet to that state.
 */
package bottomsheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import androidx.core.view.accessibility.AccessibilityViewCommand;

public class SheetStateAction implements AccessibilityViewCommand
{
    public final BottomSheetBehavior behavior;
    public final int state;

    public SheetStateAction(BottomSheetBehavior behavior, int state)
    {
        this.behavior = behavior;
        this.state = state;
    }

    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments info)
    {
        // The stored state goes unchanged to the behavior, and the method always reports the
        // action as handled.
        this.behavior.setState(this.state);
        return true;
    }
}
