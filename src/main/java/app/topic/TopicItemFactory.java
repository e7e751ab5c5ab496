/*
 * Builds Item objects for a set of named menus and extracts the text found between marker strings.
 * Each itemFor method stores the topic code on a new Item and sets lock to 0. It then runs two
 * switches: the first maps the exact, case-sensitive code to a small char index, and the second
 * uses that index either to pass a fixed string to setValue or to set lock to 1. In every itemFor
 * method, "SimulationContest" is the one code that sets lock to 1 instead of calling setValue, and
 * a code the method does not list comes back with only topicCode and lock set. The class has no
 * fields, so its methods share no state and can be called in any order.
 */
package app.topic;

import com.selsavik.cna.models.Item;
import com.selsavik.cna.models.NSRange;
import com.selsavik.cna.models.SearchStrResultModel;

import java.util.ArrayList;
import java.util.List;

import com.google.android.material.shape.ShapePath;

/**
 * No instance state is kept, so one factory can serve any number of callers and repeated calls
 * with the same code build equal Items.
 */
public class TopicItemFactory {
    /**
     * The int argument is neither stored nor read, so every value produces the same factory.
     */
    public TopicItemFactory(int ignored) {
    }

    /**
     * Recognizes six codes, where most methods here recognize five. "Mnemonics" passes "888888"
     * and "Multimedia" passes "3995". Example: itemForQuizzes("Questions") maps to index 5 and
     * returns an Item with topicCode "Questions", lock 0 and "777771" passed to setValue.
     */
    public Item itemForQuizzes(String topicCode) {
        Item item = new Item();
        // A Java switch on a null String throws NullPointerException, so null is turned into the
        // empty string first. The empty string matches no case and ends in the default branch.
        item.topicCode = topicCode == null ? "" : topicCode;
        // lock is set to 0 on every path so that only the SimulationContest branch leaves it at 1.
        item.lock = 0;
        // 65535 is the largest char value and serves as the no-match marker. No case of the second
        // switch uses it, so an unmatched code reaches default.
        char caseIndex = 65535;
        // String switch cases compare with equals, so "quizzes" or " Quizzes" with a leading space
        // are treated as unknown codes.
        switch (item.topicCode) {
            case "Quizzes":
                caseIndex = 0;
                break;
            case "Multimedia":
                caseIndex = 1;
                break;
            case "Mnemonics":
                caseIndex = 2;
                break;
            case "SimulationContest":
                caseIndex = 3;
                break;
            case "Terminology":
                caseIndex = 4;
                break;
            case "Questions":
                caseIndex = 5;
                break;
        }
        // Every branch returns at once, so setValue is called at most once per Item and never
        // together with lock = 1.
        switch (caseIndex) {
            case 0:
                item.setValue("777773");
                return item;
            case 1:
                item.setValue("3995");
                return item;
            case 2:
                item.setValue("888888");
                return item;
            case 3:
                // The locked entry gets no setValue call, so its value is whatever a freshly
                // constructed Item holds.
                item.lock = 1;
                return item;
            case 4:
                item.setValue("777772");
                return item;
            case 5:
                item.setValue("777771");
                return item;
            // Unknown codes, including null turned into "", return the Item with only topicCode
            // and lock 0 set.
            default:
                return item;
        }
    }

    /**
     * Applies the same two-step mapping to five codes. "Control" passes "777772", "MoreQ" passes
     * "777773" and "Definitions" passes "888881". Example: itemForControl("Audit") gives index 2
     * and "777771".
     */
    public Item itemForControl(String topicCode) {
        Item item = new Item();
        item.topicCode = topicCode == null ? "" : topicCode;
        item.lock = 0;
        char caseIndex = 65535;
        switch (item.topicCode) {
            case "Control":
                caseIndex = 0;
                break;
            case "SimulationContest":
                caseIndex = 1;
                break;
            case "Audit":
                caseIndex = 2;
                break;
            case "MoreQ":
                caseIndex = 3;
                break;
            case "Definitions":
                caseIndex = 4;
                break;
        }
        switch (caseIndex) {
            case 0:
                item.setValue("777772");
                return item;
            case 1:
                item.lock = 1;
                return item;
            case 2:
                item.setValue("777771");
                return item;
            case 3:
                item.setValue("777773");
                return item;
            case 4:
                item.setValue("888881");
                return item;
            default:
                return item;
        }
    }

