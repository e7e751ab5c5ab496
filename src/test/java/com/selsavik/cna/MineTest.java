/*
 * Drives the Mine tab of MainActivity under Robolectric and checks the effects on the screen, on
 * the static TopicConfig.userInfo, and on the SQLite tables read back through DatabaseHelper and
 * DatabaseAccessor. Each test starts from openMine and then acts through small helpers: tap clicks
 * a view and returns the AlertDialog it must show, press clicks one of that dialog's buttons, and
 * ints and users read rows back. Every click is followed by idling the main looper, so posted
 * dialog and fragment work has run before the next assertion. review follows the intents from a
 * Mine entry through the mode choice to the question screen and returns the question ids shown
 * there.
 */
package com.selsavik.cna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.database.DatabaseAccessor;
import app.exam.ExamConfig;
import app.exam.TopicConfig;
import app.iap.MineFragment;
import app.iap.ResetTask;
import app.sqlite.DatabaseHelper;
import app.util.AppUtils;

import com.selsavik.cna.models.tbmodel.QuestionModel;
import com.selsavik.cna.models.tbmodel.UserInfoModel;
import com.selsavik.cna.tab.home.ChooseDoQuestModeAct;
import com.selsavik.cna.tab.home.DoQuestAct;

// The Mine tab: rename, reset, review of collected / wrong / noted questions, store page.
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    /**
     * Builds MainActivity through create, start and resume, switches to the Mine tab, and idles
     * the main looper so the tab change has taken effect before the fragment is looked up.
     */
    static MainActivity openMine() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mineTab.performClick();
        ShadowLooper.idleMainLooper();
        return main;
    }

    /**
     * Looks up the fragment hosted in the fl_mine container; the cast fails if a fragment of
     * another type is there.
     */
    static MineFragment mine(MainActivity main) {
        return (MineFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_mine);
    }

    /**
     * Clicks the view, runs pending main-looper work, and then requires the latest dialog to be a
     * showing AlertDialog. A click that opens nothing, or opens another kind of dialog, fails the
     * test here.
     */
    static AlertDialog tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AlertDialog && dialog.isShowing());
        return (AlertDialog) dialog;
    }

    /**
     * which is a DialogInterface button constant such as BUTTON_POSITIVE. Idling afterwards lets
     * the button's handler and the dismiss run before the caller checks results.
     */
    static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Returns column 0 of every row as an int, in query order. With no rows the list is empty, but
     * a count(*) query always yields exactly one row, so callers read get(0).
     */
    static List<Integer> ints(SQLiteDatabase db, String sql) {
        List<Integer> values = new ArrayList<>();
        Cursor cursor = db.rawQuery(sql, null);
        while (cursor.moveToNext()) {
            values.add(cursor.getInt(0));
        }
        cursor.close();
        return values;
    }

    /**
     * Reads every UserInfo row and closes the accessor before returning; the tests only look at
     * the first row.
     */
    static List<UserInfoModel> users(MainActivity act) {
        DatabaseAccessor da = new DatabaseAccessor(act, 11);
        List<UserInfoModel> users = da.queryUserInfos("select * from UserInfo");
        da.close();
        return users;
    }

    @Test
    public void renameUser() {
        MainActivity main = openMine();
        MineFragment mine = mine(main);
        assertEquals("CNA Learner", mine.userNameView.getText().toString());
        assertEquals("1.0", mine.versionView.getText().toString());

        // Each of these three views opens the same rename dialog, prefilled with the current name.
        // The first two dialogs are cancelled; the one opened by userFuncButton is left showing
        // for the edit below.
        for (View view : new View[]{mine.userIconView, mine.updateUserNameLayout, mine.userFuncButton}) {
            AlertDialog dialog = tap(view);
            assertEquals("CNA Learner", ((EditText) dialog.findViewById(R.id.edit_text_entry)).getText().toString());
            if (view != mine.userFuncButton) {
                press(dialog, DialogInterface.BUTTON_NEGATIVE);
            }
        }
        // The latest dialog is the one still open from userFuncButton.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_text_entry)).setText("Maria");
        press(dialog, DialogInterface.BUTTON_POSITIVE);

        // Saving must reach all three places the name lives: the header text, the in-memory
        // TopicConfig.userInfo and the first UserInfo row.
        assertEquals("Maria", mine.userNameView.getText().toString());
        assertEquals("Maria", TopicConfig.userInfo.s4_UserName);
        assertEquals("Maria", users(main).get(0).s4_UserName);
    }

    @Test
    public void resetData() throws Exception {
        MainActivity main = openMine();
        MineFragment mine = mine(main);
        SQLiteDatabase db = new DatabaseHelper(main).getWritableDatabase();
        // These writes go straight to the database, so the in-memory user keeps its old name.
        // After the reset, both the table and TopicConfig.userInfo must hold the first-run name
        // again.
        db.execSQL("insert into Collect (s2_ExamCode, s3_SubExamCode, s4_QuestionId) values ('C_N_A', 'C_N_A_SubAid', 1)");
        db.execSQL("update UserInfo set s4_UserName = 'Maria'");

        // Cancelling creates no progress dialog and leaves the Collect row in place.
        press(tap(mine.func1Button), DialogInterface.BUTTON_NEGATIVE);
        assertNull(mine.resetProgressDialog);
        assertEquals(1, ints(db, "select count(*) from Collect").get(0).intValue());

        press(tap(mine.func1Button), DialogInterface.BUTTON_POSITIVE);
        // Confirming stores a new progress dialog in resetProgressDialog, and that dialog must be
        // the one now showing.
        assertEquals(mine.resetProgressDialog, ShadowDialog.getLatestDialog());
        // Polls every 20 ms for up to 10 seconds, idling the main looper each time so work posted
        // back to it can dismiss the dialog. If time runs out, the assertFalse below fails.
        long end = System.currentTimeMillis() + 10000;
        while (mine.resetProgressDialog.isShowing() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertFalse(mine.resetProgressDialog.isShowing());
        assertEquals(0, ints(db, "select count(*) from Collect").get(0).intValue());
        db.close();
        assertEquals("CNA Learner", users(main).get(0).s4_UserName);
        assertEquals("CNA Learner", TopicConfig.userInfo.s4_UserName);
    }

    // every table but the bundled data holds the user's records: reset leaves none of them, of any exam,
    // keeps the bundled data and puts back exactly one first-run UserInfo row
    @Test
    public void resetKeepsNothingOfTheRecords() {
        MainActivity main = openMine();
        MineFragment mine = mine(main);
        // Tables listed here hold the bundled data; every other table found in sqlite_master
        // counts as user records.
        List<String> bundled = Arrays.asList("Catalog", "DataVersion", "Exam", "ExamPaperType", "Info", "Question");
        SQLiteDatabase db = new DatabaseHelper(main).getWritableDatabase();
        List<String> records = new ArrayList<>();
        // SQLite's own android_metadata and sqlite_sequence tables are excluded, so only the app's
        // tables are sorted into bundled and records.
        Cursor tables = db.rawQuery("select name from sqlite_master where type='table'"
                + " and name not in ('android_metadata', 'sqlite_sequence')", null);
        while (tables.moveToNext()) {
            if (!bundled.contains(tables.getString(0))) {
                records.add(tables.getString(0));
            }
        }
        tables.close();
        // Row counts of the bundled tables before the reset, compared table by table after it.
        List<Integer> bundledCounts = new ArrayList<>();
        for (String table : bundled) {
            bundledCounts.add(ints(db, "select count(*) from " + table).get(0));
        }
        // Inserts two rows per record table, one for each exam code, so a reset limited to the
        // current exam would leave the other row behind. UserInfo gets the code as a user name;
        // the other tables get it in s2_ExamCode.
        for (String table : records) {
            for (String exam : new String[]{"C_N_A", "NCLEX_RN"}) {
                ContentValues row = new ContentValues();
                row.put(table.equals("UserInfo") ? "s4_UserName" : "s2_ExamCode", exam);
                db.insert(table, null, row);
            }
        }
        db.close();

        // ResetTask runs directly on the test thread, with a new progress dialog placed where the
        // positive button would have stored one.
        mine.resetProgressDialog = new ProgressDialog(main);
        new ResetTask(mine).run();

        db = new DatabaseHelper(main).getReadableDatabase();
        for (String table : records) {
            // The table name is the assertion message. UserInfo must hold exactly the one
            // first-run row, and every other record table must hold none.
            assertEquals(table, table.equals("UserInfo") ? 1 : 0, ints(db, "select count(*) from " + table).get(0).intValue());
        }
        for (int i = 0; i < bundled.size(); i++) {
            assertEquals(bundled.get(i), bundledCounts.get(i), ints(db, "select count(*) from " + bundled.get(i)).get(0));
        }
        db.close();
        UserInfoModel user = users(main).get(0);
        assertEquals("CNA Learner", user.s4_UserName);
        // The recreated row carries today's login date, and its id matches the in-memory user, so
        // memory and table agree on the single user.
        assertEquals(0, AppUtils.daysBetween(AppUtils.getCurrentDateTime(), user.s8_LoginDate));
        assertEquals(user.s1_Id, TopicConfig.userInfo.s1_Id);
    }

    // Mine -> entry -> mode choice -> DoQuestAct; returns the ids of the questions shown
    static List<Integer> review(MainActivity main, View entry, String topicCode, boolean quiz) {
        entry.performClick();
        // getNextStartedActivity removes the intent it returns, so the later call on choice sees
        // only what the mode screen started.
        Intent modeIntent = Shadows.shadowOf(main).getNextStartedActivity();
        ChooseDoQuestModeAct choice = Robolectric.buildActivity(ChooseDoQuestModeAct.class, modeIntent).setup().get();
        // The mode screen must show the label that TopicConfig.topicCodes maps this topic code to.
        assertEquals(TopicConfig.topicCodes.get(topicCode),
                ((TextView) choice.findViewById(R.id.text_v_type_value)).getText().toString());
        (quiz ? choice.quizText : choice.practiceText).performClick();
        DoQuestAct quest = Robolectric.buildActivity(DoQuestAct.class, Shadows.shadowOf(choice).getNextStartedActivity()).setup().get();
        List<Integer> shown = new ArrayList<>();
        for (QuestionModel question : quest.questions) {
            shown.add(question.s1_Id);
        }
        // Both the question count passed in the inquire parameters and the pager's page count must
        // equal the number of questions loaded.
        assertEquals(shown.size(), quest.inquireParam.totalQuests);
        assertEquals(shown.size(), quest.viewPager.getAdapter().getCount());
        return shown;
    }

    @Test
    public void reviewCollectedQuestions() {
        MainActivity main = openMine();
        MineFragment mine = mine(main);
        // Before any rows exist in Collect, the review screen opens with no questions.
        assertEquals(new ArrayList<Integer>(), review(main, mine.collectView, "Collect", false));

        SQLiteDatabase db = new DatabaseHelper(main).getWritableDatabase();
        // Ids of the current exam's questions in ascending order; the loop below needs at least 15
        // of them.
        List<Integer> ids = ints(db, "select s1_Id from Question where" + ExamConfig.examFilter + " order by s1_Id");
        String[] tables = {"Collect", "WrongQuestion", "Note"};
        for (int t = 0; t < tables.length; t++) {
            // Rows go in out of order: Collect (t = 0) gets the ids at indexes 4, 0, 2;
            // WrongQuestion gets indexes 9, 5, 7; Note gets indexes 14, 10, 12.
            for (int k : new int[]{4, 0, 2}) {
                db.execSQL("insert into " + tables[t] + " (s2_ExamCode, s3_SubExamCode, s4_QuestionId) values ('C_N_A', 'C_N_A_SubAid', "
                        + ids.get(t * 5 + k) + ")");
            }
        }
        // This Collect row under the other exam code, for ids.get(1), must not appear among the
        // current exam's collected questions.
        db.execSQL("insert into Collect (s2_ExamCode, s3_SubExamCode, s4_QuestionId) values ('NCLEX_RN', 'NCLEX_RN_SubAid', " + ids.get(1) + ")");
        db.close();

        View[] entries = {mine.collectView, mine.wrongQuestionView, mine.noteView};
        for (int t = 0; t < tables.length; t++) {
            // Expected ids are ascending (indexes 0, 2, 4 for Collect), so the screen lists
            // questions in id order, not insertion order. The wrong-question list is opened in
            // quiz mode; the other two lists open in practice mode.
            List<Integer> expected = Arrays.asList(ids.get(t * 5), ids.get(t * 5 + 2), ids.get(t * 5 + 4));
            assertEquals(tables[t], expected, review(main, entries[t], tables[t], t == 1));
        }
    }

    @Test
    public void rateInStore() {
        MainActivity main = openMine();
        mine(main).storeReviewLayout.performClick();
        // Tapping the review row must start a view intent aimed at the store app's package,
        // carrying the details page for this app's package name.
        Intent intent = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("com.android.vending", intent.getPackage());
        assertEquals("https://play.google.com/store/apps/details?id=com.selsavik.cna", intent.getDataString());
    }
}
