/*
 * Builds a flat two-level chapter list and shows it in a ListView. Section groups come from
 * SectionRepository. Each group adds one ChapterItem with parent id 0, followed by one ChapterItem
 * per section whose parent id is that group's id. The finished list goes to a ChapterAdapter. The
 * toolbar setup sits in its own try/catch, so a failure there is only printed and the list is
 * still built.
 */
package com.selsavik.cna.tab.home.chapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import adapter.ChapterAdapter;
import adapter.ItemAdapter;

import com.selsavik.cna.R;

import app.database.SectionRepository;

import toolbar.ToolbarHelper;

import java.util.ArrayList;
import java.util.List;

import section.SectionGroup;
import section.SectionItem;

import tree.ChapterItem;

public class ChapterAct extends AppCompatActivity {

    public static final int defaultMode = Activity.MODE_PRIVATE;
    public Context context;

    public RelativeLayout naviLayout;

    public ListView listView;
    public List<ChapterItem> items;
    public List<SectionGroup> chapters;

    public View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the navigation image id is handled; a click from any other view falls through
            // and does nothing.
            switch (v.getId()) {
                case R.id.iv_navi_img:
                    getOnBackPressedDispatcher().onBackPressed();
                    break;
            }
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;

        try {
            // Window features must be requested before setContentView adds content, so this call
            // has to stay ahead of the layout inflation below.
            supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
            ToolbarHelper.setStatusBarColor(this, R.color.colorMain);
            setContentView(R.layout.activity_chapter);

            naviLayout = (RelativeLayout) findViewById(R.id.rl_navi);
            ToolbarHelper.setupNavBar(naviLayout, R.mipmap.white_back_arrow, R.string.choose_do_quest_mode_titel);

            ImageView backArrow = (ImageView) naviLayout.findViewById(R.id.iv_navi_img);
            backArrow.setOnClickListener(backClickListener);
        } catch (Exception e) {
            e.printStackTrace();
        }

        listView = (ListView) findViewById(R.id.lv);
        chapters = new SectionRepository(this, 3).loadSections();

        items = new ArrayList<ChapterItem>();
        // The output keeps input order: group A, A's sections, group B, B's sections, and so on.
        for (int i = 0; i < chapters.size(); i++) {
            SectionGroup sectionGroup = chapters.get(i);

            // Parent id 0 marks a chapter row; its own id becomes the parent id of the section
            // rows added right after it.
            ChapterItem item = new ChapterItem(sectionGroup.id, 0, sectionGroup.name);
            items.add(item);

            List<SectionItem> sections = sectionGroup.items;
            for (int j = 0; j < sections.size(); j++) {
                // The label joins the section's count and name with a colon, e.g. count 12 and
                // name "Basics" give "12:Basics".
                ChapterItem subItem = new ChapterItem(sections.get(j).id, sectionGroup.id, sections.get(j).count + ":" + sections.get(j).name);
                items.add(subItem);
            }
        }

        try {
            // If the adapter constructor throws either caught exception, the trace is printed and
            // the ListView is left without an adapter, so no rows appear.
            ItemAdapter adapter = new ChapterAdapter<>(listView, this, items, 0);
            // The listener is attached before setAdapter, so it is already in place when the list
            // first binds rows.
            adapter.listener = itemListener;
            listView.setAdapter(adapter);
        } catch (IllegalAccessException | IllegalArgumentException e) {
            e.printStackTrace();
        }

    }

    //region listener
    public ItemAdapter.ItemListener itemListener = new ItemAdapter.ItemListener() {
    };
    //endregion
}
