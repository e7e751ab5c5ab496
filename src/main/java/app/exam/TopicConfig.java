/*
 * Holds app-wide static lookup tables that map fixed English keys to code strings read from string
 * resources, along with a shared user record and a color constant. A static initializer fills the
 * topic-code map, then builds the question-type map through the public builder, so both exist once
 * the class is first touched. Every lookup goes through ExamConfig.context, so that context has to
 * be set before any member of this class is first used. isWrittenType is a pure string check that
 * classifies question-type keys without reading either map.
 */
package app.exam;

import android.graphics.Color;

import com.selsavik.cna.R;
import com.selsavik.cna.models.tbmodel.UserInfoModel;

import java.util.HashMap;

public class TopicConfig
{

    /**
     * Static and never assigned in this class, so it stays null until other code stores a record
     * here. Every reader of this class sees the same shared value.
     */
    public static UserInfoModel userInfo;
    /**
     * Packed ARGB int built once: the first byte, 0xFF, makes it fully opaque, and the next three
     * bytes are the red, green and blue channels in that order.
     */
    public static final int greenColor = Color.argb(0xFF, 0x27, 0xC7, 0x0D);
    /**
     * Keyed by the fixed names put in the static block, with values taken from string resources,
     * so changing the resources changes the codes without touching the keys. A get with a key that
     * was never put returns null.
     */
    public static HashMap<String, String> topicCodes;
    /**
     * Filled once during class initialization from buildQuestionTypeCodes. Keys such as "Cloze" or
     * "Single" are the same strings that isWrittenType tests.
     */
    public static HashMap<String, String> questionTypeCodes;

