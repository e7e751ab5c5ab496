/*
 * Wraps one SQLite database so the app can bulk-load, query, count, change and delete rows in its
 * tables. The bulk loaders take a list of string arrays whose first array names the columns. Each
 * builds one parameterized INSERT from that header and runs every later array through it inside a
 * single transaction. The readers run SQL built by the caller and copy each cursor row, column by
 * column and by name, into a model object. Failures while running SQL are caught and printed
 * rather than thrown, so callers see empty lists, zero counts or empty strings instead of errors.
 * The stored mode changes behaviour only in close(); every other switch runs identical code in
 * each branch.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import app.exam.ExamConfig;
import app.sqlite.DatabaseHelper;

import com.selsavik.cna.models.tbmodel.CatalogModel;
import com.selsavik.cna.models.tbmodel.DataVersionModel;
import com.selsavik.cna.models.tbmodel.ExamModel;
import com.selsavik.cna.models.tbmodel.ExamPaperTypeModel;
import com.selsavik.cna.models.tbmodel.InfoModel;
import com.selsavik.cna.models.tbmodel.LogQuestionModel;
import com.selsavik.cna.models.tbmodel.NoteModel;
import com.selsavik.cna.models.tbmodel.ReplyModel;
import com.selsavik.cna.models.tbmodel.UserInfoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one open SQLiteDatabase and offers table-specific inserts, deletes, counts and queries
 * over it, plus generic execSql and update. Callers write the SQL for most methods. Only
 * getExamSubName and getExamPaperTypeName compose their own queries, and only getExamPaperTypeName
 * binds its value as a parameter.
 */
public class DatabaseAccessor {
    /**
     * Set only by the Context constructor. It stays null when the accessor wraps a caller's
     * SQLiteDatabase, and then close() skips closing in modes 0, 2, 3, 4 and 6.
     */
    public DatabaseHelper openHelper;
    /**
     * Shared by every method. Either constructor sets it and close() resets it to null. After
     * that, calls inside a try block print the error and return their default, while the bulk
     * inserts fail at beginTransaction.
     */
    public SQLiteDatabase database;
    /**
     * Fixed at construction. The constructors, execSql and update run the same code for every
     * value, so it only matters in close(), where it picks between the two null checks.
     */
    public final int mode;

    /**
     * Every case, including default, builds a new DatabaseHelper and calls getReadableDatabase on
     * it, so any mode value gives the same result here. The helper is kept so that close() can
     * test it.
     */
    public DatabaseAccessor(Context context,int mode) {
        this.mode=mode;
        switch (mode){
            case 0:
                this.openHelper = new DatabaseHelper(context);
                this.database = openHelper.getReadableDatabase();
                break;
            case 1:
                this.openHelper = new DatabaseHelper(context);
                this.database = openHelper.getReadableDatabase();
                break;
            case 2:
                this.openHelper = new DatabaseHelper(context);
                this.database = openHelper.getReadableDatabase();
                break;
            case 3:
                this.openHelper = new DatabaseHelper(context);
                this.database = openHelper.getReadableDatabase();
                break;
            case 4:
                this.openHelper = new DatabaseHelper(context);
                this.database = openHelper.getReadableDatabase();
                break;
            case 5:
                this.openHelper = new DatabaseHelper(context);
                this.database = openHelper.getReadableDatabase();
                break;
            case 6:
                this.openHelper = new DatabaseHelper(context);
                this.database = openHelper.getReadableDatabase();
                break;
            case 7:
                this.openHelper = new DatabaseHelper(context);
                this.database = openHelper.getReadableDatabase();
                break;
            case 8:
                this.openHelper = new DatabaseHelper(context);
                this.database = openHelper.getReadableDatabase();
                break;
            case 9:
                this.openHelper = new DatabaseHelper(context);
                this.database = openHelper.getReadableDatabase();
                break;
            case 10:
                this.openHelper = new DatabaseHelper(context);
                this.database = openHelper.getReadableDatabase();
                break;
            case 11:
                this.openHelper = new DatabaseHelper(context);
                this.database = openHelper.getReadableDatabase();
                break;
            case 12:
                this.openHelper = new DatabaseHelper(context);
                this.database = openHelper.getReadableDatabase();
                break;
            default:
                this.openHelper = new DatabaseHelper(context);
                this.database = openHelper.getReadableDatabase();
                break;
        }
    }
    /**
     * Wraps a database opened elsewhere. Every branch only stores db, so openHelper stays null. In
     * modes 1, 5, 7 to 12 and any unlisted value, close() closes this caller-supplied connection.
     * In modes 0, 2, 3, 4 and 6 it leaves the connection open, because that check also needs
     * openHelper.
     */
    public DatabaseAccessor(SQLiteDatabase db,int mode) {
        this.mode=mode;
        switch (mode){
            case 0:
                this.database = db;
                break;
            case 1:
                this.database = db;
                break;
            case 2:
                this.database = db;
                break;
            case 3:
                this.database = db;
                break;
            case 4:
                this.database = db;
                break;
            case 5:
                this.database = db;
                break;
            case 6:
                this.database = db;
                break;
            case 7:
                this.database = db;
                break;
            case 8:
                this.database = db;
                break;
            case 9:
                this.database = db;
                break;
            case 10:
                this.database = db;
                break;
            case 11:
                this.database = db;
                break;
            case 12:
                this.database = db;
                break;
            default:
                this.database = db;
                break;
        }
    }

