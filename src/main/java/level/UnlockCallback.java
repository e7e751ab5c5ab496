/*
 * Handles the result of a level purchase. On success it stores the current time as VerifyDate and
 * opens the level at OneLevelAct.pendingPosition. Otherwise it shows a locked-level toast.
 */
package level;

import android.widget.Toast;

import billing.BillingHelper;

import app.util.AppUtils;

import com.selsavik.cna.R;
import com.selsavik.cna.tab.home.Level.OneLevelAct;

public class UnlockCallback implements BillingHelper.PurchaseCallback {
    public final OneLevelAct act;

    public UnlockCallback(OneLevelAct act) {
        this.act = act;
    }

    @Override
    public void onPurchaseResult(boolean purchased) {
        if (purchased) {
            // apply writes to disk in the background, but later reads of these preferences already
            // see the new value.
            act.getSharedPreferences("Verify", 0).edit().putString("VerifyDate", AppUtils.getCurrentDateTime()).apply();
            act.openLevel(OneLevelAct.pendingPosition);
        } else {
            Toast.makeText(act, R.string.level_locked_tip, Toast.LENGTH_SHORT).show();
        }
    }
}
