/*
 * Holds one shared list of three subscription product identifiers: monthly, three-monthly and
 * yearly.
 */
package app.billing;

import java.util.ArrayList;
import java.util.Arrays;

public class SubscriptionProducts {

    /**
     * Entries run from shortest period to longest, so index 0 is monthly.
     */
    public static final ArrayList<String> subscriptionProductIds = new ArrayList<>(
            Arrays.asList("com.selsavik.cna.per_month", "com.selsavik.cna.per_3_months", "com.selsavik.cna.per_year"));
}
