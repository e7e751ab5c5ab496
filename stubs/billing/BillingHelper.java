package billing;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.VisibleForTesting;

/**
 * Stand-in for the app store's in-app billing and licence-check service, which this build does not
 * include. There is no store here: nothing can be bought (purchase answers "not purchased" and reports
 * the unavailable service), and the licence check always refuses. Callbacks run synchronously.
 */
public class BillingHelper {

    public static final int BILLING_UNAVAILABLE = 3;

    public interface EventsListener {
        void onBillingError(int errorCode, String message);
    }

    public interface PurchaseCallback {
        void onPurchaseResult(boolean purchased);
    }

    public interface AccessCallback {
        void onAccessChecked(boolean allowed);
    }

    private static boolean purchasedForTest = false;

    private EventsListener listener;

    public BillingHelper(Activity activity, String publicKey, String merchantId, EventsListener listener) {
        this.listener = listener;
    }

    public static boolean isIabServiceAvailable(Context context) {
        return false;
    }

    public static boolean isBillingAvailable(Context context) {
        return false;
    }

    // For tests only: lets purchase() answer "purchased".
    @VisibleForTesting
    public static void setPurchasedForTest(boolean purchased) {
        purchasedForTest = purchased;
    }

    public void purchase(PurchaseCallback callback) {
        if (!purchasedForTest) {
            listener.onBillingError(BILLING_UNAVAILABLE, "Billing service unavailable");
        }
        callback.onPurchaseResult(purchasedForTest);
    }

    public void checkAccess(AccessCallback callback) {
        callback.onAccessChecked(false);
    }

    public void release() {
        listener = null;
    }
}
