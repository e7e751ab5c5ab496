/*
 * Dialog button handler whose click does nothing, so the dialog just closes; the fragment argument
 * is ignored.
 */
package app.iap;

import android.content.DialogInterface;

public class CancelListener implements DialogInterface.OnClickListener {
    public CancelListener(MineFragment fragment) {
    }

    public void onClick(DialogInterface dialog, int which) {

    }
}