    /**
     * "More" passes the five-character "77777" here, as it does in every other method that lists
     * "More". Other shared codes do not agree across methods, so each method's table has to be
     * edited on its own.
     */
    public Item itemForFinancialManagement(String topicCode) {
        Item item = new Item();
        item.topicCode = topicCode == null ? "" : topicCode;
        item.lock = 0;
        char caseIndex = 65535;
        switch (item.topicCode) {
            case "FinancialManagement":
                caseIndex = 0;
                break;
            case "SimulationContest":
                caseIndex = 1;
                break;
            case "More":
                caseIndex = 2;
                break;
            case "EconomicConcepts":
                caseIndex = 3;
                break;
            case "CorporateGovernance":
                caseIndex = 4;
                break;
        }
        // The index values exist only to link the two switches within this method. Adding a code
        // means adding a matching case to both switches with the same index.
        switch (caseIndex) {
            case 0:
                item.setValue("777773");
                return item;
            case 1:
                item.lock = 1;
                return item;
            case 2:
                item.setValue("77777");
                return item;
            case 3:
                item.setValue("777772");
                return item;
            case 4:
                item.setValue("777771");
                return item;
            default:
                return item;
        }
    }

    /**
     * "SimulationContest" comes first in this method, so it takes index 0. The index numbers are
     * local to each method and do not line up across methods.
     */
    public Item itemForTransactions(String topicCode) {
        Item item = new Item();
        item.topicCode = topicCode == null ? "" : topicCode;
        item.lock = 0;
        char caseIndex = 65535;
        switch (item.topicCode) {
            case "SimulationContest":
                caseIndex = 0;
                break;
            case "Questions":
                caseIndex = 1;
                break;
            case "Definitions":
                caseIndex = 2;
                break;
            case "Accounting":
                caseIndex = 3;
                break;
            case "Transactions":
                caseIndex = 4;
                break;
        }
        // Example: itemForTransactions("Accounting") maps to index 3 and passes "777773", while
        // "Transactions" maps to index 4 and passes "777772".
        switch (caseIndex) {
            case 0:
                item.lock = 1;
                return item;
            case 1:
                item.setValue("777771");
                return item;
            case 2:
                item.setValue("888881");
                return item;
            case 3:
                item.setValue("777773");
                return item;
            case 4:
                item.setValue("777772");
                return item;
            default:
                return item;
        }
    }

    /**
     * Example: itemForBusinessLaw("FederalTaxIssues") maps to index 1 and passes "777773".
     * "EthicsCompliance" maps to index 4 and passes "777771", and "SimulationContest" at index 2
     * sets lock to 1.
     */
    public Item itemForBusinessLaw(String topicCode) {
        Item item = new Item();
        item.topicCode = topicCode == null ? "" : topicCode;
        item.lock = 0;
        char caseIndex = 65535;
        switch (item.topicCode) {
            case "BusinessLaw":
                caseIndex = 0;
                break;
            case "FederalTaxIssues":
                caseIndex = 1;
                break;
            case "SimulationContest":
                caseIndex = 2;
                break;
            case "More":
                caseIndex = 3;
                break;
            case "EthicsCompliance":
                caseIndex = 4;
                break;
        }
        switch (caseIndex) {
            case 0:
                item.setValue("777772");
                return item;
            case 1:
                item.setValue("777773");
                return item;
            case 2:
                item.lock = 1;
                return item;
            case 3:
                item.setValue("77777");
                return item;
            case 4:
                item.setValue("777771");
                return item;
            default:
                return item;
        }
    }

    /**
     * Three of its five codes pass strings that begin with 888. Example:
     * itemForCdlManual("Resources") maps to index 2 and passes "888883", and "Definitions" passes
     * "888882".
     */
    public Item itemForCdlManual(String topicCode) {
        Item item = new Item();
        item.topicCode = topicCode == null ? "" : topicCode;
        item.lock = 0;
        char caseIndex = 65535;
        switch (item.topicCode) {
            case "CDLManual":
                caseIndex = 0;
                break;
            case "SimulationContest":
                caseIndex = 1;
                break;
            case "Resources":
                caseIndex = 2;
                break;
            case "Questions":
                caseIndex = 3;
                break;
            case "Definitions":
                caseIndex = 4;
                break;
        }
        switch (caseIndex) {
            case 0:
                item.setValue("888881");
                return item;
            case 1:
                item.lock = 1;
                return item;
            case 2:
                item.setValue("888883");
                return item;
            case 3:
                item.setValue("777771");
                return item;
            case 4:
                item.setValue("888882");
                return item;
            default:
                return item;
        }
    }

