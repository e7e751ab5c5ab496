/*
 * Builds the profile tab. onCreateView inflates the layout, finds the top, middle and bottom
 * sections, and gives each tappable view a string tag; all of them share one click listener. The
 * listener switches on that tag to open the user-name dialog or the reset confirmation, start the
 * model chooser, open the store listing, or pass a topic code to a shared TopicLauncher. The
 * context set in onCreate is used by the listener and by the dialog listener classes, so onCreate
 * must run before any click. Those classes also write back into public fields such as userNameView
 * and resetProgressDialog.
 */
package app.iap;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.exam.TopicConfig;
import app.topic.TopicLauncher;

import com.selsavik.cna.R;
import com.selsavik.cna.models.Item;
import com.selsavik.cna.tab.home.chooseexam.ChooseAppModelAct;

public class MineFragment extends Fragment {
    public Context context;
    public View rootView;
    public RelativeLayout topLayout;
    public LinearLayout midLayout;
    public LinearLayout bottomLayout;
    public ImageView userIconView;
    public TextView userNameView;
    public RelativeLayout updateUserNameLayout;
    public RelativeLayout storeReviewLayout;
    public Button userFuncButton;
    public Button func1Button;
    public Button func2Button;
    public TextView collectView;
    public TextView wrongQuestionView;
    public TextView noteView;
    public TextView sAgreementView;
    public TextView helpView;
    public TextView aboutView;
    public TextView versionView;
    /**
     * Created and shown by ResetConfirmListener and dismissed by ResetTask on its worker thread;
     * it stays null until a reset is confirmed.
     */
    public ProgressDialog resetProgressDialog;
    public ImageView studyReportView;

    /**
     * A single Item reused for every topic tap; each case overwrites its topic code just before
     * opening it.
     */
    public Item topicItem = new Item();
    /**
     * One launcher shared by all topic cases in clickListener.
     */
    public TopicLauncher topicLauncher = new TopicLauncher(6);


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The host activity serves as the context for inflation, dialogs, the database and package
        // lookups; getActivity returns null while the fragment is detached.
        context = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the layout_ attributes on the layout's root are not resolved against
        // the container.
        rootView = inflater.inflate(R.layout.fragment_mine, null);

        topLayout = rootView.findViewById(R.id.include_mine_top);
        userIconView = topLayout.findViewById(R.id.r_iv_user_icon);
        // The tag is the switch key in clickListener; the icon, the top user button and the bottom
        // row all use Update_UserName, so all three open the same dialog.
        userIconView.setTag("Update_UserName");
        userIconView.setOnClickListener(clickListener);
        userNameView = topLayout.findViewById(R.id.tv_mine_top_user_name);
        userFuncButton = topLayout.findViewById(R.id.r_btn_mine_top_user_func);
        userFuncButton.setTag("Update_UserName");
        userFuncButton.setOnClickListener(clickListener);
        func1Button = topLayout.findViewById(R.id.r_btn_mine_top_func1);
        // Reset_Data leads to the confirmation dialog, whose positive button starts the background
        // reset.
        func1Button.setTag("Reset_Data");
        func1Button.setOnClickListener(clickListener);
        func2Button = topLayout.findViewById(R.id.r_btn_mine_top_func2);
        // Hidden here but still tagged and wired, so its case runs only if something makes the
        // button visible.
        func2Button.setVisibility(View.GONE);
        func2Button.setTag("Switch_MajorApp");
        func2Button.setOnClickListener(clickListener);

        midLayout = rootView.findViewById(R.id.include_mine_mid);
        // The middle-section views all map to topic codes that clickListener hands to
        // topicLauncher.
        studyReportView = midLayout.findViewById(R.id.iv_study_report);
        studyReportView.setTag("StudyReport");
        studyReportView.setOnClickListener(clickListener);
        collectView = midLayout.findViewById(R.id.text_v_collect);
        collectView.setTag("Collect");
        collectView.setOnClickListener(clickListener);
        wrongQuestionView = midLayout.findViewById(R.id.text_v_wrong_question);
        wrongQuestionView.setTag("WrongQuestion");
        wrongQuestionView.setOnClickListener(clickListener);
        noteView = midLayout.findViewById(R.id.text_v_note);
        noteView.setTag("Note");
        noteView.setOnClickListener(clickListener);
        sAgreementView = midLayout.findViewById(R.id.text_v_s_agreement);
        sAgreementView.setTag("SAgreement");
        sAgreementView.setOnClickListener(clickListener);
        helpView = midLayout.findViewById(R.id.text_v_help);
        helpView.setTag("HELP");
        helpView.setOnClickListener(clickListener);
        aboutView = midLayout.findViewById(R.id.text_v_about);
        aboutView.setTag("ABOUT");
        aboutView.setOnClickListener(clickListener);

