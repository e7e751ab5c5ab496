/*
 * Drives the question screen under Robolectric in one of two ways: by tapping through Home, a
 * level screen and the mode chooser, or directly with an Intent carrying a Gson-encoded query, a
 * mode and a call source. The helpers find the current page in the pager adapter's view cache by
 * currentIndex and tap views on it. After each tap they idle the main looper so posted work
 * finishes before the assertions run. Results are checked both in the activity's answerList and in
 * database rows read back through DatabaseHelper. Each test therefore relies on Robolectric giving
 * it a fresh app state, with no earlier logs, wrong questions or collections.
 */
package com.selsavik.cna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.Gson;
import com.selsavik.cna.models.AnswerModel;
import com.selsavik.cna.models.PaperModel;
import com.selsavik.cna.models.parammodel.InquireParamModel;
import com.selsavik.cna.models.tbmodel.QuestionModel;
import com.selsavik.cna.tab.home.ChooseDoQuestModeAct;
import com.selsavik.cna.tab.home.DoQuestAct;
import com.selsavik.cna.tab.home.Level.OneLevelAct;

import java.util.ArrayList;
import java.util.List;

import app.exam.ExamConfig;
import app.exam.TopicConfig;
import app.sqlite.DatabaseHelper;
import database.CombinedPaperStore;

// DoQuestAct with its pager adapter and listeners, reached from Home as the user does.
// Personal Care (section 1002): 1 Single A, 2 Judge A, 3 Multiple BCE, 4 NSingle "weak", 5 JiandaQA, 6 Single C,
// 12 questions in all, and 3 more in QuestionMore.txt (DataSequence 0, imported on demand).
@RunWith(RobolectricTestRunner.class)
public class DoQuestTest {

    /**
     * Takes the Intent that the previous activity queued and asserts it targets the expected
     * class. It then builds the next activity from that same Intent so its extras arrive intact.
     * Idling afterwards lets work posted during setup finish before the caller looks at the
     * screen.
     */
    static <T extends Activity> T follow(Activity from, Class<T> to) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(to.getName(), intent.getComponent().getClassName());
        T act = Robolectric.buildActivity(to, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return act;
    }

