/*
 * Resets the app data on a worker thread: it opens the database, has DatabaseResetter reset
 * records and then defaults, posts a failure toast to the main thread on any exception, and in
 * finally closes the database and dismisses the fragment's progress dialog.
 */
package app.iap;

import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import app.reset.DatabaseResetter;
import app.sqlite.DatabaseHelper;
import app.ui.MainThread;

import com.selsavik.cna.R;

public class ResetTask implements Runnable {
    public final MineFragment fragment;

    public ResetTask(MineFragment fragment) {
        this.fragment = fragment;
    }


    public void run() {
        SQLiteDatabase db = null;
        try {
            // 打开数据库
            db = new DatabaseHelper(this.fragment.context).getReadableDatabase();

            DatabaseResetter resetter = new DatabaseResetter(db);
            // 重置数据
            resetter.resetRecords();
            // Runs after resetRecords; if resetRecords throws, defaults are not reset.
            resetter.resetDefaults();
        } catch (Exception e) {
            e.printStackTrace();
            // Toasts must be shown on the main thread, hence the post through MainThread.handler.
            MainThread.handler.post(() -> Toast.makeText(fragment.context, R.string.comm_failure, Toast.LENGTH_LONG).show());
        } finally {
            if (db != null) {
                db.close();
            }
            // Sits in finally so the spinner closes after success or failure; it depends on
            // ResetConfirmListener having set this dialog before starting the thread.
            fragment.resetProgressDialog.dismiss();
        }
    }
}
