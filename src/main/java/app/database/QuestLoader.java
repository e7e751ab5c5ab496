/*
 * Hands out a topic's questions ten at a time. The first call to load runs an id query chosen by
 * topic code and keeps the ids; later calls skip it, so their param is not used, and return the
 * next page of full Question rows, each fetched by its own query through a fresh QuestionStore
 * that is closed before returning. Once position reaches the end of the ids, load returns an empty
 * list.
 */
package app.database;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;

import com.selsavik.cna.models.PaperModel;
import com.selsavik.cna.models.parammodel.InquireParamModel;
import com.selsavik.cna.models.tbmodel.QuestionModel;
import com.selsavik.cna.tab.home.DoQuestAct;

import app.exam.ExamConfig;

import java.util.ArrayList;
import java.util.List;

public class QuestLoader {

    public static final int PAGE_SIZE = 10;

    public Context context;
    public QuestionStore questionStore;
    public DatabaseAccessor accessor;

    // ids of the topic's questions in order, fixed on the first load; position = next one to hand out
    private List<Integer> questionIds;
    private int position = 0;

    public QuestLoader(DoQuestAct act) {
        this.context = act;
    }

    public List<QuestionModel> load(InquireParamModel param) {
        // A new store is opened on each call and closed at the end, so nothing stays open between
        // pages.
        questionStore = new QuestionStore(context);
        if (questionIds == null) {
            questionIds = new ArrayList<>();
            // If the id query throws, the trace is printed and questionIds stays empty, so this
            // and every later load return an empty list without retrying.
            try {
                Cursor cursor = questionStore.database.rawQuery(idQuery(param), null);
                while (cursor.moveToNext()) {
                    questionIds.add(cursor.getInt(0));
                }
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        List<QuestionModel> page = new ArrayList<>();
        // With 25 ids, successive loads return ids 0 to 9, 10 to 19, then 20 to 24; after that end
        // equals position and the page is empty.
        int end = Math.min(position + PAGE_SIZE, questionIds.size());
        for (; position < end; position++) {
            // An id with no matching Question row adds nothing, so a page can hold fewer than ten
            // questions.
            page.addAll(questionStore.queryQuestions("select * from Question where s1_Id=" + questionIds.get(position)));
        }
        questionStore.close();
        return page;
    }

    private static String idQuery(InquireParamModel param) {
        String filter = ExamConfig.examFilter;
        switch (param.topicCode) {
            case "ChapterPractice":
                // sectionNum is inserted unquoted, as a number.
                return "select s1_Id from Question where" + filter + " AND s6_SectionNum=" + param.sectionNum + " order by s1_Id";
            case "Collect":
            case "Note":
            case "WrongQuestion":
            case "WrongPractice":
                // WrongPractice reads its ids from the WrongQuestion table; the other three codes
                // use the table named like the code.
                String table = param.topicCode.equals("WrongPractice") ? "WrongQuestion" : param.topicCode;
                return "select s1_Id from Question where" + filter + " AND s1_Id in (select s4_QuestionId from "
                        + table + " where" + filter + ") order by s1_Id";
            case "ZhenTi":
                // param.format is run as a subquery and must yield an s1_Id column.
                return "select s1_Id from (" + param.format + ") order by s1_Id";
            case "YaTi":
            case "SimulationTest":
                PaperModel paper = param.paperModel;
                // Ids come from s6_QuestionId, ordered by the CombinedPaper rows' own s1_Id.
                return "select s6_QuestionId from CombinedPaper where" + filter + " AND s9_PaperSN=" + paper.paperSN
                        + " AND s5_ExamPaperTypeCode=" + DatabaseUtils.sqlEscapeString(paper.typeCode)
                        + " AND s4_ExamPeriod=" + DatabaseUtils.sqlEscapeString(paper.examPeriod) + " order by s1_Id";
            default:
                // DailyPractice, DailyContest, HighTest, Intelligent, SimulationContest: a random draw
                int count = param.totalQuests > 0 ? param.totalQuests : ExamConfig.paperQuestionCount;
                return "select s1_Id from Question where" + filter + " order by random() limit " + count;
        }
    }
}