    /**
     * Two codes contain a space, "Care Skills" and "Nurse Aid", and match only with exactly that
     * single space. "Glossary" passes "777774", a string no other method in this class uses.
     */
    public Item itemForCareSkills(String topicCode) {
        Item item = new Item();
        item.topicCode = topicCode == null ? "" : topicCode;
        item.lock = 0;
        char caseIndex = 65535;
        switch (item.topicCode) {
            case "Care Skills":
                caseIndex = 0;
                break;
            case "Knowledge":
                caseIndex = 1;
                break;
            case "Mnemonics":
                caseIndex = 2;
                break;
            case "SimulationContest":
                caseIndex = 3;
                break;
            case "Glossary":
                caseIndex = 4;
                break;
            case "Nurse Aid":
                caseIndex = 5;
                break;
        }
        switch (caseIndex) {
            case 0:
                item.setValue("777773");
                return item;
            case 1:
                item.setValue("777771");
                return item;
            case 2:
                item.setValue("888888");
                return item;
            case 3:
                item.lock = 1;
                return item;
            case 4:
                item.setValue("777774");
                return item;
            case 5:
                item.setValue("777772");
                return item;
            default:
                return item;
        }
    }

    /**
     * Example: itemForNetworkSecurity("NetworkArchitecture") maps to index 4 and passes "777771",
     * while "NetworkOperations" maps to index 1 and passes "777772".
     */
    public Item itemForNetworkSecurity(String topicCode) {
        Item item = new Item();
        item.topicCode = topicCode == null ? "" : topicCode;
        item.lock = 0;
        char caseIndex = 65535;
        switch (item.topicCode) {
            case "NetworkSecurity":
                caseIndex = 0;
                break;
            case "NetworkOperations":
                caseIndex = 1;
                break;
            case "SimulationContest":
                caseIndex = 2;
                break;
            case "More":
                caseIndex = 3;
                break;
            case "NetworkArchitecture":
                caseIndex = 4;
                break;
        }
        switch (caseIndex) {
            case 0:
                item.setValue("777773");
                return item;
            case 1:
                item.setValue("777772");
                return item;
            case 2:
                item.lock = 1;
                return item;
            case 3:
                item.setValue("77777");
                return item;
            case 4:
                item.setValue("777771");
                return item;
            default:
                return item;
        }
    }

    /**
     * Also matches "NetworkSecurity" and passes "777773", as itemForNetworkSecurity does. The
     * resulting Items are built the same way, so topicCode alone does not show which method
     * produced one.
     */
    public Item itemForAccessControl(String topicCode) {
        Item item = new Item();
        item.topicCode = topicCode == null ? "" : topicCode;
        item.lock = 0;
        char caseIndex = 65535;
        switch (item.topicCode) {
            case "NetworkSecurity":
                caseIndex = 0;
                break;
            case "SimulationContest":
                caseIndex = 1;
                break;
            case "More":
                caseIndex = 2;
                break;
            case "PracticeQuestions":
                caseIndex = 3;
                break;
            case "AccessControl":
                caseIndex = 4;
                break;
        }
        switch (caseIndex) {
            case 0:
                item.setValue("777773");
                return item;
            case 1:
                item.lock = 1;
                return item;
            case 2:
                item.setValue("77777");
                return item;
            case 3:
                item.setValue("777771");
                return item;
            case 4:
                item.setValue("777772");
                return item;
            default:
                return item;
        }
    }

