package sync;

import android.database.sqlite.SQLiteDatabase;

import com.selsavik.cna.models.tbmodel.DataVersionModel;

import app.database.DatabaseAccessor;
import app.database.QuestionStore;
import app.exam.ExamConfig;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class SyncStore {

    public SQLiteDatabase database;
    public DatabaseAccessor dataVersionDb;
    public DatabaseAccessor examDb;
    public AssetTableReader dataVersionReader = new AssetTableReader();

    public SyncStore(SQLiteDatabase database) {
        this.database = database;
        // dataVersionDb and examDb are built alike over the one shared database.
        this.dataVersionDb = new DatabaseAccessor(database, 2);
        this.examDb = new DatabaseAccessor(database, 2);
    }

    // imports the data file of a version whose DataSequence is above 0 into the table its DataFlag names
    public boolean insertDataVersion(DataVersionModel dv) {
        // Versions with DataSequence 0 or below are skipped and reported as false.
        if (dv.DataSequence <= 0) {
            return false;
        }
        // The file is read before the flag is checked, so an unknown flag still reads the whole
        // asset.
        List<String[]> rows = dataVersionReader.read(dv.dataFile);
        // A null DataFlag throws NullPointerException in a String switch.
        switch (dv.DataFlag) {
            case "Exam":
                return examDb.insertExams(rows);
            case "ExamPaperType":
                return examDb.insertExamPaperTypes(rows);
            case "Catalog":
                return examDb.insertCatalogs(rows);
            case "Info":
                return examDb.insertInfos(rows);
            case "Question":
                return new QuestionStore(database).insertBatch(rows);
            default:
                return false;
        }
    }

    // reads a tab-separated asset file: one String[] a line, header row first
    public static class AssetTableReader {

        public List<String[]> read(String assetPath) {
            List<String[]> rows = new ArrayList<>();
            // Assets come from ExamConfig.context, which must be set before any read.
            try (InputStream in = ExamConfig.context.getAssets().open(assetPath)) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
                String line;
                while ((line = reader.readLine()) != null) {
                    // Stripping \r accepts files with Windows line endings, and blank lines are
                    // skipped.
                    line = line.replace("\r", "");
                    if (!line.isEmpty()) {
                        // A limit of -1 keeps trailing empty fields, so "a\t\t" gives three fields
                        // rather than one.
                        rows.add(line.split("\t", -1));
                    }
                }
            } catch (IOException e) {
                // A read failure returns an empty list and drops any rows already read.
                return new ArrayList<>();
            }
            return rows;
        }
    }
}
