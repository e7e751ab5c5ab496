package app.topic;

import com.selsavik.cna.models.Item;
import com.selsavik.cna.models.NSRange;
import com.selsavik.cna.models.SearchStrResultModel;

import java.util.ArrayList;
import java.util.List;

import com.google.android.material.shape.ShapePath;

public class TopicItemFactory {
    public TopicItemFactory(int ignored) {
    }

    public Item itemForQuizzes(String str) {
        Item item = new Item();
        item.topicCode = str == null ? "" : str;
        item.lock = 0;
        char c = 65535;
        switch (item.topicCode) {
            case "Quizzes":
                c = 0;
                break;
            case "Multimedia":
                c = 1;
                break;
            case "Mnemonics":
                c = 2;
                break;
            case "SimulationContest":
                c = 3;
                break;
            case "Terminology":
                c = 4;
                break;
            case "Questions":
                c = 5;
                break;
        }
        switch (c) {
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
                item.lock = 1;
                return item;
            case 4:
                item.setValue("777772");
                return item;
            case 5:
                item.setValue("777771");
                return item;
            default:
                return item;
        }
    }

    public Item itemForControl(String str) {
        Item item = new Item();
        item.topicCode = str == null ? "" : str;
        item.lock = 0;
        char c = 65535;
        switch (item.topicCode) {
            case "Control":
                c = 0;
                break;
            case "SimulationContest":
                c = 1;
                break;
            case "Audit":
                c = 2;
                break;
            case "MoreQ":
                c = 3;
                break;
            case "Definitions":
                c = 4;
                break;
        }
        switch (c) {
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

    public Item itemForFinancialManagement(String str) {
        Item item = new Item();
        item.topicCode = str == null ? "" : str;
        item.lock = 0;
        char c = 65535;
        switch (item.topicCode) {
            case "FinancialManagement":
                c = 0;
                break;
            case "SimulationContest":
                c = 1;
                break;
            case "More":
                c = 2;
                break;
            case "EconomicConcepts":
                c = 3;
                break;
            case "CorporateGovernance":
                c = 4;
                break;
        }
        switch (c) {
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

    public Item itemForTransactions(String str) {
        Item item = new Item();
        item.topicCode = str == null ? "" : str;
        item.lock = 0;
        char c = 65535;
        switch (item.topicCode) {
            case "SimulationContest":
                c = 0;
                break;
            case "Questions":
                c = 1;
                break;
            case "Definitions":
                c = 2;
                break;
            case "Accounting":
                c = 3;
                break;
            case "Transactions":
                c = 4;
                break;
        }
        switch (c) {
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

    public Item itemForBusinessLaw(String str) {
        Item item = new Item();
        item.topicCode = str == null ? "" : str;
        item.lock = 0;
        char c = 65535;
        switch (item.topicCode) {
            case "BusinessLaw":
                c = 0;
                break;
            case "FederalTaxIssues":
                c = 1;
                break;
            case "SimulationContest":
                c = 2;
                break;
            case "More":
                c = 3;
                break;
            case "EthicsCompliance":
                c = 4;
                break;
        }
        switch (c) {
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

    public Item itemForCdlManual(String str) {
        Item item = new Item();
        item.topicCode = str == null ? "" : str;
        item.lock = 0;
        char c = 65535;
        switch (item.topicCode) {
            case "CDLManual":
                c = 0;
                break;
            case "SimulationContest":
                c = 1;
                break;
            case "Resources":
                c = 2;
                break;
            case "Questions":
                c = 3;
                break;
            case "Definitions":
                c = 4;
                break;
        }
        switch (c) {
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

    public Item itemForCareSkills(String str) {
        Item item = new Item();
        item.topicCode = str == null ? "" : str;
        item.lock = 0;
        char c = 65535;
        switch (item.topicCode) {
            case "Care Skills":
                c = 0;
                break;
            case "Knowledge":
                c = 1;
                break;
            case "Mnemonics":
                c = 2;
                break;
            case "SimulationContest":
                c = 3;
                break;
            case "Glossary":
                c = 4;
                break;
            case "Nurse Aid":
                c = 5;
                break;
        }
        switch (c) {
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

    public Item itemForNetworkSecurity(String str) {
        Item item = new Item();
        item.topicCode = str == null ? "" : str;
        item.lock = 0;
        char c = 65535;
        switch (item.topicCode) {
            case "NetworkSecurity":
                c = 0;
                break;
            case "NetworkOperations":
                c = 1;
                break;
            case "SimulationContest":
                c = 2;
                break;
            case "More":
                c = 3;
                break;
            case "NetworkArchitecture":
                c = 4;
                break;
        }
        switch (c) {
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

    public Item itemForAccessControl(String str) {
        Item item = new Item();
        item.topicCode = str == null ? "" : str;
        item.lock = 0;
        char c = 65535;
        switch (item.topicCode) {
            case "NetworkSecurity":
                c = 0;
                break;
            case "SimulationContest":
                c = 1;
                break;
            case "More":
                c = 2;
                break;
            case "PracticeQuestions":
                c = 3;
                break;
            case "AccessControl":
                c = 4;
                break;
        }
        switch (c) {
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

    public Item itemForTopics(String str) {
        Item item = new Item();
        item.topicCode = str == null ? "" : str;
        item.lock = 0;
        char c = 65535;
        switch (item.topicCode) {
            case "Topics":
                c = 0;
                break;
            case "Practice":
                c = 1;
                break;
            case "Multimedia":
                c = 2;
                break;
            case "SimulationContest":
                c = 3;
                break;
            case "Tips":
                c = 4;
                break;
            case "Questions":
                c = 5;
                break;
        }
        switch (c) {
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

    public Item itemForQuizzesAndMultimedia(String str) {
        Item item = new Item();
        item.topicCode = str == null ? "" : str;
        item.lock = 0;
        char c = 65535;
        switch (item.topicCode) {
            case "Quizzes":
                c = 0;
                break;
            case "Multimedia":
                c = 1;
                break;
            case "SimulationContest":
                c = 2;
                break;
            case "More":
                c = 3;
                break;
            case "Questions":
                c = 4;
                break;
        }
        switch (c) {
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

    public Item itemForAfqtPre(String str) {
        Item item = new Item();
        item.topicCode = str == null ? "" : str;
        item.lock = 0;
        char c = 65535;
        switch (item.topicCode) {
            case "Multimedia":
                c = 0;
                break;
            case "SimulationContest":
                c = 1;
                break;
            case "AFQTPre":
                c = 2;
                break;
            case "More":
                c = 3;
                break;
            case "Questions":
                c = 4;
                break;
        }
        switch (c) {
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

    public Item itemForChapters(String str) {
        Item item = new Item();
        item.topicCode = str == null ? "" : str;
        item.lock = 0;
        char c = 65535;
        switch (item.topicCode) {
            case "Multimedia":
                c = 0;
                break;
            case "SimulationContest":
                c = 1;
                break;
            case "More":
                c = 2;
                break;
            case "Questions":
                c = 3;
                break;
            case "Chapters":
                c = 4;
                break;
        }
        switch (c) {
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

    public Item itemForPracticeTests(String str) {
        Item item = new Item();
        item.topicCode = str == null ? "" : str;
        item.lock = 0;
        char c = 65535;
        switch (item.topicCode) {
            case "Multimedia":
                c = 0;
                break;
            case "SimulationContest":
                c = 1;
                break;
            case "More":
                c = 2;
                break;
            case "Questions":
                c = 3;
                break;
            case "Practice Tests":
                c = 4;
                break;
        }
        switch (c) {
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

    public Item itemForMnemonics(String str) {
        Item item = new Item();
        item.topicCode = str == null ? "" : str;
        item.lock = 0;
        char c = 65535;
        switch (item.topicCode) {
            case "Multimedia":
                c = 0;
                break;
            case "Mnemonics":
                c = 1;
                break;
            case "SimulationContest":
                c = 2;
                break;
            case "More":
                c = 3;
                break;
            case "Questions":
                c = 4;
                break;
        }
        switch (c) {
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
        ArrayList<SearchStrResultModel> arrayList = new ArrayList<>();
        if (text == null || text.equals("") || leftFlag == null || leftFlag.equals("") || rightFlag == null || rightFlag.equals("")) {
            return arrayList;
        }
        int i = 0;
        while (i != -1) {
            i = text.indexOf(leftFlag, i);
            if (i != -1) {
                SearchStrResultModel searchStrResultModel = new SearchStrResultModel();
                searchStrResultModel.setRangeFlagL(new NSRange(i, i + leftFlag.length()));
                i = text.indexOf(rightFlag, i + leftFlag.length());
                if (i != -1) {
                    searchStrResultModel.setRangeFlagR(new NSRange(i, i + rightFlag.length()));
                    if (searchStrResultModel.getRangeFlagL().getEnd() > searchStrResultModel.getRangeFlagR().getEnd()) {
                        break;
                    }
                    searchStrResultModel.setResult(text.substring(searchStrResultModel.getRangeFlagL().getEnd(), searchStrResultModel.getRangeFlagR().getStart()));
                    arrayList.add(searchStrResultModel);
                    i = i + rightFlag.length();
                }
            }
        }
        return arrayList;
    }

    public void applyTransform(ShapePath target, float x, float y, float z) {
        throw null;
    }
}