    /**
     * "Multimedia" passes "3996" here but "3995" in itemForQuizzes. The same code can carry
     * different values depending on which method is called.
     */
    public Item itemForTopics(String topicCode) {
        Item item = new Item();
        item.topicCode = topicCode == null ? "" : topicCode;
        item.lock = 0;
        char caseIndex = 65535;
        switch (item.topicCode) {
            case "Topics":
                caseIndex = 0;
                break;
            case "Practice":
                caseIndex = 1;
                break;
            case "Multimedia":
                caseIndex = 2;
                break;
            case "SimulationContest":
                caseIndex = 3;
                break;
            case "Tips":
                caseIndex = 4;
                break;
            case "Questions":
                caseIndex = 5;
                break;
        }
        // Example: itemForTopics("Tips") maps to index 4 and passes "888882", and "Topics" maps to
        // index 0 and passes "888881".
        switch (caseIndex) {
            case 0:
                item.setValue("888881");
                return item;
            case 1:
                item.setValue("777772");
                return item;
            case 2:
                item.setValue("3996");
                return item;
            case 3:
                item.lock = 1;
                return item;
            case 4:
                item.setValue("888882");
                return item;
            case 5:
                item.setValue("777771");
                return item;
            default:
                return item;
        }
    }

    /**
     * "Multimedia" passes "777773" in this method, a third value for that code in this class.
     */
    public Item itemForQuizzesAndMultimedia(String topicCode) {
        Item item = new Item();
        item.topicCode = topicCode == null ? "" : topicCode;
        item.lock = 0;
        char caseIndex = 65535;
        switch (item.topicCode) {
            case "Quizzes":
                caseIndex = 0;
                break;
            case "Multimedia":
                caseIndex = 1;
                break;
            case "SimulationContest":
                caseIndex = 2;
                break;
            case "More":
                caseIndex = 3;
                break;
            case "Questions":
                caseIndex = 4;
                break;
        }
        switch (caseIndex) {
            case 0:
                item.setValue("777772");
                return item;
            case 1:
                item.setValue("777773");
                return item;
            case 2:
                item.lock = 1;
                return item;
            case 3:
                item.setValue("77777");
                return item;
            case 4:
                item.setValue("777771");
                return item;
            default:
                return item;
        }
    }

    /**
     * Example: itemForAfqtPre("AFQTPre") maps to index 2 and passes "777773". The match needs that
     * exact capitalization.
     */
    public Item itemForAfqtPre(String topicCode) {
        Item item = new Item();
        item.topicCode = topicCode == null ? "" : topicCode;
        item.lock = 0;
        char caseIndex = 65535;
        switch (item.topicCode) {
            case "Multimedia":
                caseIndex = 0;
                break;
            case "SimulationContest":
                caseIndex = 1;
                break;
            case "AFQTPre":
                caseIndex = 2;
                break;
            case "More":
                caseIndex = 3;
                break;
            case "Questions":
                caseIndex = 4;
                break;
        }
        switch (caseIndex) {
            case 0:
                item.setValue("777772");
                return item;
            case 1:
                item.lock = 1;
                return item;
            case 2:
                item.setValue("777773");
                return item;
            case 3:
                item.setValue("77777");
                return item;
            case 4:
                item.setValue("777771");
                return item;
            default:
                return item;
        }
    }

    /**
     * Example: itemForChapters("Chapters") maps to index 4 and passes "777773", and "Multimedia"
     * passes "777772".
     */
    public Item itemForChapters(String topicCode) {
        Item item = new Item();
        item.topicCode = topicCode == null ? "" : topicCode;
        item.lock = 0;
        char caseIndex = 65535;
        switch (item.topicCode) {
            case "Multimedia":
                caseIndex = 0;
                break;
            case "SimulationContest":
                caseIndex = 1;
                break;
            case "More":
                caseIndex = 2;
                break;
            case "Questions":
                caseIndex = 3;
                break;
            case "Chapters":
                caseIndex = 4;
                break;
        }
        switch (caseIndex) {
            case 0:
                item.setValue("777772");
                return item;
            case 1:
                item.lock = 1;
                return item;
            case 2:
                item.setValue("77777");
                return item;
            case 3:
                item.setValue("777771");
                return item;
            case 4:
                item.setValue("777773");
                return item;
            default:
                return item;
        }
    }

