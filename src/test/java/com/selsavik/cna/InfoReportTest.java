/*
 * Checks the Mine tab's info lists, how articles render their text and image markers, and the
 * study report's per-day figures. Screens are reached by clicks and followed through the Intent
 * each one queues. Article content is inspected through its RemoteImageSpan spans. The report test
 * writes LogQuestion rows with chosen ages and exams, then compares both seven-day series.
 */
package com.selsavik.cna;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.LevelListDrawable;
import android.text.Spanned;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.exam.ExamConfig;
import app.iap.MineFragment;
import app.sqlite.DatabaseHelper;
import imagespan.RemoteImageSpan;

import com.google.gson.Gson;
import com.selsavik.cna.models.parammodel.InquireParamModel;
import com.selsavik.cna.models.tbmodel.InfoModel;
import com.selsavik.cna.tab.info.DisplayInfoAct;
import com.selsavik.cna.tab.info.InfoAct;
import com.selsavik.cna.tab.mine.StudyReportAct;

// The Mine tab's info articles and study report.
@RunWith(RobolectricTestRunner.class)
public class InfoReportTest {

    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Activity from, Class<T> expected) {
        // Unlike the DoQuestTest helper, this one does not idle the looper after setup.
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    // "text of the span" for every RemoteImageSpan of the content, with its URL
    static String spans(DisplayInfoAct article) {
        // Each span is listed with the text it covers and its URL minus ExamConfig.imageBaseUrl,
        // so an imageUrl must start with that base.
        Spanned content = (Spanned) article.contentView.getText();
        StringBuilder out = new StringBuilder();
        for (RemoteImageSpan span : content.getSpans(0, content.length(), RemoteImageSpan.class)) {
            out.append(content.subSequence(content.getSpanStart(span), content.getSpanEnd(span)))
                    .append(" -> ").append(span.imageUrl.substring(ExamConfig.imageBaseUrl.length())).append(";");
            LevelListDrawable image = (LevelListDrawable) span.getDrawable();
            // Every span's drawable is expected to show R.drawable.error at the moment of
            // checking.
            assertEquals(R.drawable.error, Shadows.shadowOf(image.getCurrent()).getCreatedFromResId());
        }
        return out.toString();
    }

    @Test
    public void infoListToArticle() {
        MainActivity main = MineTest.openMine();
        MineFragment mine = MineTest.mine(main);
        View[] entries = {mine.sAgreementView, mine.aboutView, mine.helpView};
        // The agreement, about and help lists hold 1, 1 and 2 entries; info is left on the help
        // list from the last pass.
        int[] counts = {1, 1, 2};
        InfoAct info = null;
        for (int i = 0; i < entries.length; i++) {
            entries[i].performClick();
            info = follow(main, InfoAct.class);
            assertEquals(counts[i], info.infoList.getAdapter().getCount());
        }
        ListView list = info.infoList;
        // Row 1 is the second help entry, which ends in an image marker.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        DisplayInfoAct article = follow(info, DisplayInfoAct.class);

        assertEquals("How to Practice", article.titleView.getText().toString());
        assertEquals("Open a topic on the Home tab and choose a section.\r\nChoose a practice mode to see the answer after"
                + " each question, or a test mode to check your answers at the end.\r\n[#Image/help1.png#]",
                article.contentView.getText().toString());
        assertEquals("[#Image/help1.png#] -> Image/help1.png;", spans(article));
    }

    // every closed [#...#] marker becomes one image span over exactly the marker; an unclosed one stays text
    @Test
    public void articleMarkersBecomeSpans() {
        InfoModel model = new InfoModel();
        model.s3_Func = "HELP_AI";
        model.s4_Title = "Steps";
        // "#p#" becomes "\r\n", as the expected text shows. The closed markers a.png, b/c.png and
        // d.png each get a span over exactly their own text, adjacent ones included. The final
        // "[#e.png" has no closing "#]", so it stays plain text.
        model.s6_Content = "[#a.png#]#p#Step 1 [#b/c.png#][#d.png#]#p#[#e.png";
        InquireParamModel param = new InquireParamModel();
        param.topicCode = "HELP";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DisplayInfoAct.class)
                .putExtra("jsonInquireParamModel", new Gson().toJson(param))
                .putExtra("jsonInfoModel", new Gson().toJson(model));
        DisplayInfoAct article = Robolectric.buildActivity(DisplayInfoAct.class, intent).setup().get();

        assertEquals("[#a.png#]\r\nStep 1 [#b/c.png#][#d.png#]\r\n[#e.png", article.contentView.getText().toString());
        assertEquals("[#a.png#] -> a.png;[#b/c.png#] -> b/c.png;[#d.png#] -> d.png;", spans(article));
        // The test expects white body text for this article.
        assertEquals(Color.WHITE, article.contentView.getCurrentTextColor());
    }

    static void log(SQLiteDatabase db, String exam, int daysAgo, String myOption, String correctOption) {
        ContentValues row = new ContentValues();
        row.put("s2_ExamCode", exam);
        row.put("s3_SubExamCode", exam + "_SubAid");
        row.put("s6_MyOption", myOption);
        row.put("s13_CorrectOption", correctOption);
        // The timestamp is daysAgo whole days plus one minute before now, formatted to match the
        // s11_CreateDate text format.
        Date time = new Date(System.currentTimeMillis() - daysAgo * 86400000L - 60000L);
        row.put("s11_CreateDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(time));
        db.insert("LogQuestion", null, row);
    }

    @Test
    public void studyReportCountsPerDay() {
        MainActivity main = MineTest.openMine();
        SQLiteDatabase db = new DatabaseHelper(main).getWritableDatabase();
        // Worked figures for today: A/A, BA/AB and C/D count while the NCLEX_RN row is left out.
        // That gives a count of 3 with 2 right, because BA against AB counts as right, and 2*100/3
        // truncates to 66. Two days ago falls at index 4: 1 answered, 0 right. Six days ago falls
        // at index 0: 1 answered, 100. Eight days ago is outside the window.
        log(db, "C_N_A", 0, "A", "A");
        log(db, "C_N_A", 0, "BA", "AB");
        log(db, "C_N_A", 0, "C", "D");
        log(db, "C_N_A", 2, "A", "B");
        log(db, "C_N_A", 6, "D", "D");
        log(db, "C_N_A", 8, "A", "A");
        log(db, "NCLEX_RN", 0, "A", "A");
        db.close();

        MineTest.mine(main).studyReportView.performClick();
        StudyReportAct report = follow(main, StudyReportAct.class);
        // index 0 is six days ago, index 6 today
        assertEquals("{0=1, 1=0, 2=0, 3=0, 4=1, 5=0, 6=3}", report.countSeries.toString());
        assertEquals("{0=100, 1=0, 2=0, 3=0, 4=0, 5=0, 6=66}", report.rateSeries.toString());
    }
}