    /**
     * Gets the row view from the adapter itself and passes the position as both position and id,
     * so a click listener that reads either one sees the same row index.
     */
    static void tapRow(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    // Home -> topic -> section -> practice or quiz
    static DoQuestAct openFromHome(int topic, int section, int modeView) {
        // Each hop goes through follow, so a wrong target class fails at the step where the chain
        // broke.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        tapRow(home.findViewById(R.id.list_v_home), topic);
        OneLevelAct level = follow(home, OneLevelAct.class);
        tapRow(level.findViewById(R.id.list_v_dir_paper), section);
        ChooseDoQuestModeAct mode = follow(level, ChooseDoQuestModeAct.class);
        // The button passed in decides the mode: text_v_practice or text_v_quiz.
        mode.findViewById(modeView).performClick();
        return follow(mode, DoQuestAct.class);
    }

    /**
     * Topic row 0 and section row 1 lead to Personal Care, whose question order the page indexes
     * below depend on.
     */
    static DoQuestAct personalCare(int modeView) {
        return openFromHome(0, 1, modeView);
    }

    static DoQuestAct open(InquireParamModel params, String callSource) {
        return open(params, callSource, "PracticeMode");
    }

    static DoQuestAct open(InquireParamModel params, String callSource, String mode) {
        // The extra keys must match the ones DoQuestAct reads; the params object is sent as JSON,
        // the same way the level screens send it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DoQuestAct.class)
                .putExtra("jsonInquireParamModel", new Gson().toJson(params))
                .putExtra("doQuestMode", mode)
                .putExtra("CallSource", callSource);
        DoQuestAct act = Robolectric.buildActivity(DoQuestAct.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return act;
    }

    static View page(DoQuestAct act) {
        // Reads from the adapter's own cache instead of the pager's children, so it gets the view
        // for currentIndex even when neighbouring pages are also laid out.
        return act.pagerAdapter.findCachedView(act.pagerAdapter.viewCache, act.currentIndex);
    }

    static void tap(DoQuestAct act, int id) {
        // Idling after the click lets handlers it posted run before any assertion, such as a quiz
        // page change or a dialog.
        page(act).findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    static void next(DoQuestAct act) {
        // Uses the arrow a user would press, so any loading tied to that arrow runs as well.
        act.rightArrow.performClick();
        ShadowLooper.idleMainLooper();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static int textColor(DoQuestAct act, int id) {
        return ((TextView) page(act).findViewById(id)).getCurrentTextColor();
    }

    static boolean shown(DoQuestAct act, int id) {
        return page(act).findViewById(id).getVisibility() == View.VISIBLE;
    }

    static List<String> rows(String sql) {
        // Opens and closes its own helper on each call and returns only column 0 as strings, so
        // ids are compared as text, as in String.valueOf(wrongId).
        SQLiteDatabase db = new DatabaseHelper(RuntimeEnvironment.getApplication()).getReadableDatabase();
        List<String> rows = new ArrayList<>();
        Cursor cursor = db.rawQuery(sql, null);
        while (cursor.moveToNext()) {
            rows.add(cursor.getString(0));
        }
        cursor.close();
        db.close();
        return rows;
    }

    static int questionId(DoQuestAct act) {
        // Reads the id from the loaded question list, not from the page view.
        return act.questions.get(act.currentIndex).s1_Id;
    }

    static void fillDialog(String content) {
        // The latest dialog must be an androidx AlertDialog holding edit_text_entry; pressing its
        // positive button submits the text.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_text_entry)).setText(content);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void practiceShowsTheAnswerRightAndWrong() {
        // Practice mode reveals the answer on the same page right after a tap.
        DoQuestAct act = personalCare(R.id.text_v_practice);
        View first = page(act);
        assertEquals("Single Choice", text(first, R.id.text_v_quest_type));
        assertEquals("1", text(first, R.id.text_v_quest_count));
        assertTrue(text(first, R.id.text_v_question).startsWith("When giving a complete bed bath"));
        assertFalse(shown(act, R.id.r_layout_answer));
        int wrongId = questionId(act);

        // Expected marking: the correct A turns green, the chosen B turns red, and the answer,
        // analysis and note panes appear.
        tap(act, R.id.r_layout_option_b); // wrong: A is right
        assertEquals(1, act.answerList.size());
        assertEquals("B", text(first, R.id.text_v_my_answer_option));
        assertEquals(TopicConfig.greenColor, textColor(act, R.id.text_v_option_a_desc));
        assertEquals(Color.RED, textColor(act, R.id.text_v_option_b_desc));
        assertTrue(shown(act, R.id.r_layout_answer) && shown(act, R.id.r_layout_analysis) && shown(act, R.id.r_layout_note));

        next(act);
        // Tapping the option's text, not its row layout, also counts as an answer.
        tap(act, R.id.text_v_option_a_desc); // the Judge question, right
        assertEquals(2, act.answerList.size());
        assertEquals(TopicConfig.greenColor, textColor(act, R.id.text_v_option_a_desc));
        assertTrue(shown(act, R.id.r_layout_analysis));

        // Only the wrong first question reaches WrongQuestion. Both answers share one LogTopic row
        // for ChapterPractice, and LogQuestion keeps them in tap order, B then A.
        assertEquals(List.of(String.valueOf(wrongId)), rows("select s4_QuestionId from WrongQuestion"));
        assertEquals(List.of("ChapterPractice"), rows("select s4_TopicCode from LogTopic"));
        assertEquals(List.of("B", "A"), rows("select s6_MyOption from LogQuestion order by s1_Id"));
    }

    @Test
    public void otherTypesAnswerThroughSpinnerFlipAndShowNoOptions() {
        DoQuestAct act = personalCare(R.id.text_v_practice);
        // Page 3 is the question answered through a spinner, so option_x is shown and the lettered
        // rows are hidden.
        act.viewPager.setCurrentItem(3);
        ShadowLooper.idleMainLooper();
        assertTrue(shown(act, R.id.r_layout_option_x));
        assertFalse(shown(act, R.id.r_layout_option_a));
        // This property makes setSelection fire onItemSelected. It is cleared in finally so later
        // tests keep Robolectric's default spinner behaviour.
        System.setProperty("robolectric.useRealSpinnerSelection", "true"); // fire onItemSelected from layout as a device does
        try {
            ((Spinner) page(act).findViewById(R.id.spinner_option_x_desc)).setSelection(2); // "weak"
            ShadowLooper.idleMainLooper();
        } finally {
            System.clearProperty("robolectric.useRealSpinnerSelection");
        }
        assertEquals("weak", act.answerList.get(0).myOption);
        assertEquals("weak", text(page(act), R.id.text_v_my_answer_option));
        assertTrue(shown(act, R.id.r_layout_analysis));

        // Topic row 3 hides option A's text behind "Tap Me" until the question itself is tapped.
        DoQuestAct glossary = openFromHome(3, 0, R.id.text_v_practice);
        assertEquals("Tap Me", text(page(glossary), R.id.text_v_option_a_desc));
        tap(glossary, R.id.text_v_question);
        assertTrue(text(page(glossary), R.id.text_v_option_a_desc).startsWith("Walking"));

        // Topic row 4 shows "Information" pages with no option rows and no reply area.
        DoQuestAct mnemonics = openFromHome(4, 0, R.id.text_v_practice);
        assertEquals("Information", text(page(mnemonics), R.id.text_v_quest_type));
        for (int id : new int[]{R.id.r_layout_option_a, R.id.r_layout_option_b, R.id.r_layout_option_x, R.id.r_layout_reply}) {
            assertFalse(shown(mnemonics, id));
        }
    }

    @Test
    public void quizAnswerMovesToTheNextQuestion() {
        // In quiz mode a tap records the answer and moves straight to index 1 without revealing
        // it.
        DoQuestAct act = personalCare(R.id.text_v_quiz);
        tap(act, R.id.r_layout_option_a);
        assertEquals(1, act.currentIndex);
        assertEquals(1, act.viewPager.getCurrentItem());
        assertEquals(1, act.answerList.size());
        assertFalse(shown(act, R.id.r_layout_answer));

        // The answer button reveals the panes on the page now showing, which is index 1.
        act.answerButton.performClick();
        assertTrue(shown(act, R.id.r_layout_answer) && shown(act, R.id.r_layout_analysis) && shown(act, R.id.r_layout_note));
    }

    @Test
    public void collectSavesTheQuestionOnce() {
        DoQuestAct act = personalCare(R.id.text_v_practice);
        // A second click must not add a second Collect row; the toast reads "Done".
        act.collectButton.performClick();
        act.collectButton.performClick();
        assertEquals(List.of(String.valueOf(questionId(act))), rows("select s4_QuestionId from Collect"));
        assertEquals("Done", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noteIsSavedAndShownUnderTheQuestion() {
        DoQuestAct act = personalCare(R.id.text_v_practice);
        // The note is written after answering. It must be stored in Note under this question's id
        // and shown in text_v_note_desc.
        tap(act, R.id.r_layout_option_a);
        tap(act, R.id.text_v_write_note);
        fillDialog("Eyes first, no soap.");
        assertEquals(List.of("Eyes first, no soap."), rows("select s7_Content from Note where s4_QuestionId=" + questionId(act)));
        assertEquals("Eyes first, no soap.", text(page(act), R.id.text_v_note_desc));
    }

    @Test
    public void replyIsSavedAndRecordedUnderItsOwnQuestion() {
        DoQuestAct act = personalCare(R.id.text_v_practice);
        // Page 4 is the written-answer question: it shows the reply area in place of options.
        act.viewPager.setCurrentItem(4);
        ShadowLooper.idleMainLooper();
        assertTrue(shown(act, R.id.r_layout_reply));
        assertFalse(shown(act, R.id.r_layout_option_a));
        int replyId = questionId(act);

        // The reply is stored in Reply and also recorded in answerList, with this question's id
        // and the text in replyContent.
        tap(act, R.id.btn_reply);
        fillDialog("Turn the head to the side.");
        assertEquals(List.of("Turn the head to the side."), rows("select s7_Content from Reply where s4_QuestionId=" + replyId));
        assertEquals(1, act.answerList.size());
        assertEquals(replyId, act.answerList.get(0).id);
        assertEquals("Turn the head to the side.", act.answerList.get(0).replyContent);

        // the next question's answer is its own, not appended to the written one
        next(act);
        // Page 5 is the Single question whose answer is C, so this answer is right and
        // WrongQuestion stays empty.
        tap(act, R.id.r_layout_option_c);
        AnswerModel single = act.answerList.get(1);
        assertEquals(questionId(act), single.id);
        assertEquals("C", single.myOption);
        assertEquals(replyId, act.answerList.get(0).id);
        assertTrue(rows("select s4_QuestionId from WrongQuestion").isEmpty());
    }

    @Test
    public void continueJumpsToTheLastQuestionAndALoginAWeekOldIsStored() throws Exception {
        // Puts an old login date into both the UserInfo row and the in-memory
        // TopicConfig.userInfo, so the test can see whether opening the screen replaces each of
        // them.
        SQLiteDatabase db = new DatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        ContentValues old = new ContentValues();
        old.put("s8_LoginDate", "2020-01-01 08:00:00");
        db.update("UserInfo", old, null, null);
        db.close();
        TopicConfig.userInfo.setS8_LoginDate("2020-01-01 08:00:00");

        InquireParamModel params = new InquireParamModel();
        params.topicCode = "ChapterPractice";
        params.sectionNum = 1002;
        params.totalQuests = 12;
        // With CallSource "ContinueToDoQuest", numOfTotalQuests 10 makes the screen open at index
        // 10 and the pager at item 10.
        params.numOfTotalQuests = 10;
        DoQuestAct act = open(params, "ContinueToDoQuest");
        assertEquals(10, act.currentIndex);
        assertEquals(10, act.viewPager.getCurrentItem());
        // The in-memory copy is expected to be updated by the time setup returns.
        assertFalse(TopicConfig.userInfo.getS8_LoginDate().startsWith("2020"));

        // The stored row may change later than the in-memory copy, so the loop polls every 50 ms
        // for up to five seconds before the final check.
        long end = System.currentTimeMillis() + 5000;
        while (rows("select s8_LoginDate from UserInfo").get(0).startsWith("2020") && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        assertFalse(rows("select s8_LoginDate from UserInfo").get(0).startsWith("2020"));
    }

    @Test
    public void showInfoMarksEachPagesOwnCorrectOptions() {
        InquireParamModel params = new InquireParamModel();
        params.topicCode = "ChapterPractice";
        params.sectionNum = 1002;
        params.totalQuests = 12;
        // ShowInfoMode marks the correct options with no answer given, and it records nothing.
        DoQuestAct act = open(params, "Normal", "ShowInfoMode");
        assertEquals(TopicConfig.greenColor, textColor(act, R.id.text_v_option_a_desc)); // Single, A
        assertTrue(shown(act, R.id.r_layout_answer) && shown(act, R.id.r_layout_analysis));

        // Each page marks its own key: on the Multiple page B, C and E are green and A is not.
        act.viewPager.setCurrentItem(2); // Multiple, BCE
        ShadowLooper.idleMainLooper();
        for (int id : new int[]{R.id.text_v_option_b_desc, R.id.text_v_option_c_desc, R.id.text_v_option_e_desc}) {
            assertEquals(TopicConfig.greenColor, textColor(act, id));
        }
        assertFalse(textColor(act, R.id.text_v_option_a_desc) == TopicConfig.greenColor);
        assertTrue(act.answerList.isEmpty());
    }

    // ---- rules ----

    @Test
    public void multipleIsRecordedOnlyWithAllLettersInAnyOrder() {
        // Page 2 is the Multiple question with key BCE.
        DoQuestAct act = personalCare(R.id.text_v_practice);
        act.viewPager.setCurrentItem(2); // Multiple, BCE
        ShadowLooper.idleMainLooper();
        // Two of the three right letters record nothing and reveal nothing.
        tap(act, R.id.r_layout_option_e);
        tap(act, R.id.r_layout_option_b);
        assertTrue(act.answerList.isEmpty());
        assertFalse(shown(act, R.id.r_layout_answer));

        // The third letter completes the set. myOption keeps the tap order "EBC" and still counts
        // as right, so the letters are compared without regard to order. The test expects one
        // LogQuestion row and no WrongQuestion row.
        tap(act, R.id.r_layout_option_c);
        assertEquals(1, act.answerList.size());
        assertEquals("EBC", act.answerList.get(0).myOption);
        assertEquals(TopicConfig.greenColor, textColor(act, R.id.text_v_option_b_desc));
        assertEquals(TopicConfig.greenColor, textColor(act, R.id.text_v_option_e_desc));
        assertTrue(rows("select s4_QuestionId from WrongQuestion").isEmpty());
        assertEquals(1, rows("select s1_Id from LogQuestion").size());
    }

    @Test
    public void aWrongAnswerIsRecordedOnce() {
        DoQuestAct act = personalCare(R.id.text_v_practice);
        tap(act, R.id.r_layout_option_b);
        // A second tap on an answered page is ignored, so the first answer B stays.
        tap(act, R.id.r_layout_option_a); // a second tap changes nothing
        assertEquals(1, act.answerList.size());
        assertEquals("B", act.answerList.get(0).myOption);
        next(act);
        // The Judge page is answered B, which is wrong since its key is A. Both answers share the
        // single LogTopic row of this session.
        tap(act, R.id.r_layout_option_b);
        assertEquals(2, act.answerList.size());
        assertEquals(1, rows("select s1_Id from LogTopic").size());

        // Opening the screen again starts a second LogTopic row. C is wrong for question 1 again,
        // yet WrongQuestion stays at two rows, so a question already there is not added twice.
        // LogQuestion now holds three rows.
        DoQuestAct again = personalCare(R.id.text_v_practice);
        tap(again, R.id.r_layout_option_c);
        assertEquals(2, rows("select s4_QuestionId from WrongQuestion").size()); // questions 1 and 2, once each
        assertEquals(2, rows("select s1_Id from LogTopic").size());
        assertEquals(3, rows("select s1_Id from LogQuestion").size());
    }

    @Test
    public void pagingPastTenAndTheOnDemandImportAtTheChaptersEnd() {
        DoQuestAct act = personalCare(R.id.text_v_practice);
        // The adapter starts with 10 of the chapter's 12 questions. Stepping to index 9 loads all
        // 12, while QuestionMore.txt remains unimported at DataSequence 0.
        assertEquals(10, act.viewPager.getAdapter().getCount());
        for (int i = 0; i < 9; i++) {
            next(act);
        }
        assertEquals(9, act.currentIndex);
        assertEquals(12, act.questions.size());
        assertEquals(12, act.viewPager.getAdapter().getCount());
        assertEquals(List.of("0"), rows("select DataSequence from DataVersion where dataFile='CNA/QuestionMore.txt'"));

        // Reaching index 11, the last of the 12, imports the extra file: 12 + 3 gives 15 pages,
        // totalQuests becomes 15 and DataSequence becomes 1.
        next(act);
        next(act);
        assertEquals(11, act.viewPager.getCurrentItem());
        assertEquals(15, act.viewPager.getAdapter().getCount());
        assertEquals(15, act.inquireParam.totalQuests);
        assertEquals(List.of("1"), rows("select DataSequence from DataVersion where dataFile='CNA/QuestionMore.txt'"));
        // Index 12 is the first imported question.
        next(act);
        assertEquals(12, act.viewPager.getCurrentItem());
        assertTrue(text(page(act), R.id.text_v_question).startsWith("How should a resident be positioned for a meal"));
    }

    @Test
    public void loaderServesEachTopicFromItsOwnRows() {
        // Seeds one row each into Collect, Note and WrongQuestion, with question ids 20, 21 and
        // 22, using the exam pair C_N_A / C_N_A_SubAid.
        SQLiteDatabase db = new DatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        String[] tables = {"Collect", "Note", "WrongQuestion"};
        for (int i = 0; i < tables.length; i++) {
            db.execSQL("insert into " + tables[i] + "(s2_ExamCode,s3_SubExamCode,s4_QuestionId) values('C_N_A','C_N_A_SubAid'," + (20 + i) + ")");
        }
        db.close();
        String[] codes = {"Collect", "Note", "WrongQuestion", "WrongPractice"};
        // Each topic code must load only its own row. WrongPractice reads the WrongQuestion row,
        // so it also expects id 22.
        int[] ids = {20, 21, 22, 22};
        for (int i = 0; i < codes.length; i++) {
            InquireParamModel params = new InquireParamModel();
            params.topicCode = codes[i];
            params.totalQuests = 1;
            List<QuestionModel> questions = open(params, "Normal").questions;
            assertEquals(codes[i], 1, questions.size());
            assertEquals(codes[i], ids[i], questions.get(0).s1_Id);
        }

        InquireParamModel zhenTi = new InquireParamModel();
        zhenTi.topicCode = "ZhenTi";
        // For ZhenTi the query is the raw SQL passed in format, built on ExamConfig.examFilter;
        // the test expects five questions, all from 2023.
        zhenTi.format = "select * from question where " + ExamConfig.examFilter + " AND s4_ExamPeriod='2023' AND s5_ExamPaperTypeCode='ZhenTi'";
        List<QuestionModel> paperQuestions = open(zhenTi, "Normal").questions;
        assertEquals(5, paperQuestions.size());
        for (QuestionModel q : paperQuestions) {
            assertEquals("2023", q.s4_ExamPeriod);
        }

        PaperModel paper = new PaperModel();
        paper.examCode = "C_N_A";
        paper.subExamCode = "C_N_A_SubAid";
        paper.examPeriod = "2024";
        paper.typeCode = "YaTi";
        paper.questionCount = 4;
        CombinedPaperStore store = new CombinedPaperStore(RuntimeEnvironment.getApplication());
        // insert stores the paper and draws its questions into CombinedPaper. paperSN is then set
        // to 1, the serial the test expects this first stored paper to have.
        assertTrue(store.insert(paper));
        store.close();
        paper.paperSN = 1;
        InquireParamModel yaTi = new InquireParamModel();
        yaTi.topicCode = "YaTi";
        yaTi.paperModel = paper;
        List<String> drawn = rows("select s6_QuestionId from CombinedPaper order by s1_Id");
        List<String> loaded = new ArrayList<>();
        for (QuestionModel q : open(yaTi, "Normal").questions) {
            loaded.add(String.valueOf(q.s1_Id));
        }
        // Compared as id sets, since the loaded order need not match the drawn order.
        assertEquals(drawn.size(), loaded.size());
        assertTrue(loaded.containsAll(drawn));

        InquireParamModel daily = new InquireParamModel();
        daily.topicCode = "DailyPractice";
        // DailyPractice draws five questions once. Moving to the last page must not load more.
        daily.totalQuests = 5;
        DoQuestAct act = open(daily, "Normal");
        assertEquals(5, act.questions.size());
        act.viewPager.setCurrentItem(4);
        ShadowLooper.idleMainLooper();
        assertEquals(5, act.questions.size()); // drawn once: the last one loads nothing more
    }
}
