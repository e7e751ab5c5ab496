/*
 * Handles billing errors for the paper screen: it logs the code and message under the tag
 * "ChoosePaperAct" and shows a short generic error toast.
 */
package paperlist;

import android.util.Log;
import android.widget.Toast;

import billing.BillingHelper;

import com.selsavik.cna.R;
import com.selsavik.cna.tab.home.papervc.ChoosePaperAct;

public class BillingListener implements BillingHelper.EventsListener {
    public final ChoosePaperAct act;

    public BillingListener(ChoosePaperAct act) {
        this.act = act;
    }

    @Override
    public void onBillingError(int errorCode, String message) {
        Log.e("ChoosePaperAct", "Billing error " + errorCode + ": " + message);
        Toast.makeText(act, R.string.billing_error, Toast.LENGTH_SHORT).show();
    }
}
