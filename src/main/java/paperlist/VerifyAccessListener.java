/*
 * Handles the result of an access check for the paper screen. If access is allowed, it stores the
 * current time as VerifyDate in the "Verify" preferences and opens quest mode. Otherwise it shows
 * a refusal toast.
 */
package paperlist;

import android.widget.Toast;

import billing.BillingHelper;

import app.util.AppUtils;

import com.selsavik.cna.R;
import com.selsavik.cna.tab.home.papervc.ChoosePaperAct;

public class VerifyAccessListener implements BillingHelper.AccessCallback {
    public final ChoosePaperAct act;

    public VerifyAccessListener(ChoosePaperAct act) {
        this.act = act;
    }

    @Override
    public void onAccessChecked(boolean allowed) {
        if (allowed) {
            act.getSharedPreferences("Verify", 0).edit().putString("VerifyDate", AppUtils.getCurrentDateTime()).apply();
            act.openQuestMode();
        } else {
            Toast.makeText(act, R.string.license_refused, Toast.LENGTH_SHORT).show();
        }
    }
}
