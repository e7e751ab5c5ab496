/*
 * Main screen with two tabs that share one navigation bar: Home shows a list of fixed topics and
 * Mine hosts a MineFragment. Each homeTopics code becomes an Item from TopicItemFactory and a
 * title from TopicConfig.topicCodes in the same loop, so items and titles stay index-aligned and a
 * tapped row's position picks the Item handed to TopicLauncher. An intent extra defaultFragment
 * equal to MineFragment opens the screen on the Mine tab.
 */
package com.selsavik.cna;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.selsavik.cna.models.Item;

import java.util.ArrayList;
import java.util.List;

import app.exam.TopicConfig;
import app.iap.MineFragment;
import app.topic.TopicItemFactory;
import app.topic.TopicLauncher;
import toolbar.ToolbarHelper;

public class MainActivity extends AppCompatActivity {
    /**
     * Order here is the row order of the Home list and the index of each Item.
     */
    public static final String[] homeTopics = {"Care Skills", "Knowledge", "Nurse Aid", "Glossary", "Mnemonics", "SimulationContest"};
    public List<Item> items = new ArrayList<>();
    public ListView homeList;
    public View mineLayout;
    public TextView homeTab;
    public TextView mineTab;
    public RelativeLayout naviLayout;
    public TopicLauncher launcher;

    public View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Any tab other than Mine, that is the Home tab, selects Home.
            showTab(v.getId() == R.id.text_v_tab_mine);
        }
    };

    public AdapterView.OnItemClickListener topicClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // position maps straight into items because both lists were filled together.
            launcher.open(items.get(position), MainActivity.this);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ToolbarHelper.setStatusBarColor(this, R.color.colorMain);
        setContentView(R.layout.activity_main);
        naviLayout = (RelativeLayout) findViewById(R.id.rl_navi);
        homeList = (ListView) findViewById(R.id.list_v_home);
        mineLayout = findViewById(R.id.fl_mine);
        homeTab = (TextView) findViewById(R.id.text_v_tab_home);
        mineTab = (TextView) findViewById(R.id.text_v_tab_mine);
        launcher = new TopicLauncher(this);

        TopicItemFactory factory = new TopicItemFactory(3);
        List<String> titles = new ArrayList<>();
        for (String code : homeTopics) {
            items.add(factory.itemForCareSkills(code));
            titles.add(TopicConfig.topicCodes.get(code));
        }
        // Rows show only the title text, through the platform's simple one-line layout.
        homeList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        homeList.setOnItemClickListener(topicClickListener);

        // Only adds the fragment when the container is empty, so a recreated activity, whose
        // fragment the manager restores, does not get a second one.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_mine) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_mine, new MineFragment()).commit();
        }
        homeTab.setOnClickListener(tabClickListener);
        mineTab.setOnClickListener(tabClickListener);
        // A missing extra gives null, for which equals is false, so Home is the default.
        showTab("MineFragment".equals(getIntent().getStringExtra("defaultFragment")));
    }

    public void showTab(boolean mine) {
        homeList.setVisibility(mine ? View.GONE : View.VISIBLE);
        mineLayout.setVisibility(mine ? View.VISIBLE : View.GONE);
        // The selected tab takes the main colour and the other turns grey; the bar title follows
        // the tab.
        int selected = ContextCompat.getColor(this, R.color.colorMain);
        homeTab.setTextColor(mine ? Color.GRAY : selected);
        mineTab.setTextColor(mine ? selected : Color.GRAY);
        ToolbarHelper.setupNavBar(naviLayout, 0, mine ? R.string.tab_mine : R.string.tab_home);
    }
}
