/*
 * Wraps a SQLite database for the Question table. It bulk-loads rows from a string table, counts
 * query results, runs raw statements and maps result rows into QuestionModel objects. The Context
 * constructor opens a readable database through DatabaseHelper and keeps the helper. The
 * SQLiteDatabase constructor only stores the given database and leaves helper null, so close()
 * does nothing for such an instance. The count and query methods catch and print exceptions and
 * return what they gathered, which is 0, an empty list or a partial list.
 */
package app.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.selsavik.cna.models.tbmodel.QuestionModel;

import app.exam.ExamConfig;
import app.sqlite.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

public class QuestionStore {

    public Context context;
    public SQLiteDatabase database;
    public DatabaseHelper helper;

    public QuestionStore(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Row 0 of dataSet is a header of column names and each later row is one record; index 0 of
     * every row is skipped on both sides. Fewer than two rows returns false without touching the
     * database. Example: header {"x","s1_Id","s9_Question"} builds " INSERT INTO Question (
     * s1_Id,s9_Question)  VALUES(?,?)".
     */
    public boolean insertBatch(List<String[]> dataSet) {
        StringBuffer sqlBuffer = new StringBuffer();
        StringBuffer argsBuffer = new StringBuffer();
        boolean hasData = dataSet.size() >= 2;
        if (!hasData ) {
            return false;
        } else {
            sqlBuffer.append(" INSERT INTO Question ( ");
            int i = 1;
            // Commas go before every column except the first, so the column list and the
            // placeholder list stay the same length.
            while (i < dataSet.get(0).length) {
                if (i != 1) {
                    sqlBuffer.append(",");
                    argsBuffer.append(",");
                }
                String columnName = dataSet.get(0)[i];
                // drop a trailing U+FEFF from the last column name
                if (i == dataSet.get(0).length - 1 && columnName.charAt(columnName.length() - 1) == 65279) {
                    columnName = columnName.substring(0, columnName.length() - 1);
                }
                sqlBuffer.append(columnName);
                argsBuffer.append("?");
                ++i;
            }
            sqlBuffer.append(") ");
            sqlBuffer.append(" VALUES(");
            sqlBuffer.append(argsBuffer);
            sqlBuffer.append(")");
            // All rows run in one transaction. A row whose execSQL throws is printed and skipped,
            // the transaction is still marked successful, and the remaining rows are committed.
            database.beginTransaction();
            for (i = 1; i < dataSet.size(); ++i) {
                ArrayList<String> paramList = new ArrayList<>();
                // Values are bound from index 1 so they line up with the header columns that start
                // at index 1.
                for (int j = 1; j < dataSet.get(i).length; ++j) {
                    paramList.add(dataSet.get(i)[j]);
                }
                try {
                    database.execSQL(sqlBuffer.toString(), paramList.toArray());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            database.setTransactionSuccessful();
            database.endTransaction();
            if (ExamConfig.logEnabled) {
                Log.i("QuestionCoreData", "=====初始化。批量插入数据");
            }
            return true;
        }
    }

    /**
     * Only acts on an instance built with a Context whose database is still open, and nulls the
     * database so a second call returns early. After close, the other methods hit a null database;
     * their catch blocks then yield 0 or an empty list.
     */
    public void close() {
        if (this.helper == null) {
            return;
        }
        if (this.database == null) {
            return;
        }
        this.database.close();
        this.database = null;
    }

    /**
     * Runs the full query and counts the returned rows instead of using COUNT(*). Any error
     * returns 0, so 0 can also mean the query failed.
     */
    public int countRows(String sql) {
        int count = 0;
        try {
            Cursor cursor = this.database.rawQuery(sql, null);
            count = cursor.getCount();
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    /**
     * where is appended raw after "where ", so the caller must pass a complete SQL condition such
     * as "s6_SectionNum=3".
     */
    public int countQuestions(String where) {
        return countRows("select s1_Id from Question where " + where);
    }

    /**
     * Runs one statement with no bind arguments. A failure is printed and swallowed, and the
     * statement is still logged when logging is on.
     */
    public void execSql(String sql) {
        try {
            this.database.execSQL(sql);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(ExamConfig.logEnabled) {
            LogHelper.log("=====删除数据", sql, "QuestionCoreData");
        }
    }

    /**
     * The query must select every column read below. getColumnIndex returns -1 for an absent
     * column, and the getter then throws, which ends the loop and returns the questions built so
     * far.
     */
    public List<QuestionModel> queryQuestions(String sql) {
        List<QuestionModel> questions= new ArrayList<>();
        try {
            Cursor cursor = this.database.rawQuery(sql, null);
            while (cursor.moveToNext()) {
                QuestionModel question = new QuestionModel();
                question.setS1_Id(cursor.getInt(cursor.getColumnIndex("s1_Id")));
                question.setDataFlag(cursor.getString(cursor.getColumnIndex("dataFlag")));
                question.setS2_ExamCode(cursor.getString(cursor.getColumnIndex("s2_ExamCode")));
                question.setS3_SubExamCode(cursor.getString(cursor.getColumnIndex("s3_SubExamCode")));
                question.setS4_ExamPeriod(cursor.getString(cursor.getColumnIndex("s4_ExamPeriod")));
                question.setS5_ExamPaperTypeCode(cursor.getString(cursor.getColumnIndex("s5_ExamPaperTypeCode")));
                question.setS6_SectionNum(cursor.getInt(cursor.getColumnIndex("s6_SectionNum")));
                question.setS7_QuestionNum(cursor.getInt(cursor.getColumnIndex("s7_QuestionNum")));
                question.setS8_QuestionTypeCode(cursor.getString(cursor.getColumnIndex("s8_QuestionTypeCode")));
                question.setS9_Question(cursor.getString(cursor.getColumnIndex("s9_Question")));
                question.setS10_OptionA(cursor.getString(cursor.getColumnIndex("s10_OptionA")));
                question.setS11_OptionA_Desc(cursor.getString(cursor.getColumnIndex("s11_OptionA_Desc")));
                question.setS12_OptionB(cursor.getString(cursor.getColumnIndex("s12_OptionB")));
                question.setS13_OptionB_Desc(cursor.getString(cursor.getColumnIndex("s13_OptionB_Desc")));
                question.setS14_OptionC(cursor.getString(cursor.getColumnIndex("s14_OptionC")));
                question.setS15_OptionC_Desc(cursor.getString(cursor.getColumnIndex("s15_OptionC_Desc")));
                question.setS16_OptionD(cursor.getString(cursor.getColumnIndex("s16_OptionD")));
                question.setS17_OptionD_Desc(cursor.getString(cursor.getColumnIndex("s17_OptionD_Desc")));
                question.setS18_CorrectOption(cursor.getString(cursor.getColumnIndex("s18_CorrectOption")));
                question.setS19_Analysis(cursor.getString(cursor.getColumnIndex("s19_Analysis")));
                question.setS20_OptionE(cursor.getString(cursor.getColumnIndex("s20_OptionE")));
                question.setS21_OptionE_Desc(cursor.getString(cursor.getColumnIndex("s21_OptionE_Desc")));
                question.setS22_Note(cursor.getString(cursor.getColumnIndex("s22_Note")));
                question.setS23_OptionX(cursor.getString(cursor.getColumnIndex("s23_OptionX")));
                question.setS24_OptionX_Desc(cursor.getString(cursor.getColumnIndex("s24_OptionX_Desc")));
                questions.add(question);
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return questions;
    }


    
    /**
     * Keeps the helper as well as the readable database, which is what lets close() act on this
     * instance.
     */
    public QuestionStore(Context context) {
        this.context = context;
        DatabaseHelper databaseHelper = new DatabaseHelper(context);
        this.helper = databaseHelper;
        this.database = databaseHelper.getReadableDatabase();
    }
}