    /**
     * Runs once, when the class is first initialized, before other classes can read any static
     * field here.
     */
    static
    {
        // Entries go into a local map that is published only at the end. With HashMap.put, a
        // repeated key would silently replace the earlier value.
        HashMap<String, String> codes = new HashMap<>();
        // All lookups share one try, so the first exception skips every later put. That exception
        // may be a missing resource or a context that is not yet set. The map then holds only the
        // entries put before the failure.
        try
        {
            codes.put("Collect", ExamConfig.context.getString(R.string.collect_topicCode));
            codes.put("WrongQuestion", ExamConfig.context.getString(R.string.wrong_question_topic_code));
            codes.put("Note", ExamConfig.context.getString(R.string.note_topic_code));
            codes.put("DailyContest", ExamConfig.context.getString(R.string.daily_contest_topic_code));
            codes.put("ChapterPractice", ExamConfig.context.getString(R.string.chapter_practice_topic_code));
            codes.put("DailyPractice", ExamConfig.context.getString(R.string.daily_practice_topic_code));
            codes.put("WrongPractice", ExamConfig.context.getString(R.string.wrong_practice_topic_code));
            codes.put("HighTest", ExamConfig.context.getString(R.string.high_test_topic_code));
            codes.put("SimulationContest", ExamConfig.context.getString(R.string.simulation_contest_topic_code));
            codes.put("SimulationTest", ExamConfig.context.getString(R.string.simulation_test_topic_code));
            codes.put("ZhenTi", ExamConfig.context.getString(R.string.zhenti_topic_code));
            codes.put("YaTi", ExamConfig.context.getString(R.string.yati_topic_code));
            codes.put("Intelligent", ExamConfig.context.getString(R.string.intelligent_topic_code));
            codes.put("KSBM", ExamConfig.context.getString(R.string.ksbm_topic_code));
            codes.put("KSSJ", ExamConfig.context.getString(R.string.kssj_topic_code));
            codes.put("BKGG", ExamConfig.context.getString(R.string.bkgg_topic_code));
            codes.put("RCAP", ExamConfig.context.getString(R.string.rcap_topic_code));
            codes.put("CJCX", ExamConfig.context.getString(R.string.cjcx_topic_code));
            codes.put("KSDG", ExamConfig.context.getString(R.string.ksdj_topic_code));
            codes.put("KSJY", ExamConfig.context.getString(R.string.ksjy_topic_code));
            codes.put("KSZL", ExamConfig.context.getString(R.string.kszl_topic_code));
            codes.put("BKTJ", ExamConfig.context.getString(R.string.bktj_topic_code));
            codes.put("FORUM", ExamConfig.context.getString(R.string.forum_topic_code));
            codes.put("HELP", ExamConfig.context.getString(R.string.help_topic_code));
            codes.put("ABOUT", ExamConfig.context.getString(R.string.about_topic_code));
            codes.put("BookIn", ExamConfig.context.getString(R.string.bookin_topic_code));
            codes.put("SAgreement", ExamConfig.context.getString(R.string.sa_greement_topic_code));
            codes.put("StudyReport", ExamConfig.context.getString(R.string.study_report_topic_code));
            codes.put("Questions", ExamConfig.context.getString(R.string.questions_topic_code));
            codes.put("Terminology", ExamConfig.context.getString(R.string.terminology_topic_code));
            codes.put("Quizzes", ExamConfig.context.getString(R.string.quizzes_topic_code));
            codes.put("Multimedia", ExamConfig.context.getString(R.string.multimedia_topic_code));
            codes.put("Mnemonics", ExamConfig.context.getString(R.string.mnemonics_topic_code));
            codes.put("Skills", ExamConfig.context.getString(R.string.skills_topic_code));
            codes.put("Resources", ExamConfig.context.getString(R.string.resources_topic_code));
            codes.put("QBank", ExamConfig.context.getString(R.string.qbank_topic_code));
            codes.put("Compounding", ExamConfig.context.getString(R.string.compounding_topic_code));
            codes.put("Quality", ExamConfig.context.getString(R.string.quality_topic_code));
            codes.put("Topics", ExamConfig.context.getString(R.string.topics_topic_code));
            codes.put("Vocabulary", ExamConfig.context.getString(R.string.vocabulary_topic_code));
            codes.put("CheatSheets", ExamConfig.context.getString(R.string.cheatsheets_topic_code));
            codes.put("ImportantInfo", ExamConfig.context.getString(R.string.importantinfo_topic_code));
            codes.put("AFQTPre", ExamConfig.context.getString(R.string.afqt_pre_topic_code));
            codes.put("EBookReview", ExamConfig.context.getString(R.string.ebook_review_topic_code));
            codes.put("Passages", ExamConfig.context.getString(R.string.passages_topic_code));
            codes.put("CARS", ExamConfig.context.getString(R.string.cars_topic_code));
            codes.put("PracticeTest", ExamConfig.context.getString(R.string.practice_test_topic_code));
            codes.put("ClinicalSkills", ExamConfig.context.getString(R.string.clinical_skills_topic_code));
            codes.put("Knowledge", ExamConfig.context.getString(R.string.knowledge_topic_code));
            codes.put("Nurse Aid", ExamConfig.context.getString(R.string.nurse_aid_topic_code));
            codes.put("Care Skills", ExamConfig.context.getString(R.string.care_skills_topic_code));
            codes.put("Glossary", ExamConfig.context.getString(R.string.glossary_topic_code));
            codes.put("Practice", ExamConfig.context.getString(R.string.practice_topic_code));
            codes.put("Tips", ExamConfig.context.getString(R.string.tips_topic_code));
            codes.put("Checkpoints", ExamConfig.context.getString(R.string.checkpoints_topic_code));
            codes.put("VideoIntegration", ExamConfig.context.getString(R.string.video_integration_topic_code));
            codes.put("CDLManual", ExamConfig.context.getString(R.string.cdl_manual_topic_code));
            codes.put("Definitions", ExamConfig.context.getString(R.string.definitions_topic_code));
            codes.put("Transactions", ExamConfig.context.getString(R.string.transactions_topic_code));
            codes.put("Accounting", ExamConfig.context.getString(R.string.accounting_topic_code));
            codes.put("Audit", ExamConfig.context.getString(R.string.audit_topic_code));
            codes.put("Control", ExamConfig.context.getString(R.string.control_topic_code));
            codes.put("MoreQ", ExamConfig.context.getString(R.string.more_q_topic_code));
            codes.put("CorporateGovernance", ExamConfig.context.getString(R.string.corporate_governance_topic_code));
            codes.put("EconomicConcepts", ExamConfig.context.getString(R.string.economic_concepts_topic_code));
            codes.put("FinancialManagement", ExamConfig.context.getString(R.string.financial_management_topic_code));
            codes.put("More", ExamConfig.context.getString(R.string.more_topic_code));
            codes.put("EthicsCompliance", ExamConfig.context.getString(R.string.ethics_compliance_topic_code));
            codes.put("BusinessLaw", ExamConfig.context.getString(R.string.business_law_topic_code));
            codes.put("FederalTaxIssues", ExamConfig.context.getString(R.string.federal_tax_issues_topic_code));
            codes.put("PracticeQuestions", ExamConfig.context.getString(R.string.practice_questions_topic_code));
            codes.put("AccessControl", ExamConfig.context.getString(R.string.access_control_topic_code));
            codes.put("NetworkSecurity", ExamConfig.context.getString(R.string.network_security_topic_code));
            codes.put("NetworkArchitecture", ExamConfig.context.getString(R.string.network_architecture_topic_code));
            codes.put("NetworkOperations", ExamConfig.context.getString(R.string.network_operations_topic_code));
            codes.put("Chapters", ExamConfig.context.getString(R.string.chapters_topic_code));
            codes.put("Practice Tests", ExamConfig.context.getString(R.string.practice_tests_topic_code));
        }
        catch (Exception exp)
        {
            // The exception is only printed, so class initialization still completes. Callers then
            // get a map that may be empty or partial rather than a failed class load.
            exp.printStackTrace();
        }
        // Assigned after the try, so topicCodes is non-null even when a lookup threw.
        topicCodes = codes;

        // Built after the topic map is assigned. The builder catches its own exceptions, so a
        // failure there cannot leave either field unassigned.
        questionTypeCodes = buildQuestionTypeCodes();
    }

