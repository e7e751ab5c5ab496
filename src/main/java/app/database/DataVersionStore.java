/*
 * Serves two roles over the local database. As a data-version store it lists the current exam's
 * DataVersion rows and imports one of them: preparePending must be called first, since
 * importPending works on the version it stored. Built with a topic code, it lists papers for a
 * sub-exam: ZhenTi papers come from the distinct exam periods in DataVersion, each with a question
 * count, while YaTi and SimulationTest papers come from grouped CombinedPaper rows read through
 * CombinedPaperStore.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.selsavik.cna.models.PaperModel;
import com.selsavik.cna.models.tbmodel.DataVersionModel;

import app.exam.ExamConfig;
import app.sqlite.DatabaseHelper;
import database.CombinedPaperStore;
import sync.SyncStore;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

// (Context, int): the data-version store; (Context, String topicCode): DirPaperAct's paper source
public class DataVersionStore {

    public Context context;
    public DatabaseHelper helper;
    public SQLiteDatabase database;
    public DatabaseAccessor accessor;

    private String topicCode;
    private DataVersionModel pending;

    // may run before the activity is attached: only keeps the context
    public DataVersionStore(Context context, int mode) {
        this.context = context;
    }

    /**
     * Opens a readable database at once; queryPapers later replaces this field in its ZhenTi
     * branch.
     */
    public DataVersionStore(Context context, String topicCode) {
        this.context = context;
        this.topicCode = topicCode;
        this.helper = new DatabaseHelper(context);
        this.database = helper.getReadableDatabase();
    }

    // the current exam's DataVersion rows, in table order
    public List<DataVersionModel> queryDataVersions() {
        // Opens and closes its own accessor, so it works with either constructor.
        DatabaseAccessor accessor = new DatabaseAccessor(context, 2);
        List<DataVersionModel> rows = accessor.queryDataVersions("select * from DataVersion where" + ExamConfig.examFilter + " order by rowid");
        accessor.close();
        return rows;
    }

    // keeps dv as the pending version; true when its data file is in the assets
    public boolean preparePending(DataVersionModel dv) {
        pending = dv;
        try {
            // Opening and closing the stream only checks that the asset exists; any IOException, a
            // missing file included, gives false while pending stays set.
            context.getAssets().open(dv.dataFile).close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    // imports the pending version's file and marks its DataVersion row as imported
    public boolean importPending() {
        // Relies on preparePending having set pending; it is null otherwise.
        SQLiteDatabase db = new DatabaseHelper(context).getWritableDatabase();
        // DataSequence goes to 1 before the insert and back to 0 on failure, so the model shows
        // whether the import took.
        pending.DataSequence = 1;
        boolean ok = new SyncStore(db).insertDataVersion(pending);
        if (ok) {
            ContentValues values = new ContentValues();
            values.put("DataSequence", 1);
            // Marks every DataVersion row with the same dataFile, not just one.
            db.update("DataVersion", values, "dataFile=?", new String[]{pending.dataFile});
        } else {
            pending.DataSequence = 0;
        }
        db.close();
        return ok;
    }

    // the papers of this topic in a sub-exam
    public List<PaperModel> queryPapers(String subExamCode) {
        List<PaperModel> papers = new ArrayList<>();
        // sqlEscapeString quotes and escapes each code, e.g. O'Neil becomes 'O''Neil'.
        String sub = " AND s3_SubExamCode=" + DatabaseUtils.sqlEscapeString(subExamCode);
        String type = " AND s5_ExamPaperTypeCode=" + DatabaseUtils.sqlEscapeString(topicCode);
        // Other topic codes match no case and return an empty list; a null topicCode throws
        // NullPointerException in the switch.
        switch (topicCode) {
            case "ZhenTi":
                SQLiteDatabase db = helper.getReadableDatabase();
                database = db;
                DatabaseAccessor accessor = new DatabaseAccessor(db, 2);
                String subExamName = accessor.getExamSubName(subExamCode);
                String typeName = accessor.getExamPaperTypeName(topicCode);
                // Each distinct exam period with question data becomes one paper, newest first
                // because periods sort descending as text.
                Cursor cursor = db.rawQuery("select distinct s4_ExamPeriod from DataVersion where" + ExamConfig.examFilter
                        + " AND DataFlag='Question'" + sub + type + " order by s4_ExamPeriod desc", null);
                while (cursor.moveToNext()) {
                    PaperModel paper = new PaperModel();
                    paper.examCode = ExamConfig.currentExam.s2_ExamCode;
                    paper.subExamCode = subExamCode;
                    paper.subExamName = subExamName;
                    paper.examPeriod = cursor.getString(0);
                    paper.typeCode = topicCode;
                    paper.typeName = typeName;
                    // The count covers Question rows of the same exam filter, sub-exam, period and
                    // paper type.
                    paper.questionCount = accessor.countRows("select s1_Id from Question where" + ExamConfig.examFilter + sub
                            + " AND s4_ExamPeriod=" + DatabaseUtils.sqlEscapeString(paper.examPeriod) + type);
                    papers.add(paper);
                }
                cursor.close();
                // The database is closed and the field cleared, so it cannot be used after this
                // branch.
                db.close();
                database = null;
                break;
            case "YaTi":
            case "SimulationTest":
                CombinedPaperStore store = new CombinedPaperStore(context);
                // One paper per group of sub-exam, period, paper type and paper serial number;
                // count is the number of CombinedPaper rows in that group.
                papers = store.queryPapers("SELECT s2_ExamCode,s3_SubExamCode,s4_ExamPeriod,s5_ExamPaperTypeCode,s7_CreateDate,s9_PaperSN,"
                        + " count(s3_SubExamCode) as count from CombinedPaper where " + ExamConfig.examFilter + sub + type
                        + " GROUP BY s3_SubExamCode,s4_ExamPeriod,s5_ExamPaperTypeCode,s9_PaperSN Order by s4_ExamPeriod desc");
                store.close();
                break;
        }
        return papers;
    }

    // how many papers queryPapers returns
    public int countPapers(String subExamCode) {
        // Builds every PaperModel through queryPapers just to count them.
        return queryPapers(subExamCode).size();
    }
}
