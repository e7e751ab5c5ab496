/*
 * Covers the paper screens end to end: openPapers starts DirPaperAct for a topic, taps its only
 * sub-exam and builds the ChoosePaperAct it launches, and each test then taps rows in that
 * activity's list. A tap on a paper row leads to a ChooseDoQuestModeAct intent whose JSON extra
 * carries an InquireParamModel; modeChoice and modeChoiceParams pop and parse that intent.
 * Random-paper topics start with an empty list whose footer row generates a paper. Past papers may
 * be listed before their questions are stored and are imported on tap. countQuestions reads
 * question counts back from the store.
 */
package com.selsavik.cna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.selsavik.cna.models.PaperModel;
import com.selsavik.cna.models.parammodel.InquireParamModel;
import com.selsavik.cna.models.tbmodel.QuestionModel;
import com.selsavik.cna.tab.home.ChooseDoQuestModeAct;
import com.selsavik.cna.tab.home.papervc.ChoosePaperAct;
import com.selsavik.cna.tab.home.papervc.DirPaperAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.database.DatabaseAccessor;
import app.database.QuestionStore;
import app.exam.ExamConfig;
import app.util.AppUtils;

// Past papers (ZhenTi) and random papers (YaTi, SimulationTest): DirPaperAct -> ChoosePaperAct -> ChooseDoQuestModeAct.
@RunWith(RobolectricTestRunner.class)
public class PapersTest {

    /**
     * Where clause for the current exam's 2024 past paper, used to count its imported questions.
     */
    private static final String PAPER_2024 = ExamConfig.examFilter + " AND s4_ExamPeriod='2024' AND s5_ExamPaperTypeCode='ZhenTi'";

    // opens DirPaperAct for the topic, taps its first sub-exam and opens the ChoosePaperAct it starts
    private static ChoosePaperAct openPapers(String topicCode, String expectedDetail) {
        Intent intent = new Intent(ExamConfig.context, DirPaperAct.class).putExtra("topicCode", topicCode);
        DirPaperAct dir = Robolectric.buildActivity(DirPaperAct.class, intent).setup().get();
        ListView subExams = dir.findViewById(R.id.list_v_dir_paper);
        // Each topic here has exactly one sub-exam. Its detail line reads, for example, 2 sets for
        // ZhenTi and 0 sets for the random-paper topics.
        assertEquals(1, subExams.getAdapter().getCount());
        TextView detail = subExams.getAdapter().getView(0, null, subExams).findViewById(R.id.text_v_detail);
        assertEquals(expectedDetail, detail.getText().toString());
        // Item clicks pass a null view; the position alone selects the row. The started intent
        // must open ChoosePaperAct and pass the same topicCode on.
        subExams.performItemClick(null, 0, 0);
        Intent next = Shadows.shadowOf(dir).getNextStartedActivity();
        assertEquals(ChoosePaperAct.class.getName(), next.getComponent().getClassName());
        assertEquals(topicCode, next.getStringExtra("topicCode"));
        return Robolectric.buildActivity(ChoosePaperAct.class, next).setup().get();
    }

    private static ListView paperList(ChoosePaperAct act) {
        return act.findViewById(R.id.list_v_choose_paper);
    }

    /**
     * Pops the next started intent and requires it to target ChooseDoQuestModeAct; a null intent
     * means the tap opened nothing.
     */
    private static Intent modeChoice(Activity act) {
        Intent mode = Shadows.shadowOf(act).getNextStartedActivity();
        assertNotNull(mode);
        assertEquals(ChooseDoQuestModeAct.class.getName(), mode.getComponent().getClassName());
        return mode;
    }

    /**
     * The mode screen receives its query parameters as a Gson-encoded InquireParamModel in the
     * jsonInquireParamModel extra.
     */
    private static InquireParamModel modeChoiceParams(Activity act) {
        return new Gson().fromJson(modeChoice(act).getStringExtra("jsonInquireParamModel"), InquireParamModel.class);
    }

    /**
     * Opens, counts and closes a store on every call, so the count reflects whatever the
     * activities have written by then.
     */
    private static int countQuestions(String where) {
        QuestionStore store = new QuestionStore(ExamConfig.context);
        int n = store.countQuestions(where);
        store.close();
        return n;
    }

    @Test
    public void pastPaperOpensModeChoiceWithItsQuestions() {
        ChoosePaperAct papers = openPapers("ZhenTi", "2 sets");
        assertEquals(2, paperList(papers).getCount());
        // Papers are ordered with 2024 at index 0 and 2023 at index 1.
        assertEquals("2023", papers.papers.get(1).examPeriod);
        assertEquals(5, papers.papers.get(1).questionCount);

        paperList(papers).performItemClick(null, 1, 1);
        Intent modeIntent = modeChoice(papers);
        InquireParamModel params = new Gson().fromJson(modeIntent.getStringExtra("jsonInquireParamModel"), InquireParamModel.class);
        assertEquals("ZhenTi", params.topicCode);
        assertEquals(5, params.totalQuests);
        QuestionStore store = new QuestionStore(papers);
        // params.format is passed to queryQuestions as the query and must select exactly the five
        // 2023 past-paper questions.
        List<QuestionModel> questions = store.queryQuestions(params.format);
        store.close();
        assertEquals(5, questions.size());
        for (QuestionModel q : questions) {
            assertEquals("2023 ZhenTi", q.s4_ExamPeriod + " " + q.s5_ExamPaperTypeCode);
        }

        ChooseDoQuestModeAct mode = Robolectric.buildActivity(ChooseDoQuestModeAct.class, modeIntent).setup().get();
        mode.findViewById(R.id.text_v_practice).performClick();
        // Choosing practice passes PracticeMode on in the doQuestMode extra.
        assertEquals("PracticeMode", Shadows.shadowOf(mode).getNextStartedActivity().getStringExtra("doQuestMode"));
    }

