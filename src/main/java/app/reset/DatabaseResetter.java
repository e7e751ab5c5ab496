/*
 * Clears practice data on an already opened database supplied by the caller. resetRecords empties
 * the seven record tables and leaves question content untouched, while resetDefaults rebuilds the
 * UserInfo row and publishes it as TopicConfig.userInfo.
 */
package app.reset;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import app.exam.ExamConfig;
import app.exam.TopicConfig;

import com.selsavik.cna.R;
import com.selsavik.cna.models.tbmodel.UserInfoModel;

public class DatabaseResetter {

    public static final String[] RECORD_TABLES = {
            "LogTopic", "LogQuestion", "Collect", "WrongQuestion", "Note", "Reply", "CombinedPaper"};

    public final SQLiteDatabase database;

    public DatabaseResetter(SQLiteDatabase database) {
        this.database = database;
    }

    public void resetRecords() {
        for (String table : RECORD_TABLES) {
            // A null where clause deletes every row; the tables themselves remain.
            database.delete(table, null, null);
        }
    }

    // replaces the UserInfo rows with the first-run row (dates now, other text "")
    public void resetDefaults() {
        UserInfoModel user = new UserInfoModel();
        // Reads the default name through ExamConfig.context, which must already be set.
        user.s4_UserName = ExamConfig.context.getString(R.string.default_user_name);
        ContentValues values = new ContentValues();
        values.put("s2_UserCode", user.s2_UserCode);
        values.put("s3_Phone", user.s3_Phone);
        values.put("s4_UserName", user.s4_UserName);
        values.put("s5_Password", user.s5_Password);
        values.put("s6_Email", user.s6_Email);
        values.put("s7_RegisterDate", user.s7_RegisterDate);
        values.put("s8_LoginDate", user.s8_LoginDate);
        // Deleting first leaves at most one row; if insert fails it returns -1, which then ends up
        // in s1_Id.
        database.delete("UserInfo", null, null);
        user.s1_Id = (int) database.insert("UserInfo", null, values);
        TopicConfig.userInfo = user;
    }
}