        bottomLayout = rootView.findViewById(R.id.include_mine_bottom);
        storeReviewLayout = bottomLayout.findViewById(R.id.rl_mine_store_review);
        storeReviewLayout.setTag("StoreReview");
        storeReviewLayout.setOnClickListener(clickListener);
        updateUserNameLayout = bottomLayout.findViewById(R.id.rl_mine_update_username);
        updateUserNameLayout.setTag("Update_UserName");
        updateUserNameLayout.setOnClickListener(clickListener);
        versionView = bottomLayout.findViewById(R.id.tv_mine_version_content);

        // 设置内容
        userNameView.setText(TopicConfig.userInfo.s4_UserName);
        // Stays null if the package lookup fails, and a null passed to setText leaves the version
        // label empty.
        String versionName = null;
        PackageManager packageManager = this.context.getPackageManager();
        try {
            // Flag 0 asks for the basic package info only, which is enough for versionName.
            versionName = packageManager.getPackageInfo(this.context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versionView.setText(versionName);

        return rootView;
    }

    /**
     * A field initializer, so the listener exists from construction and is ready when onCreateView
     * attaches it.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Each view wired to this listener gets a tag in onCreateView; a view without one
            // would make getTag return null and this line throw.
            String tag = view.getTag().toString();

            switch (tag) {
                case "Update_UserName":
                    // A new entry view is made on each tap and prefilled with the current name;
                    // the same instance goes to EntryConfirmListener so it reads the edited text.
                    final View entryView = LayoutInflater.from(context).inflate(R.layout.act_entry, null);
                    ((EditText) entryView.findViewById(R.id.edit_text_entry)).setText(TopicConfig.userInfo.s4_UserName);

                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle(R.string.input_title);
                    builder.setIcon(R.mipmap.edit_icon);
                    builder.setView(entryView);
                    builder.setPositiveButton(R.string.comm_sure, new EntryConfirmListener(MineFragment.this, entryView));
                    // A null listener means Cancel only dismisses the dialog.
                    builder.setNegativeButton(R.string.comm_cancel, null);
                    builder.show();

                    break;
                case "Switch_MajorApp":
                    // Shown only from func2Button, which is hidden after onCreateView.
                    Intent modelIntent = new Intent(context, ChooseAppModelAct.class);
                    startActivity(modelIntent);
                    break;

                case "Reset_Data":
                    AlertDialog.Builder resetBuilder = new AlertDialog.Builder(context);
                    resetBuilder.setTitle(R.string.mine_fragment_alert_reset_Title);
                    resetBuilder.setMessage(R.string.mine_fragment_alert_reset_message);
                    // Confirming shows the spinner and starts ResetTask on a new thread; see
                    // ResetConfirmListener.
                    resetBuilder.setPositiveButton(R.string.comm_sure, new ResetConfirmListener(MineFragment.this));
                    resetBuilder.setNegativeButton(R.string.comm_cancel, new CancelListener(MineFragment.this));
                    resetBuilder.show();
                    break;
                case "StudyReport":
                    // Each topic case follows the same pattern: set the code on the shared item,
                    // then open it with the host activity.
                    topicItem.setTopicCode("StudyReport");
                    topicLauncher.open(topicItem, MineFragment.this.getActivity());
                    break;
                case "Collect":
                    topicItem.setTopicCode("Collect");
                    topicLauncher.open(topicItem, MineFragment.this.getActivity());
                    break;
                case "WrongQuestion":
                    topicItem.setTopicCode("WrongQuestion");
                    topicLauncher.open(topicItem, MineFragment.this.getActivity());
                    break;
                case "Note":
                    topicItem.setTopicCode("Note");
                    topicLauncher.open(topicItem, MineFragment.this.getActivity());
                    break;
                case "SAgreement":
                    topicItem.setTopicCode("SAgreement");
                    topicLauncher.open(topicItem, MineFragment.this.getActivity());
                    break;
                case "HELP":
                    topicItem.setTopicCode("HELP");
                    topicLauncher.open(topicItem, MineFragment.this.getActivity());
                    break;
                case "ABOUT":
                    topicItem.setTopicCode("ABOUT");
                    topicLauncher.open(topicItem, MineFragment.this.getActivity());
                    break;
                case "StoreReview":
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // The store details address ends with the id query parameter, and the package
                    // name is appended as its value.
                    StringBuilder sb = new StringBuilder("https://play.google.com/store/apps/details?id=");
                    PackageManager packageManager = context.getPackageManager();
                    String packageName = null;
                    try {
                        // The packageName of the app's own package info equals
                        // context.getPackageName(); if the lookup fails, StringBuilder appends the
                        // text null instead.
                        packageName = packageManager.getPackageInfo(context.getPackageName(), 0).packageName;
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    sb.append(packageName);
                    intent.setData(Uri.parse(sb.toString()));
                    // Limits the intent to the store app package; without that app, startActivity
                    // throws ActivityNotFoundException, which is caught and logged, so the tap has
                    // no visible effect.
                    intent.setPackage("com.android.vending");
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    };
}
