/*
 * Shows one info entry, with its title and text, and draws remote images in place of inline
 * markers. onCreate parses two JSON extras: the query parameters, which only supply the nav bar
 * title, and the InfoModel itself. It then styles the page, turns #p# tokens into line breaks and
 * lays an image span over each [#...#] marker in the text. The marker offsets are taken from the
 * text after that replacement, so the replacement has to run before the search or the spans would
 * land on the wrong characters. The TextView uses a ClickableSpanMovement held in a static field
 * and created only once.
 */
package com.selsavik.cna.tab.info;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.exam.ExamConfig;
import app.exam.TopicConfig;
import app.topic.TopicItemFactory;
import imagespan.RemoteImageSpan;
import toolbar.ToolbarHelper;
import movement.ClickableSpanMovement;
import image.DrawableLoader;

import com.google.gson.Gson;
import com.selsavik.cna.R;
import com.selsavik.cna.models.SearchStrResultModel;
import com.selsavik.cna.models.parammodel.InquireParamModel;
import com.selsavik.cna.models.tbmodel.InfoModel;

import java.util.List;

public class DisplayInfoAct extends AppCompatActivity
{

    public String          paramJson = "";
    public String          infoJson = "";
    public InquireParamModel   paramModel;
    public InfoModel           infoModel;
    public RelativeLayout   infoLayout;
    public TextView        titleView;
    public TextView        contentView;

    public RelativeLayout      navBar;

    public View.OnClickListener navBackListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            switch(v.getId())
            {
                case R.id.iv_navi_img:
                    DisplayInfoAct.this.getOnBackPressedDispatcher().onBackPressed();
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        this.paramJson = this.getIntent().getStringExtra("jsonInquireParamModel");
        this.infoJson = this.getIntent().getStringExtra("jsonInfoModel");
        // Both models are parsed straight from the intent extras; InfoAct fills these extras when
        // it starts this screen.
        this.paramModel = new Gson().fromJson(this.paramJson, InquireParamModel.class);
        this.infoModel = new Gson().fromJson(this.infoJson, InfoModel.class);
        // Failures during window and nav bar setup are printed and skipped, and the content below
        // is still filled in.
        try {
            supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
            ToolbarHelper.setStatusBarColor(DisplayInfoAct.this, R.color.colorMain);
            setContentView(R.layout.activity_display_info);
            //setup common title navigationbar
            this.navBar  = (RelativeLayout)findViewById(R.id.rl_navi);
            ToolbarHelper.setupNavBar(navBar, R.mipmap.white_back_arrow, TopicConfig.topicCodes.get(this.paramModel.topicCode));
            //setup back button
            ImageView img = (ImageView) navBar.findViewById(R.id.iv_navi_img);
            img.setOnClickListener(navBackListener);
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.infoLayout = (RelativeLayout) findViewById(R.id.rl_info);
        this.titleView = (TextView)findViewById(R.id.text_v_title);
        this.contentView = (TextView)findViewById(R.id.text_v_content);
        // Only entries whose s3_Func is exactly "HELP_AI" get a blue background with white title
        // and text; all others keep the layout's colors.
        if (this.infoModel.getS3_Func().equals("HELP_AI")) {
            this.infoLayout.setBackgroundColor(Color.parseColor("#2299DD"));
            this.titleView.setTextColor(Color.WHITE);
            this.contentView.setTextColor(Color.WHITE);
        }

        this.titleView.setText(this.infoModel.getS4_Title());

        // These opening and closing markers surround an image path inside the content.
        String pattern = "[#";
        String suffix  = "#]";
        String content = this.infoModel.getS6_Content();
        // #p# marks a line break in the stored text
        content = content.replace("#p#", "\r\n");
        TextView tv = this.contentView;
        // The spannable is built after the #p# replacement, so span offsets refer to the text that
        // is actually shown.
        SpannableString spannable = new SpannableString(content);
        TopicItemFactory finder = new TopicItemFactory(3);
        List<SearchStrResultModel> images =
            finder.findFlaggedResults(content, pattern, suffix);

        // show an image in place of every [#...#] marker
        for (int i = 0; i < images.size(); i ++) {
            // Each marker's result is appended to ExamConfig.imageBaseUrl to form the full image
            // address.
            String imageUrl = ExamConfig.imageBaseUrl + images.get(i).getResult();
            // DrawableLoader is given the TextView the image is drawn into, together with the
            // activity.
            Drawable drawable = new DrawableLoader(tv, this, 0).load(imageUrl);
            RemoteImageSpan imageSpan = new RemoteImageSpan(drawable);
            imageSpan.imageUrl = imageUrl;
            imageSpan.context = this;
            // The span runs from the start of the opening marker to the end of the closing one, so
            // the image covers the whole marker, brackets included. SPAN_EXCLUSIVE_EXCLUSIVE keeps
            // any text inserted at either edge outside the span.
            spannable.setSpan(imageSpan, images.get(i).getRangeFlagL().getStart(), images.get(i).getRangeFlagR().getEnd(),  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The movement method is created lazily on first use and then reused from the static field
        // on later calls.
        if (ClickableSpanMovement.instance == null) {
            ClickableSpanMovement.instance = new ClickableSpanMovement();
        }
        tv.setMovementMethod(ClickableSpanMovement.instance);
        tv.setText(spannable);

    }



}
