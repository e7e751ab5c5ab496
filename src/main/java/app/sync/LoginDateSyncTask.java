/*
 * Stamps the current date and time into s8_LoginDate of every UserInfo row, since the where clause
 * is null; as a Runnable it opens and closes its own accessor on whatever thread runs it.
 */
package app.sync;

import android.content.ContentValues;

import app.database.DatabaseAccessor;
import app.util.AppUtils;

import com.selsavik.cna.tab.home.DoQuestAct;

public class LoginDateSyncTask implements Runnable {
    public final DoQuestAct act;

    public LoginDateSyncTask(DoQuestAct act) {
        this.act = act;
    }

    public void run() {
        DatabaseAccessor db = new DatabaseAccessor(act, 11);
        ContentValues values = new ContentValues();
        values.put("s8_LoginDate", AppUtils.getCurrentDateTime());
        db.update("UserInfo", values, null, null);
        db.close();
    }
}
