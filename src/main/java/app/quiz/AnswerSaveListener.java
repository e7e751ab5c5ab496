/*
 * Saves the text typed into an answer dialog as the reply for the question on the current page,
 * then records it as the current answer. On confirm it reads the entry field and looks up Reply
 * rows matching the current exam filter and question id. It updates their content if any exist or
 * inserts a new row otherwise, then closes the database. Finally it hands the updated current
 * answer to the hosting DoQuestAct and shows a result toast.
 */
package app.quiz;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.database.DatabaseAccessor;
import app.exam.ExamConfig;
import app.util.AppUtils;

import com.selsavik.cna.R;
import com.selsavik.cna.models.tbmodel.ExamModel;
import com.selsavik.cna.models.tbmodel.QuestionModel;
import com.selsavik.cna.models.tbmodel.ReplyModel;
import com.selsavik.cna.tab.home.DoQuestAct;

import java.util.List;

public class AnswerSaveListener implements DialogInterface.OnClickListener {
    public final View dialogView;
    public final QuestionPagerAdapter panel;

    public AnswerSaveListener(QuestionPagerAdapter panel, View dialogView) {
        this.panel = panel;
        this.dialogView = dialogView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String content = ((EditText) dialogView.findViewById(R.id.edit_text_entry)).getText().toString();
        // Only the insert path can change this to the failure string, so the update and
        // empty-model branches still report success.
        int message = R.string.comm_success;
        DatabaseAccessor db = new DatabaseAccessor(panel.context, 10);
        // The question comes from the adapter's currentIndex, so that index must point at the page
        // the dialog was opened for.
        QuestionModel questionModel = panel.questions.get(panel.currentIndex);
        ReplyModel replyModel = new ReplyModel();
        ExamModel exam = ExamConfig.currentExam;
        replyModel.s2_ExamCode = exam.s2_ExamCode;
        replyModel.s3_SubExamCode = exam.s3_SubExamCode;
        replyModel.s4_QuestionId = questionModel.s1_Id;
        replyModel.s7_Content = content;
        // 查询 Reply 表
        String sql = "select * from Reply where " + ExamConfig.examFilter
            + " And s4_QuestionId=" + questionModel.s1_Id;
        // 有则更新
        List<ReplyModel> list = db.queryReplies(sql);
        // One or more existing rows take the update path, which rewrites only s7_Content on every
        // row matching the filter and question id.
        if (list.size() > 0) {
            ContentValues updateValues = new ContentValues();
            updateValues.put("s7_Content", content);
            db.update("Reply", updateValues, ExamConfig.examFilter + " And s4_QuestionId = ?",
                new String[]{String.valueOf(questionModel.s1_Id)});
        } else if (replyModel.isEmpty()) {
            // Reached only when no row exists and isEmpty reports the model empty; nothing is
            // written and only an error is logged.
            Log.e("ReplyCoreData",
                "=====ReplyCoreData->insertReply \u4fdd\u5b58\u6570\u636e\u5931\u8d25,\u53c2\u6570 replyModel \u4e3aEmpty");
        } else {
            // 无则插入
            ContentValues values = new ContentValues();
            values.put("s2_ExamCode", replyModel.s2_ExamCode);
            values.put("s3_SubExamCode", replyModel.s3_SubExamCode);
            values.put("s4_QuestionId", replyModel.s4_QuestionId);
            // This method never sets the create date or the practiced flag, so these carry
            // whatever a new ReplyModel holds.
            values.put("s5_CreateDate", replyModel.s5_CreateDate);
            values.put("s6_HasPracticed", replyModel.s6_HasPracticed);
            values.put("s7_Content", replyModel.s7_Content);
            try {
                // SQLiteDatabase.insert returns -1 on failure instead of throwing, so both that
                // value and any caught exception switch the toast to failure.
                if (db.database.insert("Reply", null, values) == -1) {
                    message = R.string.comm_failure;
                }
            } catch (Exception e) {
                e.printStackTrace();
                message = R.string.comm_failure;
            }
            if (ExamConfig.logEnabled) {
                Log.i("ReplyCoreData",
                    "=====\u63d2\u5165\u4e00\u6761\u6570\u636e\u5230Reply\u8868:" + replyModel.toString());
            }
        }
        // Every branch falls through to here, so the accessor is closed whichever path ran.
        db.close();
        // 保存答案
        panel.currentAnswer.endTime = AppUtils.getCurrentDateTime();
        // The typed text is stored on currentAnswer before the activity records it and writes the
        // study log, so both see the new content; panel.context must be a DoQuestAct or the casts
        // below throw ClassCastException.
        panel.currentAnswer.replyContent = content;
        ((DoQuestAct) panel.context).recordAnswer(panel.currentAnswer);
        // 保存记录
        ((DoQuestAct) panel.context).saveStudyLog(panel.currentAnswer, panel.currentIndex);

        Toast.makeText(panel.context, message, Toast.LENGTH_LONG).show();
    }
}
