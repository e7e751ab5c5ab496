/*
 * Builds one pager page per quiz question by inflating a shared item layout, filling in the
 * question, options, correct answer, analysis and saved note, and hiding option rows based on the
 * question's type code and option flags. Built pages are cached by position in viewCache, and
 * later instantiateItem calls reuse them. A single click listener routes taps. It first refreshes
 * currentIndex from the hosting DoQuestAct and rebuilds currentAnswer through prepareAnswer when
 * needed. It then flips cards, records option choices through handleOptionClick and markOptions,
 * reveals the answer panels, or opens the reply and note dialogs. The view fields are reassigned
 * each time a page is inflated, so they point at the page built most recently, not the page on
 * screen.
 */
package app.quiz;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.exam.ExamConfig;
import app.exam.TopicConfig;
import app.database.DatabaseAccessor;
import imagespan.RemoteImageSpan;
import movement.ClickableSpanMovement;
import pager.BasePagerAdapter;
import app.topic.TopicItemFactory;
import app.util.AppUtils;

import com.selsavik.cna.R;
import com.selsavik.cna.models.AnswerModel;
import com.selsavik.cna.models.SearchStrResultModel;
import com.selsavik.cna.models.tbmodel.NoteModel;
import com.selsavik.cna.models.tbmodel.QuestionModel;
import com.selsavik.cna.models.tbmodel.ReplyModel;
import com.selsavik.cna.span.CustomVideoView;
import com.selsavik.cna.tab.home.DoQuestAct;

import java.util.HashMap;
import java.util.List;

/**
 * dataSetObserver and dataSetObservable, used in notifyDataSetChanged, are not declared in this
 * class, so they come from BasePagerAdapter.
 */
public class QuestionPagerAdapter extends BasePagerAdapter {
    /**
     * Compared against "ShowInfoMode" in instantiateItem, and against "QuizMode" and
     * "PracticeMode" in handleOptionClick. Under any other value, a completed answer is still
     * recorded, but options are not marked and panels are not shown.
     */
    public String mode = "PracticeMode";
    public Context context;
    public List<QuestionModel> questions;
    /**
     * Copied from DoQuestAct.currentIndex at the start of every click. handleOptionClick, flipCard
     * and the dialogs use it to pick both the question and the cached page.
     */
    public int currentIndex = 0;
    /**
     * Set to the question being inflated in instantiateItem, so after the pager builds
     * neighbouring pages it may differ from the question on screen.
     */
    public QuestionModel currentQuestion = new QuestionModel();
    /**
     * The answer in progress for one question. prepareAnswer replaces it, and the click listener
     * and handleOptionClick read and extend it.
     */
    public AnswerModel currentAnswer = new AnswerModel();
    public RelativeLayout contentLayout;
    public TextView questionText;
    public TextView optionADesc;
    public TextView optionBDesc;
    public TextView optionCDesc;
    public TextView optionDDesc;
    public TextView optionEDesc;
    public Spinner optionXSpinner;
    /**
     * Length of the current question's correct-option string, set in handleOptionClick.
     * Multiple-choice types count as finished once the chosen letters reach this length.
     */
    public int correctLength = 0;
    public TextView correctAnswerText;
    public TextView analysisText;
    public TextView writeNoteText;
    public TextView noteDescText;

    /**
     * Maps pager position to inflated page. destroyItem detaches pages but never removes them
     * here, so a page that scrolls back into view is reattached with its marks and visibility as
     * they were.
     */
    public HashMap<Integer, View> viewCache = new HashMap<Integer, View>();
    public TextView questionTypeText;
    public TextView questionCountText;
    public RelativeLayout fullQuestLayout;
    public ImageView optionAImage;
    public RelativeLayout optionALayout;
    public RelativeLayout optionBLayout;
    public RelativeLayout optionCLayout;
    public RelativeLayout optionDLayout;
    public RelativeLayout optionELayout;
    public RelativeLayout optionXLayout;
    public LinearLayout replyLayout;
    public Button answerButton;
    public Button replyButton;

    /**
     * Copied into every AnswerModel that prepareAnswer creates.
     */
    public String topicCode = "";

    /**
     * Reassigned for each inflated page and again in destroyItem. buildMarkupText hands the values
     * current at that moment to every image span it creates.
     */
    public LinearLayout videoLayer;
    public CustomVideoView videoView;

    /**
     * Keeps the caller's list itself, so getCount reflects later changes to that list.
     */
    public QuestionPagerAdapter(Context context, List<QuestionModel> questions) {
        this.context = context;
        this.questions = questions;
    }

