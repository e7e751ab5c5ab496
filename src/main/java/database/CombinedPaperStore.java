/*
 * Builds practice papers in the CombinedPaper table and reads paper summaries back out of it.
 * insert picks random question ids that match the current exam filter and numbers the new paper
 * one above the highest serial already stored for that filter. It then writes one row per question
 * inside a single transaction. queryPapers turns the rows of a caller-supplied query into
 * PaperModel objects. Both methods use the writable database opened in the constructor, which
 * close releases, so neither can be used after close.
 */
package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.exam.ExamConfig;
import app.exam.TopicConfig;
import app.sqlite.DatabaseHelper;
import app.util.AppUtils;

import com.selsavik.cna.models.PaperModel;

import java.util.ArrayList;
import java.util.List;

public class CombinedPaperStore {

    public SQLiteDatabase database;

    public CombinedPaperStore(Context context) {
        this.database = new DatabaseHelper(context).getWritableDatabase();
    }

    // draws paper.questionCount random questions of the exam into CombinedPaper under the next s9_PaperSN
    public boolean insert(PaperModel paper) {
        List<Integer> questionIds = new ArrayList<>();
        // ExamConfig.examFilter is appended straight after "where", so it must begin with a space,
        // as the tests' " s2_ExamCode='C_N_A' ..." does. The limit returns fewer rows than
        // questionCount when the exam holds fewer questions.
        Cursor cursor = database.rawQuery("select s1_Id from Question where" + ExamConfig.examFilter
                + " order by random() limit " + paper.questionCount, null);
        while (cursor.moveToNext()) {
            questionIds.add(cursor.getInt(0));
        }
        cursor.close();
        // With no matching questions, nothing is written and the caller gets false.
        if (questionIds.isEmpty()) {
            return false;
        }
        // max() over no rows is NULL, which getInt reads as 0, so the first paper gets serial 1.
        // An existing maximum of 3 gives the new paper 4.
        cursor = database.rawQuery("select max(s9_PaperSN) from CombinedPaper where" + ExamConfig.examFilter, null);
        cursor.moveToFirst();
        int paperSN = cursor.getInt(0) + 1;
        cursor.close();

        // All rows of one paper share a single timestamp, so they carry the same create date.
        String now = AppUtils.getCurrentDateTime();
        // endTransaction in the finally block rolls back every inserted row unless
        // setTransactionSuccessful was reached, so a paper is stored whole or not at all.
        database.beginTransaction();
        try {
            for (int questionId : questionIds) {
                ContentValues values = new ContentValues();
                values.put("s2_ExamCode", paper.examCode);
                values.put("s3_SubExamCode", paper.subExamCode);
                values.put("s4_ExamPeriod", paper.examPeriod);
                values.put("s5_ExamPaperTypeCode", paper.typeCode);
                values.put("s6_QuestionId", questionId);
                values.put("s7_CreateDate", now);
                values.put("s8_HasPracticed", 0);
                values.put("s9_PaperSN", paperSN);
                database.insert("CombinedPaper", null, values);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return true;
    }

    /**
     * The query must return the columns s2_ExamCode through s5_ExamPaperTypeCode, s7_CreateDate
     * and s9_PaperSN, plus an aliased column named "count". If a column is missing, its index is
     * -1 and the getter throws, so the catch returns only the papers built before the failure.
     */
    public List<PaperModel> queryPapers(String sql) {
        List<PaperModel> papers = new ArrayList<>();
        try {
            Cursor cursor = database.rawQuery(sql, null);
            while (cursor.moveToNext()) {
                PaperModel paper = new PaperModel();
                paper.examCode = cursor.getString(cursor.getColumnIndex("s2_ExamCode"));
                paper.subExamCode = cursor.getString(cursor.getColumnIndex("s3_SubExamCode"));
                paper.examPeriod = cursor.getString(cursor.getColumnIndex("s4_ExamPeriod"));
                paper.typeCode = cursor.getString(cursor.getColumnIndex("s5_ExamPaperTypeCode"));
                // typeName is not stored in the row; it is looked up from the type code.
                paper.typeName = TopicConfig.topicCodes.get(paper.typeCode);
                paper.createDate = cursor.getString(cursor.getColumnIndex("s7_CreateDate"));
                paper.paperSN = cursor.getInt(cursor.getColumnIndex("s9_PaperSN"));
                paper.questionCount = cursor.getInt(cursor.getColumnIndex("count"));
                papers.add(paper);
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return papers;
    }

    public void close() {
        database.close();
    }
}