    /**
     * Creates a new map on every call and never writes questionTypeCodes. Calling it again once
     * the context is available yields a complete table, which the caller must keep itself. As in
     * the static block, a failing lookup stops the filling, and the partial map is returned.
     */
    public static HashMap<String, String> buildQuestionTypeCodes()
    {
        HashMap<String, String> codes = new HashMap<>();
        try
        {
            // Choice and judge types come first, and none of the keys in this group is one that
            // isWrittenType reports as written.
            codes.put("Single", ExamConfig.context.getString(R.string.single_question_type_code));
            codes.put("FiveSingle", ExamConfig.context.getString(R.string.five_single_question_type_code));
            codes.put("Multiple", ExamConfig.context.getString(R.string.multiple_question_type_code));
            codes.put("FiveMultiple", ExamConfig.context.getString(R.string.five_multiple_question_type_code));
            codes.put("Judge", ExamConfig.context.getString(R.string.judge_question_type_code));
            codes.put("Indefinite", ExamConfig.context.getString(R.string.indefinite_question_type_code));
            codes.put("FiveIndefinite", ExamConfig.context.getString(R.string.five_indefinite_question_type_code));

            // Every key from here through TranslationQA, except NSingle, is also in
            // isWrittenType's list. FlipCard and InfoShow, after it, are not in that list either.
            codes.put("CalculateQA", ExamConfig.context.getString(R.string.calculate_qa_Question_type_code));
            codes.put("ZongheQA", ExamConfig.context.getString(R.string.zhonghe_qa_question_type_code));
            codes.put("JiandaQA", ExamConfig.context.getString(R.string.jianda_qa_question_type_code));
            codes.put("AnalysisQA", ExamConfig.context.getString(R.string.analysis_qa_question_type_code));
            codes.put("WritingQA", ExamConfig.context.getString(R.string.writing_qa_question_type_code));
            codes.put("DiscussionQA", ExamConfig.context.getString(R.string.discussion_qa_question_type_code));
            codes.put("ActivityDesignQA", ExamConfig.context.getString(R.string.activity_design_qa_question_type_code));
            codes.put("DesignQA", ExamConfig.context.getString(R.string.design_qa_question_type_code));
            codes.put("BianxiQA", ExamConfig.context.getString(R.string.bianxi_qa_question_type_code));
            codes.put("FillInTheBlank", ExamConfig.context.getString(R.string.fill_in_the_blank_question_type_code));
            codes.put("Cloze", ExamConfig.context.getString(R.string.cloze_question_type_code));
            codes.put("ListeningQA", ExamConfig.context.getString(R.string.listening_qa_question_type_code));
            codes.put("NSingle", ExamConfig.context.getString(R.string.nsingle_question_type_code));
            codes.put("TranslationQA", ExamConfig.context.getString(R.string.translation_qa_question_type_code));
            codes.put("FlipCard", ExamConfig.context.getString(R.string.flip_card_qa_question_type_code));
            codes.put("InfoShow", ExamConfig.context.getString(R.string.info_show_qa_question_type_code));
        }
        catch (Exception exp)
        {
            exp.printStackTrace();
        }
        return codes;
    }

    /**
     * Compares the argument against a fixed list of 13 keys with case-sensitive equals and returns
     * true only on an exact match. For example, "Cloze" gives true, while "cloze", "Single" or
     * "FlipCard" give false. Passing null throws NullPointerException, because equals is called on
     * the argument. The method does not read questionTypeCodes, so a new written type added to
     * that map needs a matching entry here too.
     */
    public static boolean isWrittenType(String questionType)
    {
        if (questionType.equals("CalculateQA") || questionType.equals("ZongheQA") || questionType.equals("JiandaQA") ||
                questionType.equals("AnalysisQA") || questionType.equals("WritingQA") || questionType.equals("DiscussionQA") ||
                questionType.equals("ActivityDesignQA") || questionType.equals("DesignQA") || questionType.equals("BianxiQA") ||
                questionType.equals("FillInTheBlank") || questionType.equals("Cloze") || questionType.equals("ListeningQA") ||
                questionType.equals("TranslationQA"))
        {
            return true;
        }
        else
            return false;
    }

}