    @Override
    public int getCount() {
        return this.questions.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Reports -1 for every page object. The overload at the end of the class does the same.
        return -1;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The object returned by instantiateItem is the page view itself, so identity comparison
        // is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A cached page is reattached unchanged. Its text, visibility and marks stay as they were
        // when it was first built and later modified.
        View view = findCachedView(viewCache, position);
        if (view == null) {
            // The remaining binding steps in this branch read currentQuestion, so it must be set
            // before anything else.
            currentQuestion = this.questions.get(position);
            view = View.inflate(this.context, R.layout.view_vp_item, null);

            // The video fields are pointed at this page's player before any buildMarkupText call
            // below, so image spans created for this page reference this page's video view.
            videoLayer = view.findViewById(R.id.l_layer_video_view);
            videoView = videoLayer.findViewById(R.id.video_view);

            contentLayout = view.findViewById(R.id.include_act_do_quest_content);
            questionTypeText = contentLayout.findViewById(R.id.text_v_quest_type);
            questionCountText = contentLayout.findViewById(R.id.text_v_quest_count);
            fullQuestLayout = contentLayout.findViewById(R.id.r_layout_full_quest);
            questionText = contentLayout.findViewById(R.id.text_v_question);
            optionALayout = contentLayout.findViewById(R.id.r_layout_option_a);
            optionAImage = contentLayout.findViewById(R.id.img_v_option_a);
            optionADesc = contentLayout.findViewById(R.id.text_v_option_a_desc);
            optionBLayout = contentLayout.findViewById(R.id.r_layout_option_b);
            optionBDesc = contentLayout.findViewById(R.id.text_v_option_b_desc);
            optionCLayout = contentLayout.findViewById(R.id.r_layout_option_c);
            optionCDesc = contentLayout.findViewById(R.id.text_v_option_c_desc);
            optionDLayout = contentLayout.findViewById(R.id.r_layout_option_d);
            optionDDesc = contentLayout.findViewById(R.id.text_v_option_d_desc);
            optionELayout = contentLayout.findViewById(R.id.r_layout_option_e);
            optionEDesc = contentLayout.findViewById(R.id.text_v_option_e_desc);
            optionXLayout = contentLayout.findViewById(R.id.r_layout_option_x);//不定项
            optionXSpinner = contentLayout.findViewById(R.id.spinner_option_x_desc);
            replyLayout = contentLayout.findViewById(R.id.r_layout_reply);
            replyLayout.setVisibility(View.GONE);
            answerButton = contentLayout.findViewById(R.id.btn_answer);
            replyButton = contentLayout.findViewById(R.id.btn_reply);
            correctAnswerText = contentLayout.findViewById(R.id.text_v_correct_answer_option);
            analysisText = contentLayout.findViewById(R.id.text_v_analysis_desc);
            writeNoteText = contentLayout.findViewById(R.id.text_v_write_note);
            noteDescText = contentLayout.findViewById(R.id.text_v_note_desc);

            // The type label comes from TopicConfig.questionTypeCodes keyed by type code. The
            // counter is 1-based, so position 0 shows "1".
            questionTypeText.setText(TopicConfig.questionTypeCodes.get(currentQuestion.getS8_QuestionTypeCode()));
            questionCountText.setText("" + (position + 1));
            // Each rich text field passes "[#" and "#]" so that flagged parts become image spans.
            questionText.setText(buildMarkupText(questionText, currentQuestion.getS9_Question(), "[#", "#]"));
            optionADesc.setText(buildMarkupText(optionADesc, currentQuestion.getS11_OptionA_Desc(), "[#", "#]"));
            optionBDesc.setText(buildMarkupText(optionBDesc, currentQuestion.getS13_OptionB_Desc(), "[#", "#]"));
            optionCDesc.setText(buildMarkupText(optionCDesc, currentQuestion.getS15_OptionC_Desc(), "[#", "#]"));
            optionDDesc.setText(buildMarkupText(optionDDesc, currentQuestion.getS17_OptionD_Desc(), "[#", "#]"));
            optionEDesc.setText(buildMarkupText(optionEDesc, currentQuestion.getS21_OptionE_Desc(), "[#", "#]"));
            // Spinner choices are stored as one string separated by "#~#". A prompt entry is
            // prepended so that index 0 is the prompt: "A#~#B" becomes a three-item list, the
            // prompt followed by "A" and "B". A null or empty value leaves the spinner without an
            // adapter.
            String optionXDesc = currentQuestion.getS24_OptionX_Desc();
            if (optionXDesc != null && !optionXDesc.equals("")) {
                String[] options = ("请选择#~#" + optionXDesc).split("#~#");
                if (options.length != 0) {
                    ArrayAdapter<String> optionsAdapter = new ArrayAdapter<String>(this.context, android.R.layout.simple_spinner_item, options);
                    optionXSpinner.setAdapter(optionsAdapter);
                    optionXSpinner.setOnItemSelectedListener(new OptionSpinnerListener(this));
                }
            }
            correctAnswerText.setText(currentQuestion.getS18_CorrectOption());
            analysisText.setText(buildMarkupText(analysisText, currentQuestion.getS19_Analysis(), "[#", "#]"));

            // Only the first note found for this question id is shown, and an empty string is used
            // when there is none. The accessor is closed before the text is set.
            DatabaseAccessor noteDba = new DatabaseAccessor(context, 9);
            String noteSql = "select * from Note where " + ExamConfig.examFilter + " And s4_QuestionId=" + questions.get(position).s1_Id;
            List<NoteModel> noteList = noteDba.queryNotes(noteSql);
            String newNoteStr = noteList.size() > 0 ? noteList.get(0).getS7_Content() : "";
            noteDba.close();
            noteDescText.setText(newNoteStr);

            // The E row stays only when s20_OptionE reads "E" in either case. Null is treated as
            // empty and hides the row.
            String optionE = this.currentQuestion.s20_OptionE;
            if (!(optionE == null ? "" : optionE).toUpperCase().equals("E")) {
                optionELayout.setVisibility(View.GONE);
            }

            // Null is turned into "" so that the two toUpperCase checks below cannot fail.
            String optionX = this.currentQuestion.s23_OptionX;
            if (optionX == null) {
                optionX = "";
            }

            if (!optionX.toUpperCase().equals("X")) {
                optionXLayout.setVisibility(View.GONE);
            }

            // When the X flag is set, the spinner row replaces every lettered row.
            if (optionX.toUpperCase().equals("X")) {
                optionALayout.setVisibility(View.GONE);
                optionBLayout.setVisibility(View.GONE);
                optionCLayout.setVisibility(View.GONE);
                optionDLayout.setVisibility(View.GONE);
                optionELayout.setVisibility(View.GONE);
            }

            // Judge questions always hide D and E, and keep C only when it has description text.
            if (this.currentQuestion.s8_QuestionTypeCode.equals("Judge")) {
                String optionCDescStr = this.currentQuestion.s15_OptionC_Desc;
                if ((optionCDescStr != null ? optionCDescStr : "").length() == 0) {
                    optionCLayout.setVisibility(View.GONE);
                }

                optionDLayout.setVisibility(View.GONE);
                optionELayout.setVisibility(View.GONE);
            }

            // For written-answer types the reply section is shown and every option row is hidden.
            // This runs after the E and X rules, so it overrides whatever they left visible.
            if (this.currentQuestion.s8_QuestionTypeCode.equals("CalculateQA")
                    || this.currentQuestion.s8_QuestionTypeCode.equals("ZongheQA")
                    || this.currentQuestion.s8_QuestionTypeCode.equals("JiandaQA")
                    || this.currentQuestion.s8_QuestionTypeCode.equals("AnalysisQA")
                    || this.currentQuestion.s8_QuestionTypeCode.equals("WritingQA")
                    || this.currentQuestion.s8_QuestionTypeCode.equals("DiscussionQA")
                    || this.currentQuestion.s8_QuestionTypeCode.equals("ActivityDesignQA")
                    || this.currentQuestion.s8_QuestionTypeCode.equals("DesignQA")
                    || this.currentQuestion.s8_QuestionTypeCode.equals("BianxiQA")
                    || this.currentQuestion.s8_QuestionTypeCode.equals("ListeningQA")
                    || this.currentQuestion.s8_QuestionTypeCode.equals("TranslationQA")
                    || this.currentQuestion.s8_QuestionTypeCode.equals("Cloze")
            ) {
                replyLayout.setVisibility(View.VISIBLE);

                optionALayout.setVisibility(View.GONE);
                optionBLayout.setVisibility(View.GONE);
                optionCLayout.setVisibility(View.GONE);
                optionDLayout.setVisibility(View.GONE);
                optionELayout.setVisibility(View.GONE);
                optionXLayout.setVisibility(View.GONE);
            }

            // FlipCard keeps only the A row. Its letter image is made INVISIBLE rather than GONE,
            // so it still takes up space, and A's description becomes the card face further down.
            if (this.currentQuestion.s8_QuestionTypeCode.equals("FlipCard")) {
                optionAImage.setVisibility(View.INVISIBLE);
                optionBLayout.setVisibility(View.GONE);
                optionCLayout.setVisibility(View.GONE);
                optionDLayout.setVisibility(View.GONE);
                optionELayout.setVisibility(View.GONE);
                optionXLayout.setVisibility(View.GONE);
            }

            // InfoShow hides every option row but, unlike the written-answer types, leaves the
            // reply section hidden.
            if (this.currentQuestion.s8_QuestionTypeCode.equals("InfoShow")) {
                optionALayout.setVisibility(View.GONE);
                optionBLayout.setVisibility(View.GONE);
                optionCLayout.setVisibility(View.GONE);
                optionDLayout.setVisibility(View.GONE);
                optionELayout.setVisibility(View.GONE);
                optionXLayout.setVisibility(View.GONE);
            }

            // The answer panel is INVISIBLE, so it keeps its space, while the analysis and note
            // panels collapse. showAnswerPanels makes all three visible.
            view.findViewById(R.id.r_layout_answer).setVisibility(View.INVISIBLE);
            view.findViewById(R.id.r_layout_analysis).setVisibility(View.GONE);
            view.findViewById(R.id.r_layout_note).setVisibility(View.GONE);

            // myOption is set equal to correctOption, so markOptions finds no wrong letters and
            // colours only the correct ones. For correct "BD", the B and D rows turn green and
            // nothing turns red.
            if (this.mode.equals("ShowInfoMode")) {
                // mark this page's own correct options
                prepareAnswer(this, position, view);
                currentAnswer.myOption = currentAnswer.correctOption;
                markOptions(view);
                showAnswerPanels(view);
            }

            // Both text views get new full-width, wrap-content params, which replace their layout
            // rules. A's description shows a fixed prompt until flipCard writes the back text.
            if (this.currentQuestion.s8_QuestionTypeCode.equals("FlipCard")) {
                questionText.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                optionADesc.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                optionADesc.setText("Tap Me");
                fullQuestLayout.setBackgroundResource(R.drawable.round_corner_button);
            }

            // All tappable parts share clickListener, which dispatches on view id. The spinner row
            // is not given it here; the spinner has its own OptionSpinnerListener.
            fullQuestLayout.setOnClickListener(this.clickListener);
            questionText.setOnClickListener(this.clickListener);
            optionALayout.setOnClickListener(this.clickListener);
            optionADesc.setOnClickListener(this.clickListener);
            optionBLayout.setOnClickListener(this.clickListener);
            optionBDesc.setOnClickListener(this.clickListener);
            optionCLayout.setOnClickListener(this.clickListener);
            optionCDesc.setOnClickListener(this.clickListener);
            optionDLayout.setOnClickListener(this.clickListener);
            optionDDesc.setOnClickListener(this.clickListener);
            optionELayout.setOnClickListener(this.clickListener);
            optionEDesc.setOnClickListener(this.clickListener);
            answerButton.setOnClickListener(this.clickListener);
            replyButton.setOnClickListener(this.clickListener);
            writeNoteText.setOnClickListener(this.clickListener);
            // The page is cached only after full binding, so later reuse returns a finished page.
            this.viewCache.put(position, view);
        }
        // Runs for both new and cached views. destroyItem removes the view from the container,
        // which lets a cached page be added again.
        container.addView(view);

        return view;
    }

