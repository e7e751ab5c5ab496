/*
 * Dialog button listener that only dismisses the dialog; the activity passed to it is not kept.
 */
package paperlist;

import android.content.DialogInterface;

import com.selsavik.cna.tab.home.papervc.ChoosePaperAct;

public class NoPaperClickListener implements DialogInterface.OnClickListener {
    public NoPaperClickListener(ChoosePaperAct act) {
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