    /**
     * "Practice Tests" matches only with the single space. Here "Multimedia" passes "777773" and
     * "Practice Tests" passes "777772".
     */
    public Item itemForPracticeTests(String topicCode) {
        Item item = new Item();
        item.topicCode = topicCode == null ? "" : topicCode;
        item.lock = 0;
        char caseIndex = 65535;
        switch (item.topicCode) {
            case "Multimedia":
                caseIndex = 0;
                break;
            case "SimulationContest":
                caseIndex = 1;
                break;
            case "More":
                caseIndex = 2;
                break;
            case "Questions":
                caseIndex = 3;
                break;
            case "Practice Tests":
                caseIndex = 4;
                break;
        }
        switch (caseIndex) {
            case 0:
                item.setValue("777773");
                return item;
            case 1:
                item.lock = 1;
                return item;
            case 2:
                item.setValue("77777");
                return item;
            case 3:
                item.setValue("777771");
                return item;
            case 4:
                item.setValue("777772");
                return item;
            default:
                return item;
        }
    }

    /**
     * "Mnemonics" passes "777773" here, but "888888" in itemForQuizzes and itemForCareSkills.
     */
    public Item itemForMnemonics(String topicCode) {
        Item item = new Item();
        item.topicCode = topicCode == null ? "" : topicCode;
        item.lock = 0;
        char caseIndex = 65535;
        switch (item.topicCode) {
            case "Multimedia":
                caseIndex = 0;
                break;
            case "Mnemonics":
                caseIndex = 1;
                break;
            case "SimulationContest":
                caseIndex = 2;
                break;
            case "More":
                caseIndex = 3;
                break;
            case "Questions":
                caseIndex = 4;
                break;
        }
        switch (caseIndex) {
            case 0:
                item.setValue("777772");
                return item;
            case 1:
                item.setValue("777773");
                return item;
            case 2:
                item.lock = 1;
                return item;
            case 3:
                item.setValue("77777");
                return item;
            case 4:
                item.setValue("777771");
                return item;
            default:
                return item;
        }
    }

    // Collects the text found between each leftFlag and rightFlag marker pair.
    public List<SearchStrResultModel> findFlaggedResults(String text, String leftFlag, String rightFlag) {
        // The list is created before the checks so that both the early return and the normal path
        // hand back a list that is never null.
        ArrayList<SearchStrResultModel> results = new ArrayList<>();
        // Empty flags are rejected because indexOf with an empty string returns the search
        // position itself. With a zero-length flag, i would never move forward and the loop would
        // not end.
        if (text == null || text.equals("") || leftFlag == null || leftFlag.equals("") || rightFlag == null || rightFlag.equals("")) {
            return results;
        }
        // i is both the search position and the loop condition. It becomes -1 as soon as a left or
        // right marker is not found.
        int i = 0;
        while (i != -1) {
            // Example with text "a[x]b[y]" and flags "[" and "]": the first search from 0 finds
            // "[" at index 1, and the second search from 4 finds "[" at index 5.
            i = text.indexOf(leftFlag, i);
            if (i != -1) {
                SearchStrResultModel searchStrResultModel = new SearchStrResultModel();
                // The left range is built from the marker's start and its start plus its length,
                // e.g. (1, 2) for "[" at index 1.
                searchStrResultModel.setRangeFlagL(new NSRange(i, i + leftFlag.length()));
                // The right marker is searched for only after the end of the left marker, so with
                // equal flags such as "*" one occurrence cannot close itself. If none is found, i
                // becomes -1, the half-built model is dropped and the loop ends.
                i = text.indexOf(rightFlag, i + leftFlag.length());
                if (i != -1) {
                    searchStrResultModel.setRangeFlagR(new NSRange(i, i + rightFlag.length()));
                    if (searchStrResultModel.getRangeFlagL().getEnd() > searchStrResultModel.getRangeFlagR().getEnd()) {
                        break;
                    }
                    // The result excludes both markers. A second left marker before the closing
                    // one stays in the result, e.g. "[[x]" gives "[x". In the running example,
                    // substring(2, 3) yields "x".
                    searchStrResultModel.setResult(text.substring(searchStrResultModel.getRangeFlagL().getEnd(), searchStrResultModel.getRangeFlagR().getStart()));
                    results.add(searchStrResultModel);
                    // Searching resumes just after the right marker, so pairs never overlap. With
                    // "*" as both flags, "*a*b*" yields only "a", because the third "*" opens a
                    // pair that never closes.
                    i = i + rightFlag.length();
                }
            }
        }
        // Results come back in the order their left markers appear in the text.
        return results;
    }

    public void applyTransform(ShapePath target, float x, float y, float z) {
        throw null;
    }
}
