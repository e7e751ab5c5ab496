/*
 * Reacts to a choice in the quiz pager's option spinner by first syncing the page index from the
 * hosting DoQuestAct. It then resets the current answer when needed and passes the selected
 * option's layout to the adapter's click handling.
 */
package app.quiz;

import android.view.View;
import android.widget.AdapterView;

import com.selsavik.cna.tab.home.DoQuestAct;

public class OptionSpinnerListener implements AdapterView.OnItemSelectedListener {

    /**
     * Set in the constructor so that the first selection callback after construction is dropped.
     */
    public boolean ignoreFirstSelect;
    public final QuestionPagerAdapter quizPanel;

    public OptionSpinnerListener(QuestionPagerAdapter quizPanel) {
        this.quizPanel = quizPanel;
        ignoreFirstSelect = true;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (ignoreFirstSelect) {
            ignoreFirstSelect = false;
            return;
        }
        quizPanel.currentIndex = ((DoQuestAct) quizPanel.context).currentIndex;
        // The answer is rebuilt when its chosen options already match the correct ones in length,
        // e.g. two of two, or when it belongs to a different question than the one at
        // currentIndex.
        if (quizPanel.currentAnswer.myOption.length() == quizPanel.currentAnswer.correctOption.length()
                || quizPanel.currentAnswer.id != quizPanel.questions.get(quizPanel.currentIndex).s1_Id) {
            View optionsLayout = (View) quizPanel.optionXSpinner.getParent();
            QuestionPagerAdapter.prepareAnswer(quizPanel, quizPanel.currentIndex, optionsLayout);
        }
        View optionLayout = (View) view.getParent().getParent();
        QuestionPagerAdapter.handleOptionClick(quizPanel, optionLayout);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
