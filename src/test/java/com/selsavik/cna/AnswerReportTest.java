/*
 * Checks the answer report and answer sheet reached after a short practice run. Each test starts
 * with answerAndSubmit, which fills quest and submitted; the helpers returnTo, cellColor and
 * tapCell build on that. Cell colours, the counts in the texts, the analysis screens and the way a
 * tapped cell returns to DoQuestAct are all asserted.
 */
package com.selsavik.cna;

import static com.selsavik.cna.DoQuestTest.next;
import static com.selsavik.cna.DoQuestTest.personalCare;
import static com.selsavik.cna.DoQuestTest.tap;
import static com.selsavik.cna.DoQuestTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import com.google.gson.Gson;
import com.selsavik.cna.models.parammodel.InquireParamModel;
import com.selsavik.cna.tab.home.DoQuestAct;
import com.selsavik.cna.tab.home.answerreport.AnswerReportAct;
import com.selsavik.cna.tab.home.answerreport.AnswerSheetAct;

import app.exam.TopicConfig;

// Submit from DoQuestAct after answering question 1 wrong (B) and question 2 right (A) of Personal Care (12 questions).
@RunWith(RobolectricTestRunner.class)
public class AnswerReportTest {

    DoQuestAct quest;
    ShadowActivity.IntentForResult submitted;

    /**
     * Submitting must start AnswerReportAct for a result. The captured request lets returnTo
     * deliver the result to that same request.
     */
    Intent answerAndSubmit() {
        quest = personalCare(R.id.text_v_practice);
        tap(quest, R.id.r_layout_option_b);
        next(quest);
        tap(quest, R.id.r_layout_option_a);
        quest.submitButton.performClick();
        submitted = Shadows.shadowOf(quest).getNextStartedActivityForResult();
        assertEquals(AnswerReportAct.class.getName(), submitted.intent.getComponent().getClassName());
        return submitted.intent;
    }

    /**
     * Builds a new cell view and reads its background; the cast fails if the background is not a
     * ColorDrawable.
     */
    static int cellColor(GridView grid, int position) {
        return ((ColorDrawable) grid.getAdapter().getView(position, null, grid).findViewById(R.id.text_v_quest_num).getBackground()).getColor();
    }

    /**
     * The item id passed is the position itself.
     */
    static void tapCell(GridView grid, int position) {
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
    }

    // hands the finished activity's result back to DoQuestAct
    void returnTo(Activity finished) {
        assertTrue(finished.isFinishing());
        // The result code and intent are whatever the finished activity set before finishing.
        // Idling the main looper runs the work queued on delivery, so the pager has moved before
        // the assertions.
        Shadows.shadowOf(quest).receiveResult(submitted.intent, Shadows.shadowOf(finished).getResultCode(), Shadows.shadowOf(finished).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void reportCountsColoursAndReopensQuestions() {
        AnswerReportAct report = Robolectric.buildActivity(AnswerReportAct.class, answerAndSubmit()).setup().get();
        // One of the two answered questions is right. That gives 1/2 = 50% of answered questions
        // and 1/12, shown as 8%, of the whole paper.
        assertEquals(1, report.correctAnswerCount);
        assertEquals("1 correct", text(report.getWindow().getDecorView(), R.id.text_v_correct_quest_count));
        assertEquals("Out of 12 questions", text(report.getWindow().getDecorView(), R.id.text_v_total_quest));
        assertEquals("You beat " + report.score + " of the " + report.rank + " learners who practised today.",
                text(report.getWindow().getDecorView(), R.id.text_v_rank));
        // The score is the rank divided by the 12 questions using integer division, so a rank of
        // 30 would give a score of 2.
        assertEquals(report.rank / 12, report.score);
        assertEquals("Correct rate of answered questions: 50%. Score rate of the whole paper: 8%.",
                text(report.getWindow().getDecorView(), R.id.text_v_score_desc));

        GridView grid = report.findViewById(R.id.grid_v_paper_questnums);
        assertEquals(12, grid.getAdapter().getCount());
        assertEquals("1", text(grid.getAdapter().getView(0, null, grid), R.id.text_v_quest_num));
        // Question 1 was wrong (red), question 2 right (green) and question 3 unanswered (light
        // grey).
        assertEquals(Color.RED, cellColor(grid, 0));
        assertEquals(TopicConfig.greenColor, cellColor(grid, 1));
        assertEquals(Color.LTGRAY, cellColor(grid, 2));

        report.findViewById(R.id.text_v_wrong_analysis).performClick();
        DoQuestAct wrong = DoQuestTest.follow(report, DoQuestAct.class);
        // The wrong-answer analysis holds only question 1, the one answered wrongly.
        assertEquals(1, wrong.viewPager.getAdapter().getCount());
        assertEquals(quest.questions.get(0).s1_Id, wrong.questions.get(0).s1_Id);

        report.findViewById(R.id.text_v_all_analysis).performClick();
        // The full analysis shows 10 pages, the number of questions actually held, not the 12
        // stated.
        assertEquals(10, DoQuestTest.follow(report, DoQuestAct.class).viewPager.getAdapter().getCount());

        // Tapping cell 5 finishes the report with a result, and DoQuestAct then jumps to index 5.
        tapCell(grid, 5);
        returnTo(report);
        assertEquals(5, quest.viewPager.getCurrentItem());
        assertEquals(5, quest.currentIndex);
    }

    @Test
    public void sheetCountsAndReturnsOrSubmits() {
        Intent intent = new Intent(answerAndSubmit()).setClass(quest, AnswerSheetAct.class);
        AnswerSheetAct sheet = Robolectric.buildActivity(AnswerSheetAct.class, intent).setup().get();
        // The sheet counts 12 questions, 2 answered and 12 − 2 = 10 unanswered.
        assertEquals("共12题，已答2题，未答10题", text(sheet.getWindow().getDecorView(), R.id.text_v_tong_ji));
        assertEquals(12, sheet.gview.getAdapter().getCount());
        assertEquals(Color.RED, cellColor(sheet.gview, 0));

        sheet.t_submit.performClick();
        AnswerReportAct report = DoQuestTest.follow(sheet, AnswerReportAct.class);
        assertEquals(1, report.correctAnswerCount);

        tapCell(sheet.gview, 3);
        // The result marks the sheet as its source, and returning moves DoQuestAct to the tapped
        // question, 3.
        assertEquals("AnswerSheetVC", Shadows.shadowOf(sheet).getResultIntent().getStringExtra("CallSource"));
        returnTo(sheet);
        assertEquals(3, quest.viewPager.getCurrentItem());
    }

    @Test
    public void sheetOfAnIntelligentPaperCountsTheQuestionsItHolds() {
        Intent intent = new Intent(answerAndSubmit()).setClass(quest, AnswerSheetAct.class);
        InquireParamModel params = new Gson().fromJson(intent.getStringExtra("jsonInquireParamModel"), InquireParamModel.class);
        // With the Intelligent topic code, the sheet counts the 10 questions held, so 10 − 2 = 8
        // are unanswered.
        params.topicCode = "Intelligent"; // 12 stated, 10 held
        intent.putExtra("jsonInquireParamModel", new Gson().toJson(params));
        AnswerSheetAct sheet = Robolectric.buildActivity(AnswerSheetAct.class, intent).setup().get();
        assertEquals("共10题，已答2题，未答8题", text(sheet.getWindow().getDecorView(), R.id.text_v_tong_ji));
        assertEquals(10, sheet.gview.getAdapter().getCount());
    }
}
