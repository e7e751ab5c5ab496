/*
 * Runs the exam data sync on whichever thread executes it, then goes back to the UI thread to
 * dismiss the activity's progress dialog and open ChooseExamAct.
 */
package examlist;

import android.content.Intent;

import com.selsavik.cna.tab.home.chooseexam.ChooseAppModelAct;
import com.selsavik.cna.tab.home.chooseexam.ChooseExamAct;

public class SyncRunnable implements Runnable {

    public final ChooseAppModelAct act;

    public SyncRunnable(ChooseAppModelAct act) {
        this.act = act;
    }

    @Override
    public void run() {
        ChooseAppModelAct.syncExamData(act.context);
        // Dialog and activity calls must happen on the main thread, so they are posted there after
        // the sync returns.
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                act.progressDialog.dismiss();
                act.startActivity(new Intent(act, ChooseExamAct.class));
            }
        });
    }
}