    //插入目录表数据
    public boolean insertCatalogs(List<String[]>catalogs){
        // Row 0 is a header of column names and each later row holds values. Element 0 of the
        // header and of every row is skipped, so the first column is never inserted. Example:
        // header {"s1_Id","s2_ExamCode","s3_SubExamCode"} builds " INSERT INTO Catalog (
        // s2_ExamCode,s3_SubExamCode )  VALUES(?,?)", and row {"7","A","B"} binds "A" and "B".
        StringBuffer insertSql =new StringBuffer();
        StringBuffer commaSql =new StringBuffer();
        // Fewer than two rows means no data after the header, so it returns false before any
        // transaction starts; an empty or header-only list changes nothing.
        if(catalogs.size()<2){
            return false;
        }
        insertSql.append(" INSERT INTO Catalog ( ");
        // The comma is written before every name except the first one appended (index 1 here).
        // This keeps the column list and the "?" list the same length.
        for(int i = 1; i< catalogs.get(0).length; i++) {
            if(i!=1){
                insertSql.append(",");
                commaSql.append(",");
            }
            // Header names go into the SQL text exactly as given, while the row values below are
            // bound as parameters.
            insertSql.append(catalogs.get(0)[i]);
            commaSql.append("?");
        }
        insertSql.append(" ) " );
        insertSql.append(" VALUES(");
        insertSql.append(commaSql);
        insertSql.append(")");
        // All rows share one transaction, so the batch is committed once at the end instead of
        // once per statement.
        database.beginTransaction(); //手动设置开始事务
        //数据循环。批量插入数据
        for(int i=1;i<catalogs.size();i++){
            // Values bind by position, so element j of a row fills header column j; every row must
            // follow the header's column order.
            List<Object> bindArgs = new ArrayList<>();
            for(int j=1;j<catalogs.get(i).length;j++){
                bindArgs.add(catalogs.get(i)[j]);
            }
            // A row that throws is printed and skipped, and the loop continues with the next row.
            try {
                database.execSQL(insertSql.toString(), bindArgs.toArray());
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // The transaction is marked successful unconditionally, so every row that did insert is
        // committed even when others failed.
        database.setTransactionSuccessful();
        database.endTransaction();
        // Logs once per batch, and only when ExamConfig.logEnabled is set.
        if(ExamConfig.logEnabled)
            Log.i("CatalogCoreData", "=====初始化。批量插入数据");

        // True only means there was at least one data row; it does not say how many inserts
        // succeeded.
        return true;
    }
    //插入数据版本表数据
    public boolean insertDataVersions(List<String[]>datas){
        // Uses the same header-plus-rows layout as insertCatalogs, but nothing is skipped: column
        // 0 of the header and of each row is inserted too. Example: header {"DataFlag","dataFile"}
        // builds " INSERT INTO DataVersion ( DataFlag,dataFile )  VALUES(?,?)", and each later row
        // binds both of its values.
        StringBuffer insertSql =new StringBuffer();
        StringBuffer commaSql =new StringBuffer();
        if(datas.size()<2){
            return false;
        }
        insertSql.append(" INSERT INTO DataVersion ( ");
        // Because the loop starts at 0, the comma test here is i!=0, unlike the other inserts,
        // which start at 1.
        for(int i = 0; i< datas.get(0).length; i++) {
            if(i!=0){
                insertSql.append(",");
                commaSql.append(",");
            }
            insertSql.append(datas.get(0)[i]);
            commaSql.append("?");
        }
        insertSql.append(" ) " );
        insertSql.append(" VALUES(");
        insertSql.append(commaSql);
        insertSql.append(")");
        database.beginTransaction(); //手动设置开始事务
        //数据循环。批量插入数据
        for(int i=1;i<datas.size();i++){
            List<Object> bindArgs = new ArrayList<>();
            for(int j=0;j<datas.get(i).length;j++){
                bindArgs.add(datas.get(i)[j]);
            }
            try {
                database.execSQL(insertSql.toString(), bindArgs.toArray());
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // Same commit rule as insertCatalogs: the transaction is marked successful even when some
        // rows threw.
        database.setTransactionSuccessful();
        database.endTransaction();
        if(ExamConfig.logEnabled)
            Log.i("DataVersionCoreData", "=====初始化。批量插入数据");

        return true;
    }
    //插入题型表数据
    public boolean insertExamPaperTypes(List<String[]>datas){
        // Same as insertCatalogs, for ExamPaperType. The header comes first, index 0 of the header
        // and of each row is left out, and later rows are bound to "?" placeholders in one
        // transaction. Returns false for fewer than two rows.
        StringBuffer insertSql =new StringBuffer();
        StringBuffer commaSql =new StringBuffer();
        if(datas.size()<2){
            return false;
        }
        insertSql.append(" INSERT INTO ExamPaperType ( ");
        for(int i = 1; i< datas.get(0).length; i++) {
            if(i!=1){
                insertSql.append(",");
                commaSql.append(",");
            }
            insertSql.append(datas.get(0)[i]);
            commaSql.append("?");
        }
        insertSql.append(" ) " );
        insertSql.append(" VALUES(");
        insertSql.append(commaSql);
        insertSql.append(")");
        database.beginTransaction(); //手动设置开始事务
        //数据循环。批量插入数据
        for(int i=1;i<datas.size();i++){
            List<Object> bindArgs = new ArrayList<>();
            for(int j=1;j<datas.get(i).length;j++){
                bindArgs.add(datas.get(i)[j]);
            }
            try {
                database.execSQL(insertSql.toString(), bindArgs.toArray());
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        database.setTransactionSuccessful();
        database.endTransaction();
        if(ExamConfig.logEnabled)
            Log.i("ExamPaperTypeCoreData", "=====初始化。批量插入数据");

        return true;
    }
    //插入考试表数据
    public boolean insertExams(List<String[]>datas){
        // Same as insertCatalogs, for Exam: element 0 of each row is skipped, and whatever rows
        // succeed are committed together.
        StringBuffer insertSql =new StringBuffer();
        StringBuffer commaSql =new StringBuffer();
        if(datas.size()<2){
            return false;
        }
        insertSql.append(" INSERT INTO Exam ( ");
        for(int i = 1; i< datas.get(0).length; i++) {
            if(i!=1){
                insertSql.append(",");
                commaSql.append(",");
            }
            insertSql.append(datas.get(0)[i]);
            commaSql.append("?");
        }
        insertSql.append(" ) " );
        insertSql.append(" VALUES(");
        insertSql.append(commaSql);
        insertSql.append(")");
        database.beginTransaction(); //手动设置开始事务
        //数据循环。批量插入数据
        for(int i=1;i<datas.size();i++){
            List<Object> bindArgs = new ArrayList<>();
            for(int j=1;j<datas.get(i).length;j++){
                bindArgs.add(datas.get(i)[j]);
            }
            try {
                database.execSQL(insertSql.toString(), bindArgs.toArray());
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        database.setTransactionSuccessful();
        database.endTransaction();
        if(ExamConfig.logEnabled)
            Log.i("ExamCoreData", "=====初始化。批量插入数据");

        return true;
    }
    //插入素材表数据
    public boolean insertInfos(List<String[]>datas){
        // Same as insertCatalogs, for Info. A row that throws is printed and left out, while the
        // rest are committed.
        StringBuffer insertSql =new StringBuffer();
        StringBuffer commaSql =new StringBuffer();
        if(datas.size()<2){
            return false;
        }
        insertSql.append(" INSERT INTO Info ( ");
        for(int i = 1; i< datas.get(0).length; i++) {
            if(i!=1){
                insertSql.append(",");
                commaSql.append(",");
            }
            insertSql.append(datas.get(0)[i]);
            commaSql.append("?");
        }
        insertSql.append(" ) " );
        insertSql.append(" VALUES(");
        insertSql.append(commaSql);
        insertSql.append(")");
        database.beginTransaction(); //手动设置开始事务
        //数据循环。批量插入数据
        for(int i=1;i<datas.size();i++){
            List<Object> bindArgs = new ArrayList<>();
            for(int j=1;j<datas.get(i).length;j++){
                bindArgs.add(datas.get(i)[j]);
            }
            try {
                database.execSQL(insertSql.toString(), bindArgs.toArray());
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        database.setTransactionSuccessful();
        database.endTransaction();
        if(ExamConfig.logEnabled)
            Log.i("InfoCoreData", "=====初始化。批量插入数据");

        return true;
    }
    //关闭数据库连接
    public void close(){
        // Modes 0, 2, 3, 4 and 6 close only when openHelper is also set, so an accessor built from
        // a SQLiteDatabase in those modes keeps its connection open. All other modes close
        // whenever database is non-null. No branch closes openHelper itself.
        switch (mode){
            case 0:
                if(openHelper!=null&&database!=null){
                    database.close();
                    // Setting the field to null makes a repeated close() do nothing. It also makes
                    // later calls fail rather than reuse the closed connection.
                    database=null;
                }
                break;
            case 1:
                if(database!=null){
                    database.close();
                    database=null;
                }
                break;
            case 2:
                if(openHelper!=null&&database!=null){
                    database.close();
                    database=null;
                }
                break;
            case 3:
                if(openHelper!=null&&database!=null){
                    database.close();
                    database=null;
                }
                break;
            case 4:
                if(openHelper!=null&&database!=null){
                    database.close();
                    database=null;
                }
                break;
            case 5:
                if(database!=null){
                    database.close();
                    database=null;
                }
                break;
            case 6:
                if(openHelper!=null&&database!=null){
                    database.close();
                    database=null;
                }
                break;
            case 7:
                if(database!=null){
                    database.close();
                    database=null;
                }
                break;
            case 8:
                if(database!=null){
                    database.close();
                    database=null;
                }
                break;
            case 9:
                if(database!=null){
                    database.close();
                    database=null;
                }
                break;
            case 10:
                if(database!=null){
                    database.close();
                    database=null;
                }
                break;
            case 11:
                if(database!=null){
                    database.close();
                    database=null;
                }
                break;
            case 12:
                if(database!=null){
                    database.close();
                    database=null;
                }
                break;
            default:
                if(database!=null){
                    database.close();
                    database=null;
                }
                break;
        }
    }


    //统计查询结果的记录条数
    public int countRows(String queryString){
        // Counts the rows the query returns, not a stored number. For "select count(*) from Exam"
        // the result is 1, because that query yields a single row. Any failure, including
        // malformed SQL, gives 0.
        int recordCount=0;
        try{
            Cursor cursor = database.rawQuery(queryString,null);
            recordCount = cursor.getCount();
            cursor.close(); // 关闭查询结果集
        }catch (Exception e){
            e.printStackTrace();
        }
        return recordCount;
    }
    //统计表记录条数
    public int countRowsByQuery(String queryString){
        // Same code as countRows. The table size comes out only if the query returns the rows
        // themselves, such as "select s1_Id from Catalog".
        int recordCount=0;
        try{
            Cursor cursor = database.rawQuery(queryString,null);
            recordCount = cursor.getCount();
            cursor.close(); // 关闭查询结果集
        }catch (Exception e){
            e.printStackTrace();
        }
        return recordCount;
    }
    //统计符合查询条件的记录条数
    public int countMatchingRows(String queryString){
        // Same code as countRows. The condition must be in the query's own WHERE clause, because
        // the method adds none.
        int recordCount=0;
        try{
            Cursor cursor = database.rawQuery(queryString,null);
            recordCount = cursor.getCount();
            cursor.close(); // 关闭查询结果集
        }catch (Exception e){
            e.printStackTrace();
        }
        return recordCount;
    }


    //目录表数据删除
    public void deleteCatalogs(String sql){

        // Runs the given SQL as is, adding no table name or condition, so any statement runs here,
        // not only deletes on Catalog. Errors are printed and swallowed.
        try{
            database.execSQL(sql);
        }catch (Exception e){
            e.printStackTrace();
        }

        // The log line runs even when execSQL failed, so a logged statement does not prove that it
        // took effect.
        if(ExamConfig.logEnabled)
            LogHelper.log("=====删除数据",sql,"CatalogCoreData");

    }
    //题型表数据删除
    public void deleteExamPaperTypes(String sql){

        // Same as deleteCatalogs; only the log tag and its trailing colon differ.
        try{
            database.execSQL(sql);
        }catch (Exception e){
            e.printStackTrace();
        }

        if(ExamConfig.logEnabled)
            LogHelper.log("=====删除数据:",sql,"ExamPaperTypeCoreData");

    }
    //考试表数据删除
    public void deleteExams(String sql){

        // Same as deleteCatalogs, logging under the Exam tag; a failed statement is still logged.
        try{
            database.execSQL(sql);
        }catch (Exception e){
            e.printStackTrace();
        }

        if(ExamConfig.logEnabled)
            LogHelper.log("=====删除数据",sql,"ExamCoreData");

    }
    //素材表数据删除
    public void deleteInfos(String sql){

        // Same as deleteCatalogs, logging under the Info tag.
        try{
            database.execSQL(sql);
        }catch (Exception e){
            e.printStackTrace();
        }

        if(ExamConfig.logEnabled)
            LogHelper.log("=====删除数据",sql,"InfoCoreData");

    }

    //查询目录表数据
    public List<CatalogModel> queryCatalogs(String sql){
        // Each row is copied by column name, so the query must select s1_Id through s7_Lock under
        // exactly these names. An error while reading lands in the catch block, and the rows built
        // so far are returned. An empty result gives an empty list.
        List<CatalogModel> list=new ArrayList<>();
        try{
            Cursor cursor =database.rawQuery(sql,null);
            while(cursor.moveToNext()){
                CatalogModel model=new CatalogModel();
                model.setS1_Id(cursor.getInt(cursor.getColumnIndex("s1_Id")));
                model.setS2_ExamCode(cursor.getString(cursor.getColumnIndex("s2_ExamCode")));
                model.setS3_SubExamCode(cursor.getString(cursor.getColumnIndex("s3_SubExamCode")));
                model.setS4_SectionNum(cursor.getInt(cursor.getColumnIndex("s4_SectionNum")));
                model.setS5_ParentSectionNum(cursor.getInt(cursor.getColumnIndex("s5_ParentSectionNum")));
                model.setS6_SectionName(cursor.getString(cursor.getColumnIndex("s6_SectionName")));
                model.setS7_Lock(cursor.getInt(cursor.getColumnIndex("s7_Lock")));
                list.add(model);
            }
            cursor.close();
        }catch(Exception e){
            e.printStackTrace();
        }
        return list;
    }
    //查询数据版本表数据
    public List<DataVersionModel> queryDataVersions(String sql){
        // Reads columns by the names below, including "dataFile" as written, so the query must
        // return them all, directly or as aliases with these names.
        List<DataVersionModel> list=new ArrayList<>();
        try{
            Cursor cursor =database.rawQuery(sql,null);
            while(cursor.moveToNext()){
                DataVersionModel model=new DataVersionModel();
                model.setDataFlag(cursor.getString(cursor.getColumnIndex("DataFlag")));
                model.setDataFile(cursor.getString(cursor.getColumnIndex("dataFile")));
                model.setDataSequence(cursor.getInt(cursor.getColumnIndex("DataSequence")));
                model.setS2_ExamCode(cursor.getString(cursor.getColumnIndex("s2_ExamCode")));
                model.setS3_SubExamCode(cursor.getString(cursor.getColumnIndex("s3_SubExamCode")));
                model.setS4_ExamPeriod(cursor.getString(cursor.getColumnIndex("s4_ExamPeriod")));
                model.setS5_ExamPaperTypeCode(cursor.getString(cursor.getColumnIndex("s5_ExamPaperTypeCode")));
                list.add(model);
            }
            cursor.close();
        }catch(Exception e){
            e.printStackTrace();
        }
        return list;
    }
    //查询考试表数据
    public List<ExamModel> queryExams(String sql){
        // Reads five Exam columns by name. getExamSubName calls this method and takes
        // s5_SubExamName from the first model.
        List<ExamModel> list=new ArrayList<>();
        try{
            Cursor cursor =database.rawQuery(sql,null);
            while(cursor.moveToNext()){
                ExamModel model=new ExamModel();
                model.setS1_Id(cursor.getInt(cursor.getColumnIndex("s1_Id")));
                model.setS2_ExamCode(cursor.getString(cursor.getColumnIndex("s2_ExamCode")));
                model.setS3_SubExamCode(cursor.getString(cursor.getColumnIndex("s3_SubExamCode")));
                model.setS4_ExamName(cursor.getString(cursor.getColumnIndex("s4_ExamName")));
                model.setS5_SubExamName(cursor.getString(cursor.getColumnIndex("s5_SubExamName")));
                list.add(model);
            }
            cursor.close();
        }catch(Exception e){
            e.printStackTrace();
        }
        return list;
    }
    //查询素材表数据
    public List<InfoModel> queryInfos(String sql){
        // Besides the s1 to s12 columns, the query must also return s2_ExamCode and
        // s3_SubExamCode. These fill setters separate from those for s2_CellType and s3_Func.
        List<InfoModel> list=new ArrayList<>();
        try{
            Cursor cursor =database.rawQuery(sql,null);
            while(cursor.moveToNext()){
                InfoModel model=new InfoModel();
                model.setS1_Id(cursor.getInt(cursor.getColumnIndex("s1_Id")));
                model.setS2_CellType(cursor.getString(cursor.getColumnIndex("s2_CellType")));
                model.setS3_Func(cursor.getString(cursor.getColumnIndex("s3_Func")));
                model.setS4_Title(cursor.getString(cursor.getColumnIndex("s4_Title")));
                model.setS5_Detail(cursor.getString(cursor.getColumnIndex("s5_Detail")));
                model.setS6_Content(cursor.getString(cursor.getColumnIndex("s6_Content")));
                model.setS7_Url(cursor.getString(cursor.getColumnIndex("s7_Url")));
                model.setS8_Image1(cursor.getString(cursor.getColumnIndex("s8_Image1")));
                model.setS9_Image2(cursor.getString(cursor.getColumnIndex("s9_Image2")));
                model.setS10_Image3(cursor.getString(cursor.getColumnIndex("s10_Image3")));
                model.setS11_Date(cursor.getString(cursor.getColumnIndex("s11_Date")));
                model.setS12_Visit(cursor.getInt(cursor.getColumnIndex("s12_Visit")));
                model.setS2_ExamCode(cursor.getString(cursor.getColumnIndex("s2_ExamCode")));
                model.setS3_SubExamCode(cursor.getString(cursor.getColumnIndex("s3_SubExamCode")));
                list.add(model);
            }
            cursor.close();
        }catch(Exception e){
            e.printStackTrace();
        }
        return list;
    }
    //查询记录做题日志表数据
    public List<LogQuestionModel> queryLogQuestions(String sql){
        // Copies seventeen named columns per row, so the query must select each of them. The list
        // follows cursor order and is empty when nothing matches.
        List<LogQuestionModel> list=new ArrayList<>();
        try{
            Cursor cursor =database.rawQuery(sql,null);
            while(cursor.moveToNext()){
                LogQuestionModel model=new LogQuestionModel();
                model.setS1_Id(cursor.getInt(cursor.getColumnIndex("s1_Id")));
                model.setS2_ExamCode(cursor.getString(cursor.getColumnIndex("s2_ExamCode")));
                model.setS3_SubExamCode(cursor.getString(cursor.getColumnIndex("s3_SubExamCode")));
                model.setS4_TopicCode(cursor.getString(cursor.getColumnIndex("s4_TopicCode")));
                model.setS5_QuestionId(cursor.getInt(cursor.getColumnIndex("s5_QuestionId")));
                model.setS6_MyOption(cursor.getString(cursor.getColumnIndex("s6_MyOption")));
                model.setS7_TopicRecordId(cursor.getInt(cursor.getColumnIndex("s7_TopicRecordId")));
                model.setS8_SectionNum(cursor.getInt(cursor.getColumnIndex("s8_SectionNum")));
                model.setS9_PaperSN(cursor.getInt(cursor.getColumnIndex("s9_PaperSN")));
                model.setS10_DoQuestMode(cursor.getString(cursor.getColumnIndex("s10_DoQuestMode")));
                model.setS11_CreateDate(cursor.getString(cursor.getColumnIndex("s11_CreateDate")));
                model.setS12_EndTime(cursor.getString(cursor.getColumnIndex("s12_EndTime")));
                model.setS13_CorrectOption(cursor.getString(cursor.getColumnIndex("s13_CorrectOption")));
                model.setS14_NumOfTotalQuests(cursor.getInt(cursor.getColumnIndex("s14_NumOfTotalQuests")));
                model.setS15_TotalQuests(cursor.getInt(cursor.getColumnIndex("s15_TotalQuests")));
                model.setS16_ExamPeriod(cursor.getString(cursor.getColumnIndex("s16_ExamPeriod")));
                model.setS17_ExamPaperTypeCode(cursor.getString(cursor.getColumnIndex("s17_ExamPaperTypeCode")));
                list.add(model);
            }
            cursor.close();
        }catch(Exception e){
            e.printStackTrace();
        }
        return list;
    }
    //查询最大ID
    public int queryMaxId(String sql){
        // Reads only the maxS1_Id column of the first row, so the query must alias its aggregate,
        // as in "select max(s1_Id) as maxS1_Id from Note". No rows, or any failure, leaves 0.
        int maxId=0;
        try{
            Cursor cursor =database.rawQuery(sql,null);
            while(cursor.moveToNext()){
                // The break stops after the first row, so a query returning several rows still
                // yields only the first value.
                maxId=cursor.getInt(cursor.getColumnIndex("maxS1_Id"));
                break;
            }
            cursor.close();
        }catch(Exception e){
            e.printStackTrace();
        }
        return maxId;
    }
    //查询笔记表数据
    public List<NoteModel> queryNotes(String sql){
        // Reads the same seven column names as queryReplies, so one query shape serves both; only
        // the model type differs.
        List<NoteModel> list=new ArrayList<>();
        try{
            Cursor cursor =database.rawQuery(sql,null);
            while(cursor.moveToNext()){
                NoteModel model=new NoteModel();
                model.setS1_Id(cursor.getInt(cursor.getColumnIndex("s1_Id")));
                model.setS2_ExamCode(cursor.getString(cursor.getColumnIndex("s2_ExamCode")));
                model.setS3_SubExamCode(cursor.getString(cursor.getColumnIndex("s3_SubExamCode")));
                model.setS4_QuestionId(cursor.getInt(cursor.getColumnIndex("s4_QuestionId")));
                model.setS5_CreateDate(cursor.getString(cursor.getColumnIndex("s5_CreateDate")));
                model.setS6_HasPracticed(cursor.getInt(cursor.getColumnIndex("s6_HasPracticed")));
                model.setS7_Content(cursor.getString(cursor.getColumnIndex("s7_Content")));
                list.add(model);
            }
            cursor.close();
        }catch(Exception e){
            e.printStackTrace();
        }
        return list;
    }
    //查询回复数据
    public List<ReplyModel> queryReplies(String sql){
        // Same mapping as queryNotes, column for column, into ReplyModel.
        List<ReplyModel> list=new ArrayList<>();
        try{
            Cursor cursor =database.rawQuery(sql,null);
            while(cursor.moveToNext()){
                ReplyModel model=new ReplyModel();
                model.setS1_Id(cursor.getInt(cursor.getColumnIndex("s1_Id")));
                model.setS2_ExamCode(cursor.getString(cursor.getColumnIndex("s2_ExamCode")));
                model.setS3_SubExamCode(cursor.getString(cursor.getColumnIndex("s3_SubExamCode")));
                model.setS4_QuestionId(cursor.getInt(cursor.getColumnIndex("s4_QuestionId")));
                model.setS5_CreateDate(cursor.getString(cursor.getColumnIndex("s5_CreateDate")));
                model.setS6_HasPracticed(cursor.getInt(cursor.getColumnIndex("s6_HasPracticed")));
                model.setS7_Content(cursor.getString(cursor.getColumnIndex("s7_Content")));
                list.add(model);
            }
            cursor.close();
        }catch(Exception e){
            e.printStackTrace();
        }
        return list;
    }
    //查询考试名称
    public String getExamSubName(String subExamCode){
        String result="";
        // An empty code returns "" without querying. A null code passes this test and becomes the
        // text "null" through String.valueOf, and that text is then searched for.
        if("".equals(subExamCode)){
            return result;
        }
        //语句执行，单引号转义
        String sql="select * from Exam where "+ ExamConfig.buildExamCodeClause()+" And s3_SubExamCode='"+String.valueOf(subExamCode).replace("'","''")+"'";
        // The code is inlined into the SQL with each single quote doubled, so A'B is sent as
        // 'A''B'. The clause from ExamConfig.buildExamCodeClause() is inserted as returned.
        List<ExamModel> list=queryExams(sql);
        if(list.size()>0){
            // Only the first matching row counts; with no match the result stays "".
            result=list.get(0).s5_SubExamName;
        }

        return result;
    }
    //查询题型名称
    public String getExamPaperTypeName(String typeCode){
        String result="";
        // typeCode must not be null, because equals is called on it. An empty code returns ""
        // without querying.
        if(typeCode.equals("")){
            return "";
        }
        //语句执行，题型代码作为绑定参数
        String sql="select s1_Id,s2_ExamCode,s4_typeCode,s5_typeName from ExamPaperType where "+
                ExamConfig.examCodeFilter+
                " AND s4_typeCode=? ";
        // typeCode is bound to the ? placeholder, so its quotes need no escaping.
        // ExamConfig.examCodeFilter, by contrast, is pasted into the WHERE text as it stands.
        List<ExamPaperTypeModel> list=new ArrayList<>();
        try{
            Cursor cursor =database.rawQuery(sql,new String[]{typeCode});
            while(cursor.moveToNext()){
                ExamPaperTypeModel model=new ExamPaperTypeModel();
                model.setS1_Id(cursor.getInt(cursor.getColumnIndex("s1_Id")));
                model.setS2_ExamCode(cursor.getString(cursor.getColumnIndex("s2_ExamCode")));
                model.setS4_typeCode(cursor.getString(cursor.getColumnIndex("s4_typeCode")));
                model.setS5_typeName(cursor.getString(cursor.getColumnIndex("s5_typeName")));
                list.add(model);
            }
            cursor.close();
        }catch(Exception e){
            e.printStackTrace();
        }

        // The first match wins; no match or a failed query leaves the empty string.
        if(list.size()>0){
            result=list.get(0).s5_typeName;
        }

        return result;
    }
    //查询用户数据
    public List<UserInfoModel> queryUserInfos(String sql){
        // Reads eight user columns by name, s1_Id through s8_LoginDate, into UserInfoModel; the
        // caller supplies the whole SELECT.
        List<UserInfoModel> list=new ArrayList<>();
        try{
            Cursor cursor =database.rawQuery(sql,null);
            while(cursor.moveToNext()){
                UserInfoModel model=new UserInfoModel();
                model.setS1_Id(cursor.getInt(cursor.getColumnIndex("s1_Id")));
                model.setS2_UserCode(cursor.getString(cursor.getColumnIndex("s2_UserCode")));
                model.setS3_Phone(cursor.getString(cursor.getColumnIndex("s3_Phone")));
                model.setS4_UserName(cursor.getString(cursor.getColumnIndex("s4_UserName")));
                model.setS5_Password(cursor.getString(cursor.getColumnIndex("s5_Password")));
                model.setS6_Email(cursor.getString(cursor.getColumnIndex("s6_Email")));
                model.setS7_RegisterDate(cursor.getString(cursor.getColumnIndex("s7_RegisterDate")));
                model.setS8_LoginDate(cursor.getString(cursor.getColumnIndex("s8_LoginDate")));
                list.add(model);
            }
            cursor.close();
        }catch(Exception e){
            e.printStackTrace();
        }
        return list;
    }
    //执行sql
    public void execSql(String sql){
        // Every branch runs the same statement with the same error handling, so mode does not
        // change the outcome. Failures are printed, not thrown, and the caller is not told whether
        // the statement ran.
        switch (mode){
            case 0:
                try{
                    database.execSQL(sql);
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case 1:
                try{
                    database.execSQL(sql);
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case 2:
                try{
                    database.execSQL(sql);
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case 3:
                try{
                    database.execSQL(sql);
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case 4:
                try{
                    database.execSQL(sql);
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case 5:
                try{
                    database.execSQL(sql);
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case 6:
                try{
                    database.execSQL(sql);
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case 7:
                try{
                    database.execSQL(sql);
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case 8:
                try{
                    database.execSQL(sql);
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case 9:
                try{
                    database.execSQL(sql);
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case 10:
                try{
                    database.execSQL(sql);
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case 11:
                try{
                    database.execSQL(sql);
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case 12:
                try{
                    database.execSQL(sql);
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            default:
                try{
                    database.execSQL(sql);
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
        }

    }
    //更新数据
    public void update(String table, ContentValues values, String whereClause, String[] whereArgs){
        // As in execSql, each branch is identical. whereArgs fill the ? marks in whereClause in
        // order. The row count returned by SQLiteDatabase.update is dropped and exceptions are
        // printed, so the caller cannot tell how many rows changed.
        switch (mode){
            case 0:
                try{
                    database.update(table,values,whereClause,whereArgs);
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case 1:
                try{
                    database.update(table,values,whereClause,whereArgs);
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case 2:
                try{
                    database.update(table,values,whereClause,whereArgs);
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case 3:
                try{
                    database.update(table,values,whereClause,whereArgs);
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case 4:
                try{
                    database.update(table,values,whereClause,whereArgs);
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case 5:
                try{
                    database.update(table,values,whereClause,whereArgs);
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case 6:
                try{
                    database.update(table,values,whereClause,whereArgs);
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case 7:
                try{
                    database.update(table,values,whereClause,whereArgs);
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case 8:
                try{
                    database.update(table,values,whereClause,whereArgs);
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case 9:
                try{
                    database.update(table,values,whereClause,whereArgs);
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case 10:
                try{
                    database.update(table,values,whereClause,whereArgs);
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case 11:
                try{
                    database.update(table,values,whereClause,whereArgs);
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case 12:
                try{
                    database.update(table,values,whereClause,whereArgs);
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            default:
                try{
                    database.update(table,values,whereClause,whereArgs);
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
        }

    }
}
