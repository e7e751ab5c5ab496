/*
 * Walks Home topics into nested level screens on the bundled CNA data and checks what each tap
 * launches. The local tap helper clicks a row and returns the Intent that the screen queued, or
 * null when nothing was started. This lets tests inspect extras, or a lock refusal, without
 * building the target. open builds the target from that Intent. The tests cover the leaf query
 * JSON, hidden empty sections, locks gated by verification age, and stable figures on the mode
 * screen.
 */
package com.selsavik.cna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import com.selsavik.cna.models.LevelModel;
import com.selsavik.cna.tab.home.ChooseDoQuestModeAct;
import com.selsavik.cna.tab.home.DoQuestAct;
import com.selsavik.cna.tab.home.Level.OneLevelAct;

import java.text.SimpleDateFormat;
import java.util.Date;

// Home topic -> levels -> chapter -> practice mode choice, on the bundled CNA data
@RunWith(RobolectricTestRunner.class)
public class LevelsTest {

    @Test
    public void topicFolderLeafModeOpensDoQuest() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(home.findViewById(R.id.tv_navi_back).isShown()); // no back arrow on Home, so no "Back"
        // Topic row 0 is Care Skills; the Home screen has no back arrow, while its level screen
        // does.
        OneLevelAct careSkills = open(OneLevelAct.class, tap(home, R.id.list_v_home, 0));
        assertEquals("Care Skills", text(careSkills, R.id.tv_navi_title));
        assertTrue(careSkills.findViewById(R.id.tv_navi_back).isShown());
        // Row 0 of Care Skills is a folder: it opens another level screen that keeps the same
        // title.
        OneLevelAct basicCare = open(OneLevelAct.class, tap(careSkills, R.id.list_v_dir_paper, 0));
        assertEquals("Care Skills", text(basicCare, R.id.tv_navi_title));
        assertEquals("Hand Hygiene", basicCare.levelModels.get(0).title);

        Intent leaf = tap(basicCare, R.id.list_v_dir_paper, 0);
        String params = leaf.getStringExtra("jsonInquireParamModel");
        // The exact prefix depends on Gson writing topicCode and sectionNum first; the leaf is
        // section 100101 with 3 questions.
        assertTrue(params, params.startsWith("{\"topicCode\":\"ChapterPractice\",\"sectionNum\":100101,") && params.contains("\"totalQuests\":3,"));
        ChooseDoQuestModeAct mode = open(ChooseDoQuestModeAct.class, leaf);
        assertEquals("Hand Hygiene", text(mode, R.id.text_v_title));
        assertEquals("Chapter Practice", text(mode, R.id.text_v_type_value));

        String[] modes = {"QuizMode", "PracticeMode"};
        int[] buttons = {R.id.text_v_quiz, R.id.text_v_practice};
        // Each button must start DoQuestAct with its mode string and pass the query JSON along
        // unchanged.
        for (int i = 0; i < 2; i++) {
            mode.findViewById(buttons[i]).performClick();
            Intent doQuest = Shadows.shadowOf(mode).getNextStartedActivity();
            assertEquals(DoQuestAct.class.getName(), doQuest.getComponent().getClassName());
            assertEquals(modes[i], doQuest.getStringExtra("doQuestMode"));
            assertEquals(params, doQuest.getStringExtra("jsonInquireParamModel"));
        }
    }

    @Test
    public void emptySectionsHiddenAndUnitsShown() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        OneLevelAct careSkills = open(OneLevelAct.class, tap(home, R.id.list_v_home, 0));
        StringBuilder rows = new StringBuilder();
        for (LevelModel level : careSkills.levelModels) {
            rows.append(level.title).append(": ").append(level.detail).append("; ");
        }
        // "Review Notes" (1004) has neither sub-sections nor questions
        assertEquals("Basic Care: 2 sections; Personal Care: 12 questions; Advanced Skills: 3 questions; ", rows.toString());
        // Only three rows reach the list, so the empty section is not just blank but left out.
        assertEquals(3, ((ListView) careSkills.findViewById(R.id.list_v_dir_paper)).getAdapter().getCount());
    }

    @Test
    public void lockedLevelAndTopicOpenOnlyWhileVerified() {
        int[] ages = {-1, 5, 0};    // unverified, verified 5 days ago, verified now
        for (int age : ages) {
            if (age >= 0) {
                // The stored date is age days and one minute before now. Preferences persist
                // across loop passes, so the order unverified, then five days old, then fresh is
                // what each pass tests.
                String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - age * 86400000L - 60000));
                RuntimeEnvironment.getApplication().getSharedPreferences("Verify", 0).edit().putString("VerifyDate", date).commit();
            }
            MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Topic row 5 is the locked contest topic, and it returns null when refused.
            Intent contest = tap(home, R.id.list_v_home, 5);
            OneLevelAct careSkills = open(OneLevelAct.class, tap(home, R.id.list_v_home, 0));
            // Level index 2, Advanced Skills, is marked locked.
            assertEquals(1, careSkills.levelModels.get(2).lock);
            Intent advanced = tap(careSkills, R.id.list_v_dir_paper, 2);
            // Both unverified and five-day-old verification must refuse with the locked tip; only
            // the fresh one opens section 1003 and the contest.
            if (age != 0) {
                assertNull(contest);
                assertNull(advanced);
                assertEquals(home.getString(R.string.level_locked_tip), ShadowToast.getTextOfLatestToast());
            } else {
                assertTrue(contest.getStringExtra("jsonInquireParamModel").startsWith("{\"topicCode\":\"SimulationContest\""));
                assertTrue(advanced.getStringExtra("jsonInquireParamModel").contains("\"sectionNum\":1003,"));
            }
        }
    }

    @Test
    public void modeFiguresStableForChapter() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Section row 1 is Personal Care; the same Intent is opened twice.
        Intent leaf = tap(open(OneLevelAct.class, tap(home, R.id.list_v_home, 0)), R.id.list_v_dir_paper, 1);
        ChooseDoQuestModeAct first = open(ChooseDoQuestModeAct.class, leaf);
        ChooseDoQuestModeAct second = open(ChooseDoQuestModeAct.class, leaf);
        int train = Integer.parseInt(text(first, R.id.text_v_train_value));
        int collect = Integer.parseInt(text(first, R.id.text_v_collect_value));
        // The figures must fall in these ranges and repeat exactly on the second opening, so they
        // are not redrawn each time the screen opens.
        assertTrue(train >= 7000 && train <= 14000 && collect >= 1000 && collect <= 4000);
        assertEquals(String.valueOf(train), text(second, R.id.text_v_train_value));
        assertEquals(String.valueOf(collect), text(second, R.id.text_v_collect_value));
    }

    private static Intent tap(Activity act, int listId, int position) {
        ((ListView) act.findViewById(listId)).performItemClick(null, position, position);
        // Returns null when the click started nothing, as with a locked row.
        return Shadows.shadowOf(act).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static String text(Activity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }
}
