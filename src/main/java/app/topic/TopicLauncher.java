/*
 * Starts the screen that belongs to a tapped topic item and passes its parameters as Gson JSON in
 * an intent extra. A locked item is refused with a toast unless a stored verification date exists
 * and is recent enough. Report and info topics open directly, record topics and SimulationContest
 * first count rows and then go to mode selection, and any other item opens a level screen only
 * when its value holds a section number.
 */
package app.topic;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.google.gson.Gson;
import com.selsavik.cna.R;
import com.selsavik.cna.models.Item;
import com.selsavik.cna.models.parammodel.InqLevelParamModel;
import com.selsavik.cna.models.parammodel.InquireParamModel;
import com.selsavik.cna.tab.home.ChooseDoQuestModeAct;
import com.selsavik.cna.tab.home.Level.OneLevelAct;
import com.selsavik.cna.tab.info.InfoAct;
import com.selsavik.cna.tab.mine.StudyReportAct;

import app.database.DatabaseAccessor;
import app.exam.ExamConfig;
import app.util.AppUtils;

// the topic launcher: opens the screen of a Home or Mine topic
public class TopicLauncher {
    public Activity activity;

    /**
     * Leaves activity null; open and the helpers use the Activity passed to them instead of this
     * field.
     */
    public TopicLauncher(int unused) {
    }

    public TopicLauncher(Activity activity) {
        this.activity = activity;
    }

    public void open(Item item, Activity act) {
        if (item.lock == 1) {
            String verifyDate = ExamConfig.context.getSharedPreferences("Verify", 0).getString("VerifyDate", "");
            // A missing date blocks the item, as does a gap above 4 from AppUtils.daysBetween.
            if (verifyDate.equals("") || AppUtils.daysBetween(AppUtils.getCurrentDateTime(), verifyDate) > 4) {
                Toast.makeText(act, R.string.level_locked_tip, Toast.LENGTH_SHORT).show();
                return;
            }
        }
        InquireParamModel params = new InquireParamModel();
        params.topicCode = item.topicCode;
        switch (item.topicCode) {
            case "StudyReport":
                start(act, StudyReportAct.class, "jsonInquireParamModel", params);
                return;
            case "SAgreement":
            case "HELP":
            case "ABOUT":
                start(act, InfoAct.class, "jsonInquireParamModel", params);
                return;
            case "Collect":
            case "WrongQuestion":
            case "Note":
                // totalQuests is the number of rows in the table named like the topic code, under
                // the exam filter.
                params.totalQuests = countRows(act, item.topicCode);
                openQuestModes(params, act);
                return;
            case "SimulationContest":
                // Caps the contest at the paper size: with paperQuestionCount 100 and 60 questions
                // stored, totalQuests is 60.
                params.totalQuests = Math.min(ExamConfig.paperQuestionCount, countRows(act, "Question"));
                openQuestModes(params, act);
                return;
        }
        // Items with a null or empty value do nothing; a value that is not a whole number makes
        // parseInt throw NumberFormatException.
        if (item.value != null && !item.value.isEmpty()) {
            InqLevelParamModel levelParams = new InqLevelParamModel();
            levelParams.topicCode = item.topicCode;
            levelParams.sectionNum = Integer.parseInt(item.value);
            start(act, OneLevelAct.class, "jsonInqLevelParamModel", levelParams);
        }
    }

    public void openQuestModes(InquireParamModel params, Activity act) {
        start(act, ChooseDoQuestModeAct.class, "jsonInquireParamModel", params);
    }

    private static int countRows(Activity act, String table) {
        DatabaseAccessor accessor = new DatabaseAccessor(act, 0);
        int count = accessor.countRows("select s1_Id from " + table + " where " + ExamConfig.examFilter);
        accessor.close();
        return count;
    }

    private static void start(Activity act, Class<?> target, String extra, Object params) {
        Intent intent = new Intent(act, target);
        // A fresh Gson instance serialises the params object into the extra under the given key.
        intent.putExtra(extra, new Gson().toJson(params));
        act.startActivity(intent);
    }
}
