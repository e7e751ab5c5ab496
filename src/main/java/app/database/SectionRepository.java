/*
 * Builds a two-level section list for the current exam from the Catalog table and counts each
 * subsection's questions in the Question table. loadSections drives the flow. It opens a
 * QuestionStore and reads the top-level catalog entries with parent 0. For each entry it loads the
 * children and counts their matching Question rows, giving one SectionGroup per top entry with one
 * SectionItem per child. The three Object fields change type with construction and calls, and the
 * load methods cast context to Context, so they need an instance built with the Context
 * constructor.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import com.selsavik.cna.models.tbmodel.CatalogModel;

import app.exam.ExamConfig;
import section.SectionGroup;
import section.SectionItem;
import app.sqlite.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

public class SectionRepository {

    /**
     * Typed as Object because each field holds different types over time; every cast below assumes
     * the type stored there last.
     */
    public Object context;
    public Object store;
    public Object db;

    // Without a context the fields only hold fixed sample figures.
    public SectionRepository() {
        double[] numArray = new double[12];
        numArray[0] = 0.91;
        numArray[1] = 0.99;
        numArray[2] = 0.93;
        numArray[3] = 0.98;
        numArray[4] = 0.94;
        numArray[5] = 0.96;
        numArray[6] = 0.9;
        numArray[7] = 0.91;
        numArray[8] = 0.95;
        numArray[9] = 0.92;
        numArray[10] = 0.98;
        numArray[11] = 0.96;
        // None of these arrays is a Context, so on this instance the casts in the load methods
        // throw ClassCastException.
        this.context = numArray;
        double[] correctRates = new double[31];
        correctRates[0] = 0.92;
        correctRates[1] = 0.84;
        correctRates[2] = 0.88;
        correctRates[3] = 0.89;
        correctRates[4] = 0.86;
        correctRates[5] = 0.89;
        correctRates[6] = 0.97;
        correctRates[7] = 0.82;
        correctRates[8] = 0.82;
        correctRates[9] = 0.94;
        correctRates[10] = 0.96;
        correctRates[11] = 0.87;
        correctRates[12] = 0.93;
        correctRates[13] = 0.89;
        correctRates[14] = 0.91;
        correctRates[15] = 0.88;
        correctRates[16] = 0.99;
        correctRates[17] = 0.83;
        correctRates[18] = 0.91;
        correctRates[19] = 0.81;
        correctRates[20] = 0.79;
        correctRates[21] = 0.82;
        correctRates[22] = 0.87;
        correctRates[23] = 0.94;
        correctRates[24] = 0.82;
        correctRates[25] = 0.86;
        correctRates[26] = 0.79;
        correctRates[27] = 0.93;
        correctRates[28] = 0.93;
        correctRates[29] = 0.86;
        correctRates[30] = 0.87;
        this.store = correctRates;
        int[] values = new int[31];
        values[0] = 323;
        values[1] = 200;
        values[2] = 325;
        values[3] = 260;
        values[4] = 293;
        values[5] = 350;
        values[6] = 423;
        values[7] = 428;
        values[8] = 473;
        values[9] = 600;
        values[10] = 323;
        values[11] = 534;
        values[12] = 342;
        values[13] = 456;
        values[14] = 264;
        values[15] = 567;
        values[16] = 623;
        values[17] = 323;
        values[18] = 541;
        values[19] = 498;
        values[20] = 456;
        values[21] = 300;
        values[22] = 430;
        values[23] = 323;
        values[24] = 389;
        values[25] = 349;
        values[26] = 423;
        values[27] = 367;
        values[28] = 429;
        values[29] = 507;
        values[30] = 323;
        this.db = values;
    }

    /**
     * Opens a fresh DatabaseAccessor in mode 0, stores it in db and closes it before returning.
     * Only entries with s5_ParentSectionNum=0 are returned, ordered by s1_Id.
     */
    public List<CatalogModel> loadCatalog() {
        DatabaseAccessor accessor = new DatabaseAccessor((Context) this.context, 0);
        db = accessor;
        String sql = "select s1_Id,s2_ExamCode,s3_SubExamCode,s4_SectionNum,s5_ParentSectionNum,s6_SectionName,s7_Lock from Catalog " +
            " where " + ExamConfig.examFilter +
            " AND s5_ParentSectionNum=0 Order by s1_Id asc ";

        List<CatalogModel> catalogs = accessor.queryCatalogs(sql);
        accessor.close();
        return catalogs;
    }


    /**
     * Selects the entries whose parent number equals the given entry's s4_SectionNum. Example: a
     * top entry with s4_SectionNum 3 adds " AND s5_ParentSectionNum=3 Order by s4_SectionNum asc".
     */
    public List<CatalogModel> loadSubSections(CatalogModel catalogModel) {
        DatabaseAccessor accessor = new DatabaseAccessor((Context) this.context, 0);
        db = accessor;
        StringBuilder sql = new StringBuilder();
        sql.append("select s1_Id,s2_ExamCode,s3_SubExamCode,s4_SectionNum,s5_ParentSectionNum,s6_SectionName,s7_Lock from Catalog ");
        sql.append(" where ");
        sql.append(ExamConfig.examFilter);
        sql.append(" AND s5_ParentSectionNum=");
        sql.append(catalogModel.s4_SectionNum);
        sql.append(" Order by s4_SectionNum asc");
        List<CatalogModel> catalogs = accessor.queryCatalogs(sql.toString());
        accessor.close();
        return catalogs;
    }

    /**
     * Issues one catalog query, then one child query per top entry and one count per child. For N
     * top entries with M children in total, that is 1+N+M queries.
     */
    public List<SectionGroup> loadSections() {
        this.store = new QuestionStore((Context) this.context);
        ArrayList<SectionGroup> groups = new ArrayList<>();
        List<CatalogModel> models = this.loadCatalog();
        for (int i = 0; i < models.size(); i++) {
            CatalogModel model = models.get(i);
            ArrayList<SectionItem> sectionItems = new ArrayList<>();
            List<CatalogModel> subs = this.loadSubSections(model);
            for (int i1 = 0; i1 < subs.size(); i1++) {
                StringBuilder stringBuilder = new StringBuilder();
                // Each subsection is counted by matching Question.s6_SectionNum against the
                // child's Catalog s4_SectionNum under the same exam filter.
                stringBuilder.append("select s2_ExamCode,s3_SubExamCode,s6_SectionNum from Question where");
                stringBuilder.append(ExamConfig.examFilter);
                stringBuilder.append(" AND s6_SectionNum=");
                stringBuilder.append(subs.get(i1).s4_SectionNum);
                String countSql = stringBuilder.toString();
                int rows = ((QuestionStore) this.store).countRows(countSql);
                // The count goes in as the item's last argument and an empty string fills the
                // third.
                sectionItems.add(new SectionItem(subs.get(i1).s4_SectionNum, subs.get(i1).s6_SectionName, "", rows));
            }
            groups.add(new SectionGroup(model.s4_SectionNum, model.s6_SectionName, sectionItems, false));
        }
        ((QuestionStore) this.store).close();
        return groups;
        }


    
    // Mode 1 also opens the database; every other mode keeps only the context.
    public SectionRepository(Context context, int mode) {
        // Mode 3 and the default branch do the same thing. In mode 1, store holds the
        // SQLiteOpenHelper and db holds the readable database until a load method replaces both.
        switch (mode) {
            case 3:
                this.context = context;
                break;
            case 1:
                this.context = context;
                SQLiteOpenHelper helper = new DatabaseHelper(context);
                store = helper;
                db = helper.getReadableDatabase();
                break;
            default:
                this.context = context;
                break;
        }
    }
}