    //释放布局
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only a player that is currently shown is hidden, disabled and stopped. This also
        // repoints the adapter's video fields at the page being removed.
        View parentView = (View) object;
        videoView = parentView.findViewById(R.id.video_view);
        videoLayer = parentView.findViewById(R.id.l_layer_video_view);
        if (videoView != null && videoView.isShown()) {
            videoView.setVisibility(View.GONE);
            videoLayer.setVisibility(View.GONE);
            videoView.setEnabled(false);
            videoView.stopPlayback();
        }
        container.removeView(parentView);
    }

    //把左右标记之间的内容显示为图片
    public final SpannableString buildMarkupText(TextView tv, String text, String leftFlag, String rightFlag) {
        // Null or empty text returns an empty span before any movement method is set on the view.
        SpannableString emptySpan = new SpannableString("");
        if (text == null || text.equals("")) {
            return emptySpan;
        }
        // "#p#" is replaced before the flags are searched, so the span offsets match the final
        // text.
        text = text.replace("#p#", "\r\n");
        SpannableString spanStr = new SpannableString(text);
        TopicItemFactory itemFactory = new TopicItemFactory(3);
        // Each match yields the positions of its left and right flags plus a result. The span runs
        // from the start of the left flag to the end of the right flag, so the flags and the text
        // between them are drawn as one image.
        List<SearchStrResultModel> list = itemFactory.findFlaggedResults(text, leftFlag, rightFlag);
        for (int i = 0; i < list.size(); i++) {
            String imgUrl = ExamConfig.imageBaseUrl + list.get(i).getResult();
            Drawable imgDrawable;
            // In a paid exam, the URL part after the last "/Image/" is prefixed with examCode and
            // loaded with no target view. For example, ".../Image/q1.png" with examCode "E1" loads
            // "E1/q1.png". If "/Image/" is absent, split returns the whole URL as the path.
            if (ExamConfig.paidExam) {
                String[] urlParts = imgUrl.split("/Image/");
                String path = urlParts[urlParts.length - 1];
                path = ExamConfig.examCode + "/" + path;
                imgDrawable = AppUtils.loadImageDrawable(context, null, path);
            } else {
                imgDrawable = AppUtils.loadImageDrawable(context, tv, imgUrl);
            }
            // The span stores the image URL, the context and the video views current at this
            // moment, for its own click handling.
            RemoteImageSpan remoteImageSpan = new RemoteImageSpan(imgDrawable);
            remoteImageSpan.imageUrl = imgUrl;
            remoteImageSpan.context = context;
            remoteImageSpan.videoLayer = videoLayer;
            remoteImageSpan.videoView = videoView;
            remoteImageSpan.fallback = null;
            spanStr.setSpan(remoteImageSpan, list.get(i).getRangeFlagL().getStart(), list.get(i).getRangeFlagR().getEnd(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // One ClickableSpanMovement is created on first use and shared by every text view, so taps
        // reach the spans.
        if (null == ClickableSpanMovement.instance) {
            ClickableSpanMovement.instance = new ClickableSpanMovement();
        }
        tv.setMovementMethod(ClickableSpanMovement.instance);
        return spanStr;
    }

    /**
     * Returns null both for a null cache and for a position that has never been built.
     */
    public final View findCachedView(HashMap<Integer, View> cache, int position) {
        if (cache == null)
            return null;
        return cache.get(position);
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The pager can move between clicks, so the index is reloaded from the activity on
            // every tap.
            QuestionPagerAdapter.this.currentIndex = ((DoQuestAct) context).currentIndex;
            // Null options are normalised to empty strings so the length comparison below cannot
            // fail.
            if (currentAnswer.myOption == null) {
                QuestionPagerAdapter.this.currentAnswer.myOption = "";
            }
            if (currentAnswer.correctOption == null) {
                QuestionPagerAdapter.this.currentAnswer.correctOption = "";
            }
            // A new answer is prepared when the lengths match or when the stored answer belongs to
            // a different question. Lengths match once an answer is complete, and also when both
            // strings are empty. With correct "AB" and myOption "A" on the same question, nothing
            // is rebuilt, so a second tap adds to "A".
            if (currentAnswer.myOption.length() == QuestionPagerAdapter.this.currentAnswer.correctOption.length()
                    || currentAnswer.id != questions.get(QuestionPagerAdapter.this.currentIndex).s1_Id) {
                prepareAnswer(QuestionPagerAdapter.this, QuestionPagerAdapter.this.currentIndex, v);
            }

            if (v.getId() == R.id.r_layout_full_quest) {	//整个问题区域
                if (currentAnswer.questionTypeCode.equals("FlipCard")) {
                    flipCard(QuestionPagerAdapter.this);
                }
                return;
            }
            if (v.getId() == R.id.text_v_question) {		//问题
                if (currentAnswer.questionTypeCode.equals("FlipCard")) {
                    flipCard(QuestionPagerAdapter.this);
                }
                return;
            }

            switch (v.getId()) {
                case R.id.r_layout_option_a:
                    handleOptionClick(QuestionPagerAdapter.this, v);
                    break;
                // On a FlipCard, tapping A's description flips the card. Otherwise, like every
                // description case, it forwards the parent row, because handleOptionClick reads
                // the letter from the row's tag.
                case R.id.text_v_option_a_desc:
                    if (currentAnswer.questionTypeCode.equals("FlipCard")) {
                        flipCard(QuestionPagerAdapter.this);
                    } else {
                        handleOptionClick(QuestionPagerAdapter.this, (View) v.getParent());
                    }
                    break;
                case R.id.r_layout_option_b:
                    handleOptionClick(QuestionPagerAdapter.this, v);
                    break;
                case R.id.text_v_option_b_desc:
                    handleOptionClick(QuestionPagerAdapter.this, (View) v.getParent());
                    break;
                case R.id.r_layout_option_c:
                    handleOptionClick(QuestionPagerAdapter.this, v);
                    break;
                case R.id.text_v_option_c_desc:
                    handleOptionClick(QuestionPagerAdapter.this, (View) v.getParent());
                    break;
                case R.id.r_layout_option_d:
                    handleOptionClick(QuestionPagerAdapter.this, v);
                    break;
                case R.id.text_v_option_d_desc:
                    handleOptionClick(QuestionPagerAdapter.this, (View) v.getParent());
                    break;
                case R.id.r_layout_option_e:
                    handleOptionClick(QuestionPagerAdapter.this, v);
                    break;
                case R.id.text_v_option_e_desc:
                    handleOptionClick(QuestionPagerAdapter.this, (View) v.getParent());
                    break;
                case R.id.r_layout_option_x:
                    handleOptionClick(QuestionPagerAdapter.this, v);
                    break;
                // Reveals the panels on the cached page for currentIndex. If that page was never
                // built, the tap does nothing.
                case R.id.btn_answer:

                    View view = findCachedView(viewCache, QuestionPagerAdapter.this.currentIndex);
                    if (view == null) {
                        return;
                    }

                    showAnswerPanels(view);
                    break;

                // The first saved reply for this question, or empty text, prefills an input
                // dialog. AnswerSaveListener receives the entry view and handles the confirm
                // button.
                case R.id.btn_reply: {
                    DatabaseAccessor dba = new DatabaseAccessor(context, 10);
                    QuestionModel question = questions.get(currentIndex);
                    String sql = "select * from Reply where " + ExamConfig.examFilter + " And s4_QuestionId=" + question.s1_Id;
                    List<ReplyModel> list = dba.queryReplies(sql);

                    String replyText = "";
                    if (list.size() > 0) {
                        replyText = list.get(0).getS7_Content();
                    }
                    dba.close();

                    LayoutInflater inflater = LayoutInflater.from(context);
                    View entry = inflater.inflate(R.layout.act_entry, null);
                    ((EditText) entry.findViewById(R.id.edit_text_entry)).setText(replyText);

                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle(R.string.input_title);
                    builder.setIcon(R.mipmap.edit_icon);
                    builder.setView(entry);
                    builder.setPositiveButton(R.string.comm_sure, new AnswerSaveListener(QuestionPagerAdapter.this, entry));
                    builder.setNegativeButton(R.string.comm_cancel, null);
                    builder.show();
                }
                break;
                //写笔记
                case R.id.text_v_write_note: {
                    DatabaseAccessor dba = new DatabaseAccessor(context, 9);
                    QuestionModel question = questions.get(currentIndex);
                    String sql = "select * from Note where " + ExamConfig.examFilter + " And s4_QuestionId=" + question.s1_Id;
                    List<NoteModel> list = dba.queryNotes(sql);

                    String noteText = "";
                    if (list.size() > 0) {
                        noteText = list.get(0).getS7_Content();
                    }
                    dba.close();

                    LayoutInflater inflater = LayoutInflater.from(context);
                    View entry = inflater.inflate(R.layout.act_entry, null);
                    ((EditText) entry.findViewById(R.id.edit_text_entry)).setText(noteText);

                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle(R.string.input_title);
                    builder.setIcon(R.mipmap.edit_icon);
                    builder.setView(entry);
                    builder.setPositiveButton(R.string.comm_sure, new NoteSaveListener(QuestionPagerAdapter.this, entry));
                    builder.setNegativeButton(R.string.comm_cancel, null);
                    builder.show();
                }

            }
        }
    };

    /**
     * 为指定题目新建当前答题记录。
     */
    public static void prepareAnswer(QuestionPagerAdapter adapter, int position, View v) {

        // The new model is installed on the adapter before its fields are filled. myOption and
        // endTime are left for handleOptionClick to set.
        QuestionModel question = adapter.questions.get(position);
        AnswerModel answerModel = new AnswerModel();
        adapter.currentAnswer = answerModel;
        answerModel.id = question.s1_Id;
        answerModel.questionNum = question.s7_QuestionNum;
        answerModel.examCode = question.s2_ExamCode;
        answerModel.subExamCode = question.s3_SubExamCode;
        answerModel.topicCode = adapter.topicCode;
        answerModel.sectionNum = question.s6_SectionNum;
        answerModel.questionTypeCode = question.s8_QuestionTypeCode;
        answerModel.correctOption = question.s18_CorrectOption;
        answerModel.startTime = AppUtils.getCurrentDateTime();
    }

    /**
     * v is an option row. The my-answer text view is looked up two parents above it, and whatever
     * it shows counts as an earlier answer.
     */
    public static void handleOptionClick(QuestionPagerAdapter adapter, View v) {
        QuestionModel question = adapter.questions.get(adapter.currentIndex);

        View linearLayout = (View) v.getParent();
        View relativeLayout = (View) linearLayout.getParent();
        TextView myAnswerText = (TextView) relativeLayout.findViewById(R.id.text_v_my_answer_option);
        String myOption = String.valueOf(myAnswerText.getText());

        // For example, correct "ACD" gives 3, and null gives 0.
        adapter.correctLength = (question.s18_CorrectOption == null ? "" : question.s18_CorrectOption).length();
        // The tap is ignored once the question is already answered. Single-answer types count as
        // answered when any letter is shown. Multiple-answer types count as answered when the
        // shown letters equal correctLength, so with correct "AB" a shown "A" continues but a
        // shown "AB" stops.
        if (((question.s8_QuestionTypeCode.equals("Single")) && (!myOption.equals("")))
                || ((question.s8_QuestionTypeCode.equals("FiveSingle")) && (!myOption.equals("")))
                || ((question.s8_QuestionTypeCode.equals("NSingle")) && (!myOption.equals("")))
                || ((question.s8_QuestionTypeCode.equals("Judge")) && (!myOption.equals("")))
                || ((question.s8_QuestionTypeCode.equals("Multiple")) && (adapter.correctLength == myOption.trim().length()))
                || ((question.s8_QuestionTypeCode.equals("FiveMultiple")) && (adapter.correctLength == myOption.trim().length()))
                || ((question.s8_QuestionTypeCode.equals("Indefinite")) && (adapter.correctLength == myOption.trim().length()))
                || ((question.s8_QuestionTypeCode.equals("FiveIndefinite")) && (adapter.correctLength == myOption.trim().length()))
        ) {
            return;
        }
        // On the first tap of a new attempt over a partly shown answer, the question's old entry
        // is removed from answerList (first id match only) and myOption is seeded with the shown
        // letters. An id of 0 skips the removal.
        if (adapter.currentAnswer.myOption.trim().length() == 0 && myOption.trim().length() > 0) {
            DoQuestAct act = (DoQuestAct) adapter.context;
            AnswerModel answer = adapter.currentAnswer;
            // 从已答列表中移除该题的旧记录
            if (answer.id != 0) {
                for (int i = 0; i < act.answerList.size(); i++) {
                    if (answer.id == act.answerList.get(i).id) {
                        act.answerList.remove(i);
                        break;
                    }
                }
            }
            adapter.currentAnswer.myOption = myOption;
        }
        // The letter comes from the row's tag, and an empty tag ends the handling.
        String currentOption = v.getTag().toString();
        if ((currentOption == null) || (currentOption.equals(""))) {
            return;
        }

        // The row is tinted grey even when its letter was already chosen.
        v.setBackgroundColor(Color.LTGRAY);
        // A letter already in myOption is not added twice. For NSingle, the spinner's selected
        // item, looked up next to the row, is appended instead of the tag letter.
        if (!adapter.currentAnswer.myOption.contains(currentOption)) {
            if (question.s8_QuestionTypeCode.equals("NSingle")) {
                Spinner spinner = (Spinner) ((View) v.getParent()).findViewById(R.id.spinner_option_x_desc);
                currentOption = String.valueOf(spinner.getSelectedItem().toString());
            }

            // Letters are appended in tap order, so tapping C then A gives "CA". Correctness is
            // then judged by AppUtils.isSameCharacters, not by equals.
            adapter.currentAnswer.myOption = (adapter.currentAnswer.myOption + currentOption);
            adapter.currentAnswer.endTime = AppUtils.getCurrentDateTime();
            // Single-answer types finish on the first letter. Multiple-answer types finish when
            // the letter count reaches correctLength. With correct "ABD", taps A and B leave 2 of
            // 3 and nothing is saved; a tap on D records the answer, saves a wrong question if it
            // differs, and writes the study log.
            if (
                    question.s8_QuestionTypeCode.equals("Single")
                            || question.s8_QuestionTypeCode.equals("FiveSingle")
                            || question.s8_QuestionTypeCode.equals("NSingle")
                            || question.s8_QuestionTypeCode.equals("Judge")
                            || (question.s8_QuestionTypeCode.equals("Multiple") && (adapter.correctLength == adapter.currentAnswer.myOption.trim().length()))
                            || (question.s8_QuestionTypeCode.equals("FiveMultiple") && (adapter.correctLength == adapter.currentAnswer.myOption.trim().length()))
                            || (question.s8_QuestionTypeCode.equals("Indefinite") && (adapter.correctLength == adapter.currentAnswer.myOption.trim().length()))
                            || (question.s8_QuestionTypeCode.equals("FiveIndefinite") && (adapter.correctLength == adapter.currentAnswer.myOption.trim().length()))
            ) {
                ((DoQuestAct) adapter.context).recordAnswer(adapter.currentAnswer);

                if (!AppUtils.isSameCharacters(adapter.currentAnswer.myOption, adapter.currentAnswer.correctOption)) {
                    ((DoQuestAct) adapter.context).saveWrongQuestion(adapter.currentAnswer);
                }

                ((DoQuestAct) adapter.context).saveStudyLog(adapter.currentAnswer, adapter.currentIndex);

                // Writing the answer into the page's text view makes the early return above catch
                // any later taps on this question.
                linearLayout = (View) v.getParent().getParent();
                myAnswerText = (TextView) linearLayout.findViewById(R.id.text_v_my_answer_option);
                myAnswerText.setText(adapter.currentAnswer.myOption);

                // QuizMode moves on via goToQuestion and marks the options. PracticeMode lets the
                // activity load more when this is the last question, then marks the options and
                // reveals the panels on the options container's parent.
                String mode = adapter.mode;
                View optionsLayout = (View) v.getParent();
                if (mode.equals("QuizMode")) {
                    ((DoQuestAct) adapter.context).goToQuestion(adapter.currentIndex, "Left");
                    adapter.markOptions(optionsLayout);
                } else if (mode.equals("PracticeMode")) {
                    DoQuestAct act = (DoQuestAct) adapter.context;
                    act.loadMoreIfLast(adapter.currentIndex);
                    adapter.markOptions(optionsLayout);
                    adapter.showAnswerPanels((View) optionsLayout.getParent());
                }
            }
        }
    }

    /**
     * Each correct letter is marked green first, then each chosen letter not in correctOption is
     * marked red. With correct "B" and my "AB", B turns green and A turns red. v must contain the
     * option views.
     */
    public final void markOptions(View v) {
        if (this.currentAnswer.isEmpty()) {
            return;
        }

        char[] correctFlags = this.currentAnswer.correctOption.toCharArray();
        for (int i = 0; i < correctFlags.length; i++) {
            markOption(String.valueOf(correctFlags[i]), true, v);
        }

        char[] myFlags = this.currentAnswer.myOption.toCharArray();
        for (int i = 0; i < myFlags.length; i++) {
            if (!this.currentAnswer.correctOption.contains(String.valueOf(myFlags[i]))) {
                markOption(String.valueOf(myFlags[i]), false, v);
            }
        }

        // For NSingle, the X image shows right only when myOption equals correctOption exactly.
        if (this.currentAnswer.questionTypeCode.equals("NSingle")) {
            if (this.currentAnswer.myOption.equals(this.currentAnswer.correctOption)) {
                markOption("X", true, v);
            } else {
                markOption("X", false, v);
            }
        }
    }

    /**
     * The single observer is notified while holding the adapter's lock, and the observable is
     * notified after the lock is released.
     */
    public void notifyDataSetChanged() {
        synchronized (this) {
            DataSetObserver observer = this.dataSetObserver;
            if (observer != null) {
                observer.onChanged();
            }
        }
        dataSetObservable.notifyChanged();
    }

    /**
     * A blank flag returns early. Any letter outside A–E and X matches no case and changes
     * nothing.
     */
    public final void markOption(String flag, boolean isCorrect, View v) {
        if ((flag == null) || (flag.trim().equals(""))) {
            return;
        }

        // Wrong marks are red, and correct marks use TopicConfig.greenColor.
        int textColor = Color.RED;
        if (isCorrect) {
            textColor = TopicConfig.greenColor;
        }

        switch (flag) {
            case "A": {
                ImageView imageView = (ImageView) v.findViewById(R.id.img_v_option_a);
                int drawableId = R.mipmap.error_option_a;
                if (isCorrect) {
                    drawableId = R.mipmap.correct_option_a;
                }
                imageView.setImageResource(drawableId);

                TextView textView = (TextView) v.findViewById(R.id.text_v_option_a_desc);
                textView.setTextColor(textColor);
            }
            break;
            case "B": {
                ImageView imageView = (ImageView) v.findViewById(R.id.img_v_option_b);
                int drawableId = R.mipmap.error_option_b;
                if (isCorrect) drawableId = R.mipmap.correct_option_b;
                imageView.setImageResource(drawableId);

                TextView textView = (TextView) v.findViewById(R.id.text_v_option_b_desc);
                textView.setTextColor(textColor);
            }
            break;
            case "C": {
                ImageView imageView = (ImageView) v.findViewById(R.id.img_v_option_c);
                int drawableId = R.mipmap.error_option_c;
                if (isCorrect) drawableId = R.mipmap.correct_option_c;
                imageView.setImageResource(drawableId);

                TextView textView = (TextView) v.findViewById(R.id.text_v_option_c_desc);
                textView.setTextColor(textColor);
            }
            break;
            case "D": {
                ImageView imageView = (ImageView) v.findViewById(R.id.img_v_option_d);
                int drawableId = R.mipmap.error_option_d;
                if (isCorrect) drawableId = R.mipmap.correct_option_d;
                imageView.setImageResource(drawableId);

                TextView textView = (TextView) v.findViewById(R.id.text_v_option_d_desc);
                textView.setTextColor(textColor);
            }
            break;
            case "E": {
                ImageView imageView = (ImageView) v.findViewById(R.id.img_v_option_e);
                int drawableId = R.mipmap.error_option_e;
                if (isCorrect) drawableId = R.mipmap.correct_option_e;
                imageView.setImageResource(drawableId);

                TextView textView = (TextView) v.findViewById(R.id.text_v_option_e_desc);
                textView.setTextColor(textColor);
            }
            break;
            // The X row only swaps its image; no text view is recoloured.
            case "X": {
                ImageView imageView = (ImageView) v.findViewById(R.id.img_v_option_x);
                int drawableId = R.mipmap.error_option_x;
                if (isCorrect) drawableId = R.mipmap.correct_option_x;
                imageView.setImageResource(drawableId);
            }
            break;
        }
    }

    /**
     * v must be an ancestor of all three panels, because each one is found by id beneath it.
     */
    public void showAnswerPanels(View v) {
        v.findViewById(R.id.r_layout_answer).setVisibility(View.VISIBLE);
        v.findViewById(R.id.r_layout_analysis).setVisibility(View.VISIBLE);
        v.findViewById(R.id.r_layout_note).setVisibility(View.VISIBLE);
    }

    /**
     * Relies on the page for currentIndex being in viewCache. The back text is written with "#p#"
     * line breaks but no image spans, before the first animation starts.
     */
    public static void flipCard(QuestionPagerAdapter adapter) {
        TextView optionADesc = (TextView) adapter.findCachedView(adapter.viewCache, adapter.currentIndex).findViewById(R.id.text_v_option_a_desc);
        QuestionModel question = adapter.questions.get(adapter.currentIndex);
        String cardBackText = question.getS11_OptionA_Desc();

        optionADesc.setText((cardBackText == null ? "" : cardBackText).replace("#p#", "\r\n"));

        View fullQuestLayout = adapter.findCachedView(adapter.viewCache, adapter.currentIndex).findViewById(R.id.r_layout_full_quest);
        // The first half turns the card edge-on, from 0 to 90 degrees over 500 ms, speeding up as
        // it goes.
        ObjectAnimator flipCard1 = ObjectAnimator.ofFloat(fullQuestLayout, "rotationY", new float[]{0.0F, 90.0F});
        flipCard1.setDuration(500L);
        flipCard1.setInterpolator(new AccelerateInterpolator());

        // The second half runs from -90 back to 0 degrees, slowing down at the end. It is only
        // handed to FlipAnimatorListener here; only the first half is started.
        ObjectAnimator flipCard2 = ObjectAnimator.ofFloat(fullQuestLayout, "rotationY", new float[]{-90.0F, 0.0F});
        flipCard2.setDuration(500L);
        flipCard2.setInterpolator(new DecelerateInterpolator());

        flipCard1.addListener(new FlipAnimatorListener(adapter, fullQuestLayout, flipCard2));

        flipCard1.start();
    }

    /**
     * Like the one-argument overload, this returns -1 for every page object.
     */
    @Override
    public int getItemPosition(Object object, boolean unused) {
        return -1;
    }
}
