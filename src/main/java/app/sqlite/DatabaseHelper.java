/*
 * Defines the on-device SQLite schema and creates it through SQLiteOpenHelper. Each TABLES entry
 * is a table name followed by its column list, so one array serves both for creating tables and,
 * on a version change, for dropping them by the text before the first space. An upgrade discards
 * every table with its rows and recreates them empty.
 */
package app.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "cna.db";
    public static final int DATABASE_VERSION = 1;

    /**
     * Shared by every table except DataVersion, which has no s1_Id and so is addressed by rowid or
     * dataFile; AUTOINCREMENT stops SQLite from reusing ids of deleted rows.
     */
    private static final String ID = "s1_Id INTEGER PRIMARY KEY AUTOINCREMENT, ";
    /**
     * Exam columns shared by most tables; ExamPaperType and Info declare theirs inline, and Info
     * puts them after its own columns.
     */
    private static final String EXAM = "s2_ExamCode TEXT, s3_SubExamCode TEXT, ";

    // every table with its columns, named as the fields of models.tbmodel
    private static final String[] TABLES = {
            "Catalog (" + ID + EXAM + "s4_SectionNum INTEGER, s5_ParentSectionNum INTEGER, s6_SectionName TEXT, s7_Lock INTEGER)",
            "DataVersion (DataFlag TEXT, dataFile TEXT, DataSequence INTEGER, " + EXAM
                    + "s4_ExamPeriod TEXT, s5_ExamPaperTypeCode TEXT)",
            "Exam (" + ID + EXAM + "s4_ExamName TEXT, s5_SubExamName TEXT)",
            "ExamPaperType (" + ID + "s2_ExamCode TEXT, s4_typeCode TEXT, s5_typeName TEXT)",
            "Info (" + ID + "s2_CellType TEXT, s3_Func TEXT, s4_Title TEXT, s5_Detail TEXT, s6_Content TEXT, s7_Url TEXT, "
                    + "s8_Image1 TEXT, s9_Image2 TEXT, s10_Image3 TEXT, s11_Date TEXT, s12_Visit INTEGER, "
                    + "s2_ExamCode TEXT, s3_SubExamCode TEXT)",
            "Question (" + ID + "dataFlag TEXT, " + EXAM + "s4_ExamPeriod TEXT, s5_ExamPaperTypeCode TEXT, s6_SectionNum INTEGER, "
                    + "s7_QuestionNum INTEGER, s8_QuestionTypeCode TEXT, s9_Question TEXT, s10_OptionA TEXT, s11_OptionA_Desc TEXT, "
                    + "s12_OptionB TEXT, s13_OptionB_Desc TEXT, s14_OptionC TEXT, s15_OptionC_Desc TEXT, s16_OptionD TEXT, "
                    + "s17_OptionD_Desc TEXT, s18_CorrectOption TEXT, s19_Analysis TEXT, s20_OptionE TEXT, s21_OptionE_Desc TEXT, "
                    + "s22_Note TEXT, s23_OptionX TEXT, s24_OptionX_Desc TEXT)",
            "UserInfo (" + ID + "s2_UserCode TEXT, s3_Phone TEXT, s4_UserName TEXT, s5_Password TEXT, s6_Email TEXT, "
                    + "s7_RegisterDate TEXT, s8_LoginDate TEXT)",
            "LogTopic (" + ID + EXAM + "s4_TopicCode TEXT, s5_CreateDate TEXT)",
            "LogQuestion (" + ID + EXAM + "s4_TopicCode TEXT, s5_QuestionId INTEGER, s6_MyOption TEXT, s7_TopicRecordId INTEGER, "
                    + "s8_SectionNum INTEGER, s9_PaperSN INTEGER, s10_DoQuestMode TEXT, s11_CreateDate TEXT, s12_EndTime TEXT, "
                    + "s13_CorrectOption TEXT, s14_NumOfTotalQuests INTEGER, s15_TotalQuests INTEGER, s16_ExamPeriod TEXT, "
                    + "s17_ExamPaperTypeCode TEXT)",
            "Collect (" + ID + EXAM + "s4_QuestionId INTEGER, s5_CreateDate TEXT, s6_HasPracticed INTEGER)",
            "WrongQuestion (" + ID + EXAM + "s4_QuestionId INTEGER, s5_OperateDate TEXT)",
            "Note (" + ID + EXAM + "s4_QuestionId INTEGER, s5_CreateDate TEXT, s6_HasPracticed INTEGER, s7_Content TEXT)",
            "Reply (" + ID + EXAM + "s4_QuestionId INTEGER, s5_CreateDate TEXT, s6_HasPracticed INTEGER, s7_Content TEXT)",
            "CombinedPaper (" + ID + EXAM + "s4_ExamPeriod TEXT, s5_ExamPaperTypeCode TEXT, s6_QuestionId INTEGER, "
                    + "s7_CreateDate TEXT, s8_HasPracticed INTEGER, s9_PaperSN INTEGER)"
    };

    public DatabaseHelper(Context context) {
        // A null cursor factory uses the default; onCreate runs when the database file is first
        // opened, and onUpgrade when its stored version is below DATABASE_VERSION.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String table : TABLES) {
            // Each entry starts with the table name, so this yields e.g. CREATE TABLE Exam (s1_Id
            // INTEGER PRIMARY KEY AUTOINCREMENT, ...).
            db.execSQL("CREATE TABLE " + table);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (String table : TABLES) {
            // For "LogTopic (s1_Id ..." the first space is at index 8, so the name taken is
            // LogTopic.
            db.execSQL("DROP TABLE IF EXISTS " + table.substring(0, table.indexOf(' ')));
        }
        // Tables come back empty, so records and the UserInfo row do not survive an upgrade.
        onCreate(db);
    }
}
