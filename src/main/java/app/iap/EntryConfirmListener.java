/*
 * Applies the user-name entry dialog: it reads the typed text, writes it to the UserInfo table,
 * copies it into the shared in-memory user info, then updates the fragment's name label and shows
 * a success toast.
 */
package app.iap;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.database.DatabaseAccessor;
import app.exam.TopicConfig;

import com.selsavik.cna.R;

public class EntryConfirmListener implements DialogInterface.OnClickListener {
    public final MineFragment fragment;
    public final View entryView;

    public EntryConfirmListener(MineFragment fragment, View entryView) {
        this.fragment = fragment;
        this.entryView = entryView;
    }


    public void onClick(DialogInterface dialog, int which) {
        // The text is saved exactly as typed, so an empty entry becomes an empty name.
        String s4_UserName = ((EditText) entryView.findViewById(R.id.edit_text_entry)).getText().toString();

        DatabaseAccessor db = new DatabaseAccessor(this.fragment.context, 11);

        // 更新数据库
        ContentValues cv = new ContentValues();
        cv.put("s4_UserName", s4_UserName);

        // A null where clause updates every row of UserInfo, not one chosen row.
        db.update("UserInfo", cv, null, null);
        // Keeps the in-memory copy in step, since MineFragment.onCreateView reads the name from
        // here rather than from the database.
        TopicConfig.userInfo.setS4_UserName(s4_UserName);
        db.close();

        // 修改成功
        this.fragment.userNameView.setText(s4_UserName);
        Toast.makeText(this.fragment.context, R.string.comm_success, Toast.LENGTH_LONG).show();
    }
}