    @Test
    public void randomPaperIsAddedToTheList() {
        ChoosePaperAct papers = openPapers("YaTi", "0 sets");
        ListView list = paperList(papers);
        assertEquals(1, list.getCount()); // only the footer
        int available = countQuestions(ExamConfig.examFilter);

        // Tapping the footer adds the new paper at index 0; the list is read again after the tap.
        list.performItemClick(null, 0, 0);
        list = paperList(papers);
        assertEquals(2, list.getCount());
        PaperModel paper = papers.papers.get(0);
        assertEquals("YaTi", paper.typeCode);
        // A paper takes paperQuestionCount questions when enough exist, otherwise all that do. For
        // example, with a count of 100 and 60 questions available, the paper would hold 60.
        assertEquals(Math.min(ExamConfig.paperQuestionCount, available), paper.questionCount);
        TextView detail = list.getAdapter().getView(0, null, list).findViewById(R.id.text_v_detail);
        assertEquals(paper.questionCount + " questions", detail.getText().toString());
        // No dialog appeared, since the no-paper alert only shows when nothing can be drawn.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void pendingPaperIsImportedOnDemandOnlyWithNetwork() {
        ChoosePaperAct papers = openPapers("ZhenTi", "2 sets");
        // The list JSON is saved before the import so a stale list can be reopened later.
        String staleJson = papers.paperModelsJson;
        assertEquals("2024", papers.papers.get(0).examPeriod);
        // The 2024 paper is listed with zero questions because its data is not yet in the store.
        assertEquals(0, papers.papers.get(0).questionCount);

        ConnectivityManager cm = (ConnectivityManager) papers.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // Clearing the active network makes the tap fail before anything is imported.
        Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        paperList(papers).performItemClick(null, 0, 0);
        // Advances the main looper by one second so delayed work, such as showing the toast, has
        // run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("网络不可用,请检查网络设置!", ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(papers).getNextStartedActivity());
        assertEquals(0, countQuestions(PAPER_2024));

        // With the network restored, the same tap imports the four 2024 questions, updates the
        // listed count and opens the mode choice with all four.
        Shadows.shadowOf(cm).setActiveNetworkInfo(network);
        paperList(papers).performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(4, countQuestions(PAPER_2024));
        assertEquals(4, papers.papers.get(0).questionCount);
        assertEquals(4, modeChoiceParams(papers).totalQuests);
        DatabaseAccessor versions = new DatabaseAccessor(papers, 2);
        // The import records sequence 1 for the 2024 data file in DataVersion.
        assertEquals(1, versions.queryDataVersions("select * from DataVersion where dataFile='CNA/ZhenTi2024.txt'").get(0).DataSequence);
        versions.close();

        // a list opened before the import still shows 0: the tap counts the imported questions, imports nothing again
        Intent stale = new Intent(papers, ChoosePaperAct.class).putExtra("topicCode", "ZhenTi").putExtra("jsonPaperModels", staleJson);
        ChoosePaperAct again = Robolectric.buildActivity(ChoosePaperAct.class, stale).setup().get();
        paperList(again).performItemClick(null, 0, 0);
        assertEquals(4, modeChoiceParams(again).totalQuests);
        assertEquals(4, countQuestions(PAPER_2024));
    }

    @Test
    public void randomPaperOpensOnlyWhileVerifiedWithinFourDays() {
        ChoosePaperAct papers = openPapers("SimulationTest", "0 sets");
        // The footer tap creates the simulation paper; later taps at position 0 try to open it.
        paperList(papers).performItemClick(null, 0, 0);
        assertEquals(1, papers.papers.size());

        // With no verification date stored, opening the paper is refused with the license toast
        // and nothing starts.
        paperList(papers).performItemClick(null, 0, 0);
        assertEquals(papers.getString(R.string.license_refused), ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(papers).getNextStartedActivity());

        // A verification date five days back (5 × 86400000 ms before now) is older than the four
        // days allowed, so the tap is still refused.
        String fiveDaysAgo = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 5 * 86400000L));
        papers.getSharedPreferences("Verify", 0).edit().putString("VerifyDate", fiveDaysAgo).commit();
        // Clears recorded toasts so the assertion below sees a toast from this tap, not the
        // earlier one.
        ShadowToast.reset();
        paperList(papers).performItemClick(null, 0, 0);
        assertEquals(papers.getString(R.string.license_refused), ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(papers).getNextStartedActivity());

        // A verification date of now lets the tap open the mode choice for that paper, identified
        // by its paperSN.
        papers.getSharedPreferences("Verify", 0).edit().putString("VerifyDate", AppUtils.getCurrentDateTime()).commit();
        paperList(papers).performItemClick(null, 0, 0);
        InquireParamModel params = modeChoiceParams(papers);
        assertEquals("SimulationTest", params.topicCode);
        assertEquals(papers.papers.get(0).paperSN, params.paperModel.paperSN);
    }

    @Test
    public void noQuestionsToDrawShowsTheNoPaperAlert() {
        ChoosePaperAct papers = openPapers("YaTi", "0 sets");
        QuestionStore store = new QuestionStore(papers);
        // With the Question table empty, the footer tap has nothing to draw from.
        store.execSql("delete from Question");
        store.close();

        paperList(papers).performItemClick(null, 0, 0);
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertEquals(papers.getString(R.string.choose_paper_act_no_paper),
                ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        // No paper is added, and the alert's positive button dismisses it.
        assertEquals(0, papers.papers.size());
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(alert.isShowing());
    }
}
