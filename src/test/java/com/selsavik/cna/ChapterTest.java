/*
 * Checks that tapping a top section of the chapter tree expands it and tapping again collapses it.
 * Row counts, "+"/"-" prefixes and the question count of the "Personal Care" chapter are compared
 * against the database.
 */
package com.selsavik.cna;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.selsavik.cna.tab.home.chapter.ChapterAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.database.QuestionStore;
import app.exam.ExamConfig;

// The chapter tree (ChapterAct, ChapterAdapter/ItemAdapter), opened by intent.
@RunWith(RobolectricTestRunner.class)
public class ChapterTest {

    @Test
    public void topSectionExpandsAndCollapses() {
        ChapterAct act = Robolectric.buildActivity(ChapterAct.class).setup().get();
        ListView list = act.listView;
        // Collapsed, the list shows 5 rows, starting with the two top sections.
        assertEquals(5, list.getAdapter().getCount());
        assertEquals("+ Care Skills", ChooseExamTest.title(list, 0));
        assertEquals("+ Knowledge", ChooseExamTest.title(list, 1));

        ChooseExamTest.tap(list, 0);
        // Expanding "Care Skills" adds 4 chapter rows. "Knowledge" therefore moves from row 1 to
        // row 5 (the head plus 4 children).
        assertEquals(9, list.getAdapter().getCount());
        assertEquals("- Care Skills", ChooseExamTest.title(list, 0));
        QuestionStore store = new QuestionStore(act);
        // The expected count comes from the question table for section 1002 under the current exam
        // filter, and the chapter title shows it as "count:name".
        int personalCare = store.countQuestions(ExamConfig.examFilter + " AND s6_SectionNum=1002");
        store.close();
        assertEquals(personalCare + ":Personal Care", ChooseExamTest.title(list, 2));
        assertEquals("+ Knowledge", ChooseExamTest.title(list, 5));

        ChooseExamTest.tap(list, 0);
        // Collapsing again brings the list back to its first 5 rows.
        assertEquals(5, list.getAdapter().getCount());
        assertEquals("+ Knowledge", ChooseExamTest.title(list, 1));
    }
}
