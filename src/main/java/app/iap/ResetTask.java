package app.iap;

import android.database.sqlite.SQLiteDatabase;

import app.reset.DatabaseResetter;
import app.sqlite.DatabaseHelper;

public class ResetTask implements Runnable {
    public final MineFragment fragment;

    public ResetTask(MineFragment fragment) {
        this.fragment = fragment;
    }


    public void run() {
        try {
            // 打开数据库
            SQLiteDatabase db = new DatabaseHelper(this.fragment.context).getReadableDatabase();

            DatabaseResetter resetter = new DatabaseResetter(db);
            // 重置数据
            resetter.resetRecords();
            resetter.resetDefaults();

            db.close();

            fragment.resetProgressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
