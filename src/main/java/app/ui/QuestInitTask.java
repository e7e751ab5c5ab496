package app.ui;

import com.selsavik.cna.tab.home.DoQuestAct;
import com.selsavik.cna.tab.home.chooseexam.ChooseAppModelAct;

// imports the current exam's bundled data when the database lacks it
public class QuestInitTask implements Runnable {

    public final DoQuestAct act;

    public QuestInitTask(DoQuestAct act) {
        this.act = act;
    }

    @Override
    public void run() {
        // Passes the application context rather than the activity.
        ChooseAppModelAct.syncExamData(act.getApplicationContext());
    }
}
