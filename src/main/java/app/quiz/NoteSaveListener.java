/*
 * Saves the text typed into a note dialog as the note for the question on the current page. On
 * confirm it reads the entry field and looks up Note rows matching the current exam filter and
 * question id. It updates their content if any exist or inserts a new row otherwise, then closes
 * the database. It then writes the same text into the note label of the cached view for the
 * current page and shows a result toast.
 */
package app.quiz;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.database.DatabaseAccessor;
import app.exam.ExamConfig;

import com.selsavik.cna.R;
import com.selsavik.cna.models.tbmodel.ExamModel;
import com.selsavik.cna.models.tbmodel.NoteModel;
import com.selsavik.cna.models.tbmodel.QuestionModel;

import java.util.List;

public class NoteSaveListener implements DialogInterface.OnClickListener {

    public final QuestionPagerAdapter panel;
    public final View dialogView;

    public NoteSaveListener(QuestionPagerAdapter panel, View dialogView) {
        this.panel = panel;
        this.dialogView = dialogView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String content = ((EditText) dialogView.findViewById(R.id.edit_text_entry)).getText().toString();
        // Only the insert path can turn this into the failure string; an update or an empty model
        // still reports success.
        int message = R.string.comm_success;
        DatabaseAccessor db = new DatabaseAccessor(panel.context, 9);
        QuestionModel questionModel = panel.questions.get(panel.currentIndex);
        NoteModel noteModel = new NoteModel();
        ExamModel exam = ExamConfig.currentExam;
        noteModel.s2_ExamCode = exam.s2_ExamCode;
        noteModel.s3_SubExamCode = exam.s3_SubExamCode;
        noteModel.s4_QuestionId = questionModel.s1_Id;
        noteModel.s7_Content = content;
        // 查询 note 表
        String sql = "select * from Note where " + ExamConfig.examFilter + " And s4_QuestionId=" + questionModel.s1_Id;
        // 存在则更新
        List<NoteModel> noteList = db.queryNotes(sql);
        // The update rewrites s7_Content on every Note row matching the filter and question id,
        // with the id passed as a bound argument.
        if (noteList.size() > 0) {
            ContentValues updateValues = new ContentValues();
            updateValues.put("s7_Content", content);
            db.update("Note", updateValues, ExamConfig.examFilter + " And s4_QuestionId = ?",
                new String[]{String.valueOf(questionModel.s1_Id)});
        } else if (noteModel.isEmpty()) {
            // Reached only when no row exists and isEmpty reports the model empty, so no row is
            // written.
            Log.e("NoteCoreData",
                "=====NoteCoreData->insertNote \u4fdd\u5b58\u6570\u636e\u5931\u8d25,\u53c2\u6570 noteModel \u4e3aEmpty");
        } else {
            // 不存在则插入
            ContentValues values = new ContentValues();
            values.put("s2_ExamCode", noteModel.s2_ExamCode);
            values.put("s3_SubExamCode", noteModel.s3_SubExamCode);
            values.put("s4_QuestionId", noteModel.s4_QuestionId);
            // The create date and the practiced flag are not set in this method, so they hold
            // whatever a new NoteModel holds.
            values.put("s5_CreateDate", noteModel.s5_CreateDate);
            values.put("s6_HasPracticed", noteModel.s6_HasPracticed);
            values.put("s7_Content", noteModel.s7_Content);
            try {
                // A return of -1 from insert and a caught exception are treated the same way, as a
                // failure.
                if (db.database.insert("Note", null, values) == -1) {
                    message = R.string.comm_failure;
                }
            } catch (Exception e) {
                e.printStackTrace();
                message = R.string.comm_failure;
            }
            if (ExamConfig.logEnabled) {
                Log.i("NoteCoreData",
                    "=====\u63d2\u5165\u4e00\u6761\u6570\u636e\u5230Note\u8868:" + noteModel.toString());
            }
        }
        db.close();
        //更新备注信息
        View currentView = panel.findCachedView(panel.viewCache, panel.currentIndex);
        TextView noteLabel = currentView.findViewById(R.id.text_v_note_desc);
        noteLabel.setText(content);

        Toast.makeText(panel.context, message, Toast.LENGTH_LONG).show();
    }
}
