/*
 * Launches MainActivity on a fresh database and checks three things: bundled questions are
 * present, the Home list holds six topics starting with Care Skills, and the Mine tab (opened
 * through the defaultFragment extra) shows the in-memory user's first-run name. collectTexts walks
 * the view tree to print the visible texts, and screenshot draws the window into a PNG file.
 */
package com.selsavik.cna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import app.database.QuestionStore;
import app.exam.ExamConfig;
import app.exam.TopicConfig;

// Starts the app as the system does on a fresh install: prints the Home screen's texts and writes a screenshot.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {

    @Test
    public void freshInstallShowsTopicsAndUser() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs work posted during startup before the store and the list are read.
        ShadowLooper.idleMainLooper();

        QuestionStore store = new QuestionStore(home);
        assertTrue(store.countQuestions(ExamConfig.examFilter) > 0);
        store.close();

        ListView topics = home.findViewById(R.id.list_v_home);
        assertEquals(6, topics.getAdapter().getCount());
        assertEquals("Care Skills", topics.getAdapter().getItem(0));
        StringBuilder texts = new StringBuilder();
        collectTexts(home.getWindow().getDecorView(), texts);
        System.out.println("Home screen:" + texts);
        screenshot(home.getWindow().getDecorView(), "home.png");

        // A second MainActivity started with this extra opens directly on the Mine tab.
        Intent mine = new Intent(home, MainActivity.class).putExtra("defaultFragment", "MineFragment");
        MainActivity mineTab = Robolectric.buildActivity(MainActivity.class, mine).setup().get();
        TextView name = mineTab.findViewById(R.id.tv_mine_top_user_name);
        assertTrue(name.isShown());
        assertEquals(TopicConfig.userInfo.s4_UserName, name.getText().toString());
        assertEquals("CNA Learner", name.getText().toString());
    }

    /**
     * Walks the tree depth first, in child order. A view that is not VISIBLE is skipped along with
     * all its children, and empty texts are left out.
     */
    static void collectTexts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    static void screenshot(View decor, String name) throws Exception {
        // The bitmap is sized to the laid-out decor view, and createBitmap throws if either size
        // is zero. The class's native graphics mode is what makes draw produce real pixels.
        Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        bmp.eraseColor(Color.WHITE);
        decor.draw(new Canvas(bmp));
        // Written to the directory named by the buildDir system property, or to target when that
        // property is unset.
        File out = new File(System.getProperty("buildDir", "target"), name);
        try (OutputStream os = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument has no effect; compress returning false
            // fails the test.
            assertTrue(bmp.compress(Bitmap.CompressFormat.PNG, 100, os));
        }
        System.out.println("screenshot -> " + out);
    }
}
