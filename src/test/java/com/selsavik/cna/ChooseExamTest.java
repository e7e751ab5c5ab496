/*
 * Checks the flow for switching exams. For CNA, ChooseExamAct opens at once; for any other exam, a
 * background sync runs behind a progress dialog first. Choosing a sub-exam saves it and rebuilds
 * the SQL filters. Leaving through the back button restores the saved CNA exam.
 */
package com.selsavik.cna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.selsavik.cna.tab.home.chooseexam.ChooseAppModelAct;
import com.selsavik.cna.tab.home.chooseexam.ChooseExamAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import app.database.QuestionStore;
import app.exam.ExamConfig;

// Switching exam (ChooseAppModelAct, SyncRunnable, syncExamData) and sub-exam (ChooseExamAct), opened by intent.
@RunWith(RobolectricTestRunner.class)
public class ChooseExamTest {

    @Test
    public void cnaSubExamOpensHome() {
        ChooseAppModelAct models = Robolectric.buildActivity(ChooseAppModelAct.class).setup().get();
        tap(models.listView, position("CNA"));
        // For CNA no progress dialog is ever created, and ChooseExamAct starts at once.
        assertNull(models.progressDialog);
        Intent next = Shadows.shadowOf(models).getNextStartedActivity();
        assertEquals(ChooseExamAct.class.getName(), next.getComponent().getClassName());

        ChooseExamAct exams = Robolectric.buildActivity(ChooseExamAct.class, next).setup().get();
        // The list holds the CNA head row and one sub-exam row.
        assertEquals(2, exams.listView.getAdapter().getCount());
        assertEquals("CNA Nurse Aide", title(exams.listView, 1));
        tap(exams.listView, 1);
        assertEquals("C_N_A_SubAid", ExamConfig.loadSavedExam().s3_SubExamCode);
        // Both filters begin with a space because callers append them straight after "where".
        assertEquals(" s2_ExamCode='C_N_A' AND s3_SubExamCode='C_N_A_SubAid'", ExamConfig.examFilter);
        assertEquals(" s2_ExamCode='C_N_A'", ExamConfig.examCodeFilter);

        Intent home = Shadows.shadowOf(exams).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        assertEquals(View.VISIBLE, main.homeList.getVisibility());
        assertEquals(6, main.homeList.getAdapter().getCount());
    }

    @Test
    public void otherExamImportsNothingAndBackRestoresCna() throws Exception {
        int versions = rows("select * from DataVersion");
        ChooseAppModelAct models = Robolectric.buildActivity(ChooseAppModelAct.class).setup().get();
        tap(models.listView, position("EMT"));
        assertEquals("EMT", ExamConfig.examName);
        assertTrue(models.progressDialog.isShowing());

        Intent next = null;
        // The sync runs on another thread, so the test polls up to 100 × 50 ms (5 s) and idles the
        // main looper each time so the posted UI work can run.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            next = Shadows.shadowOf(models).getNextStartedActivity();
        }
        assertNotNull(next);
        assertFalse(models.progressDialog.isShowing());
        // The sync imported nothing: DataVersion keeps its row count, and no Exam rows exist for
        // E_M_T.
        assertEquals(versions, rows("select * from DataVersion"));
        assertEquals(0, rows("select * from Exam where s2_ExamCode='E_M_T'"));

        ChooseExamAct exams = Robolectric.buildActivity(ChooseExamAct.class, next).setup().get();
        assertEquals(1, exams.listView.getAdapter().getCount());
        assertEquals("EMT", title(exams.listView, 0));
        exams.findViewById(R.id.iv_navi_img).performClick();
        assertTrue(exams.isFinishing());

        models.findViewById(R.id.iv_navi_img).performClick();
        assertTrue(models.isFinishing());
        // The navigation back button restores the CNA name and its exam models.
        assertEquals("CNA", ExamConfig.examName);
        assertEquals(ExamConfig.cnaExams, ExamConfig.examModels);
    }

    // rules: a head row does nothing; the system back also restores the saved exam
    @Test
    public void headRowIgnoredAndBackRestoresSavedExam() {
        ChooseExamAct exams = Robolectric.buildActivity(ChooseExamAct.class).setup().get();
        ExamConfig.saveExam("C_N_A", "", "CNA", "");
        // Tapping head row 0 starts nothing and leaves the saved sub-exam empty.
        tap(exams.listView, 0);
        assertNull(Shadows.shadowOf(exams).getNextStartedActivity());
        assertEquals("", ExamConfig.loadSavedExam().s3_SubExamCode);

        ExamConfig.saveExam("C_N_A", "C_N_A_SubAid", "CNA", "CNA Nurse Aide");
        ChooseAppModelAct models = Robolectric.buildActivity(ChooseAppModelAct.class).setup().get();
        // applyExam switches the exam in memory without saving it, so the system back can restore
        // the saved CNA exam.
        ExamConfig.applyExam(ExamConfig.examList.get(position("NCLEX PN")));
        assertEquals("NCLEXPN", ExamConfig.examName);
        models.onBackPressed();
        assertTrue(models.isFinishing());
        assertEquals("CNA", ExamConfig.examName);
        assertEquals(ExamConfig.cnaExams, ExamConfig.examModels);
    }

    /**
     * Finds an exam by name and fails with that name when it is missing.
     */
    static int position(String examName) {
        for (int i = 0; i < ExamConfig.examList.size(); i++) {
            if (ExamConfig.examList.get(i).s4_ExamName.equals(examName)) {
                return i;
            }
        }
        throw new AssertionError(examName);
    }

    static void tap(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /**
     * Builds a new row view for the position and reads its title text.
     */
    static String title(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.text_v_title)).getText().toString();
    }

    /**
     * Opens a store on ExamConfig.context for each call and closes it after counting.
     */
    static int rows(String sql) {
        QuestionStore store = new QuestionStore(ExamConfig.context);
        int n = store.countRows(sql);
        store.close();
        return n;
    }
}
