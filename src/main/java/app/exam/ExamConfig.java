/*
 * Keeps the exam selection and the settings derived from it in static fields shared by the whole
 * process. The constructor stores an Android Context. resolveExam then checks SharedPreferences
 * for a saved exam, saving and using cna when nothing is stored. applyExam maps that exam's code
 * to a branch that sets resource paths, question and batch counts, flags, the sub-exam array and
 * two SQL condition strings. Because saveExam and loadSavedExam read the static context, an
 * instance must be constructed before those static methods run. The exam constants, the category
 * list and three decrypted strings are fixed when the class loads.
 */
package app.exam;

import android.content.Context;
import android.content.SharedPreferences;

import com.selsavik.cna.models.tbmodel.ExamModel;

import java.util.ArrayList;
import java.util.List;

import crypto.CryptoHelper;
import app.util.AppUtils;

public class ExamConfig {
  /**
   * Base path for sync data, set per exam by applyExam in the form "/Res/<Name>Res/Data/SyncData",
   * and empty until an exam is applied. Each branch assigns it before dataVersionUrl, which is
   * built from it.
   */
  public static String syncDataPath = "";
  public static boolean logEnabled = true;
  /**
   * Starts true. applyExam sets it to false in most branches and keeps it true only in the COC and
   * Phar branches, so the value before any exam is applied differs from most exams.
   */
  public static boolean offlineMode = true;
  /**
   * Zero until applyExam runs. Every branch sets it: 130 for the civil-servant group, 120 for
   * Phar, 56 for CET, 33 for the teacher and COC groups, and 60 for all the others.
   */
  public static int paperQuestionCount;
  /**
   * Zero until applyExam runs, then 50 in the Phar branch and 25 in every other branch.
   */
  public static int batchSize;
  /**
   * Zero until applyExam runs; every branch sets it to 3, the same value as defaultRetries.
   */
  public static int retryCount;
  /**
   * Per-exam path of the server verify file, "/Res/<Name>Res/ServerVerifyFile.html", set in each
   * branch next to syncDataPath.
   */
  public static String serverVerifyPath = "";

  /**
   * Starts false. Only some applyExam branches assign it, and those set it to true.
   */
  public static boolean paidExam=false;
  /**
   * The active exam. The constructor and each applyExam branch assign it from resolveExam. Both
   * clause builders dereference it, so they throw NullPointerException if called while it is still
   * null.
   */
  public static ExamModel currentExam;
  /**
   * Default handed to resolveExam by the civil-servant branch, and the only entry of
   * civilServantList.
   */
  public static final ExamModel civilServant=new ExamModel(8,"CivilServant","NationalCivil","公务员考试","国家公务员");
  /**
   * Default for the teacher branch, and the middle entry of teacherExams.
   */
  public static final ExamModel primaryTeacher=new ExamModel(5,"PrimaryTeacher","PrimaryZonghe","小学教师资格","小学综合素质");

  /**
   * Default for the accountant branch, and the second entry of accountantExams.
   */
  public static final ExamModel mediumAccountant=new ExamModel(3,"MediumAccountant","MediumPracticeAcct","中级会计职称","中级会计实务");

  /**
   * Default for the COC branch, and the first entry of cocExams.
   */
  public static final ExamModel cocLevelOne=new ExamModel(6,"COCLevelOne","EcCOCOne","一级建造师","工程经济");

  /**
   * Default for the CET branch, and the sole entry of cetExams.
   */
  public static final ExamModel cet=new ExamModel(8,"CET","CET4","大学英语","大学英语四级");

  /**
   * Default for the Phar branch, reused as the first of the three entries in pharmacyList.
   */
  public static final ExamModel pharmacy=new ExamModel(8,"Pharmacy","PharmacyProKOne","药学","药学专业知识一");
  /**
   * Sub-exams for the Phar group. applyExam assigns this array itself, not a copy, to examModels.
   */
  public static final ExamModel[] pharmacyList= {pharmacy,
          new ExamModel(9,"ChinesePharmacy","ChPharmacyProKOne","中药学","中药学专业知识一"),
          new ExamModel(10,"PharmacyPub","PharmacyManagReg","(中)药学公共科","药事管理与法规")};

  /**
   * Each group array, like this one, is what applyExam stores in examModels when the matching
   * branch runs.
   */
  public static final ExamModel[] civilServantList={civilServant};
  /**
   * Three sub-exams. The teacher branch accepts the group code "Teacher" and each of these three
   * model codes as case labels.
   */
  public static final ExamModel[] teacherExams={
          new ExamModel(4,"PreschoolTeacher","PreschoolZonghe","幼儿教师资格","幼儿综合素质"),
          primaryTeacher,
          new ExamModel(6,"MiddleTeacher","MiddleZonghe","中学教师资格","中学综合素质")};
  /**
   * The accountant branch matches "Accountant" plus the two model codes listed here.
   */
  public static final ExamModel[] accountantExams={
          new ExamModel(2,"JuniorAccountant","JuniorPracticeAcct","初级会计职称","初级会计实务"),
          mediumAccountant};
  /**
   * The COC branch matches "COC", "COCLevelOne" and "COCLevelTwo".
   */
  public static final ExamModel[] cocExams={cocLevelOne,
          new ExamModel(7,"COCLevelTwo","ShiGongCOCTwo","二级建造师","施工管理")};
  public static final ExamModel[] cetExams={cet};
  /**
   * Sub-exam array for the active group, replaced on every applyExam call that matches a case, and
   * null before the first one.
   */
  public static ExamModel[] examModels;
  /**
   * Top-level categories, filled once by the static block below with 35 entries.
   */
  public static List<ExamModel> examList;

  // Top-level exam categories
  static {
    // Every entry is built with 0 and with empty strings in the third and fifth positions. Each
    // entry's code string matches a case label in applyExam, giving one entry per branch. Static
    // initializers run in textual order, so the constants declared after this block are still null
    // here; the block only builds new models and reads none of them.
    ArrayList<ExamModel> list = new ArrayList<>();
    list.add(new ExamModel(0,"PublicServant","","公务员考试",""));
    list.add(new ExamModel(0,"Phar","","执业药师",""));
    list.add(new ExamModel(0,"Teacher","","教师资格",""));
    list.add(new ExamModel(0,"Accountant","","会计职称",""));
    list.add(new ExamModel(0,"COC","","建造师",""));
    list.add(new ExamModel(0,"CollegeET","","大学英语四六级",""));
    list.add(new ExamModel(0,"NCLEXRN","","NCLEX RN",""));
    list.add(new ExamModel(0,"NCLEXPN","","NCLEX PN",""));
    list.add(new ExamModel(0,"FNP","","FNP",""));
    list.add(new ExamModel(0,"NBDEI","","NBDE I",""));
    list.add(new ExamModel(0,"NBDEII","","NBDE II",""));
    list.add(new ExamModel(0,"USMLE1","","USMLE 1",""));
    list.add(new ExamModel(0,"PTCB","","PTCE",""));
    list.add(new ExamModel(0,"RealEstate","","Real Estate",""));
    list.add(new ExamModel(0,"ASVAB","","ASVAB",""));
    list.add(new ExamModel(0,"PreMedical","","Pre Medical",""));
    list.add(new ExamModel(0,"MCAT","","MCAT",""));
    list.add(new ExamModel(0,"AirForce","","AirForce",""));
    list.add(new ExamModel(0,"CMA","","CMA",""));
    list.add(new ExamModel(0,"CNA","","CNA",""));
    list.add(new ExamModel(0,"EMT","","EMT",""));
    list.add(new ExamModel(0,"ACLS","","ACLS",""));
    list.add(new ExamModel(0,"CompTIAAPuls","","CompTIA A+",""));
    list.add(new ExamModel(0,"CDL","","CDL",""));
    list.add(new ExamModel(0,"CPAFAR","","CPA FAR",""));
    list.add(new ExamModel(0,"CPAAUD","","CPA AUD",""));
    list.add(new ExamModel(0,"CPABEC","","CPA BEC",""));
    list.add(new ExamModel(0,"CPAREG","","CPA REG",""));
    list.add(new ExamModel(0,"CompTIASecurity","","CompTIA Security+",""));
    list.add(new ExamModel(0,"CompTIANetwork","","CompTIA Network+",""));
    list.add(new ExamModel(0,"USMLE2","","USMLE 2",""));
    list.add(new ExamModel(0,"PMP","","PMP",""));
    list.add(new ExamModel(0,"TEAS","","TEAS",""));
    list.add(new ExamModel(0,"HESI","","HESI A2",""));
    list.add(new ExamModel(0,"NAVY","","ASVAB Navy",""));
    // examList refers to this same ArrayList, so it stays mutable, and any caller that adds or
    // removes entries changes it for every other reader.
    examList = list;
  }

  public static int dataVersion = 2;
  /**
   * Name of the per-exam initial data-version file, for example "InitDataVersionTeacher.txt" for
   * the teacher group and "InitDataVersion.txt" for the civil-servant group. It is empty until
   * applyExam runs.
   */
  public static String initDataVersionFile = "";
  /**
   * Built as syncDataPath plus "/DataVersionServer<Name>.txt", for example
   * "/Res/TeacherRes/Data/SyncData/DataVersionServerTeacher.txt".
   */
  public static String dataVersionUrl = "";
  /**
   * SQL condition on the active exam code and, when one is present, its sub-exam code.
   * buildSubExamClause sets it in each branch; it is null before that.
   */
  public static String examFilter;
  /**
   * SQL condition on the exam code alone, built by buildExamCodeClause.
   */
  public static String examCodeFilter;
  /**
   * Group name set by applyExam. It equals examCode in every branch except two: civil servants
   * ("PublicServant" vs "CivilServant") and CET ("CollegeET" vs "CET").
   */
  public static String examName = "";
  public static String examCode = "";
  public static int defaultRetries = 3;

  // NCLEX RN / PN
  public static final ExamModel nclexRn=new ExamModel(9,"NCLEX_RN","NCLEX_RN_SubAid","NCLEX RN","NCLEX RN");
  /**
   * Each single-subject exam gets a one-element array, so applyExam can assign it to examModels in
   * the same shape as the multi-subject groups.
   */
  public static final ExamModel[] nclexRnExams={nclexRn};
  public static final ExamModel nclexPn=new ExamModel(10,"NCLEX_PN","NCLEX_PN_SubAid","NCLEX PN","NCLEX PN");
  public static final ExamModel[] nclexPnExams={nclexPn};

  // FNP
  public static final ExamModel fnp=new ExamModel(11,"F_N_P","F_N_P_SubAid","FNP","FNP");
  public static final ExamModel[] fnpExams={fnp};

  // NBDE I / NBDE II
  public static final ExamModel nbdeI=new ExamModel(9,"N_B_D_E_I","N_B_D_E_I_SubAid","NBDE I","NBDE I");
  public static final ExamModel[] nbdeIExams={nbdeI};
  public static final ExamModel nbdeII=new ExamModel(13,"NBDE_II","NBDE_II_SubAid","NBDE II","NBDE II");
  public static final ExamModel[] nbdeIIExams={nbdeII};

  // USMLE 1 / USMLE 2
  public static final ExamModel usmle1=new ExamModel(13,"USMLE_1","USMLE_1_SubAid","USMLE 1","USMLE 1");
  public static final ExamModel[] usmle1Exams={usmle1};
  public static final ExamModel usmle2=new ExamModel(9,"USMLE_2","USMLE_2_SubAid","USMLE 2","USMLE 2");
  public static final ExamModel[] usmle2Exams={usmle2};

  // PTCB (PTCE)
  public static final ExamModel ptcb=new ExamModel(9,"P_T_C_B","P_T_C_B_SubAid","PTCE","PTCE");
  public static final ExamModel[] ptcbExams={ptcb};

  // Real Estate
  public static final ExamModel realEstate=new ExamModel(9,"Real_Estate","Real_Estate_SubAid","Real Estate","Real Estate");
  public static final ExamModel[] realEstateExams={realEstate};

  // ASVAB
  public static final ExamModel asvab=new ExamModel(9,"AS_VAB","AS_VAB_SubAid","ASVAB","ASVAB");
  public static final ExamModel[] asvabExams={asvab};

  // Pre Medical
  public static final ExamModel preMedical=new ExamModel(9,"Pre_Medical","Pre_Medical_SubAid","Pre Medical","Pre Medical");
  public static final ExamModel[] preMedicalExams={preMedical};

  // MCAT
  public static final ExamModel mcat=new ExamModel(9,"M_C_A_T","M_C_A_T_SubAid","MCAT","MCAT");
  public static final ExamModel[] mcatExams={mcat};

  // Air Force
  public static final ExamModel airForce=new ExamModel(9,"Air_Force","Air_Force_SubAid","Air Force","Air Force");
  public static final ExamModel[] airForceExams={airForce};

  // CMA
  public static final ExamModel cma=new ExamModel(9,"C_M_A","C_M_A_SubAid","CMA","CMA");
  public static final ExamModel[] cmaExams={cma};

  // CNA
  public static final ExamModel cna=new ExamModel(9,"C_N_A","C_N_A_SubAid","CNA","CNA");
  public static final ExamModel[] cnaExams={cna};

  // EMT
  public static final ExamModel emt=new ExamModel(9,"E_M_T","E_M_T_SubAid","EMT","EMT");
  public static final ExamModel[] emtExams={emt};

  // ACLS
  public static final ExamModel acls=new ExamModel(9,"A_C_L_S","A_C_L_S_SubAid","ACLS","ACLS");
  public static final ExamModel[] aclsExams={acls};

  // CompTIA A+
  public static final ExamModel compTiaAPlus=new ExamModel(9,"CompTIA_APuls","CompTIA_APuls_SubAid","CompTIA A+","CompTIA A+");
  /**
   * The code strings keep the "APuls" spelling, and the case labels in applyExam use the same
   * spelling, so changing only one side stops the match.
   */
  public static final ExamModel[] compTiaAPlusExams={compTiaAPlus};

  // CDL
  public static final ExamModel cdl=new ExamModel(9,"C_D_L","C_D_L_SubAid","CDL","CDL");
  public static final ExamModel[] cdlExams={cdl};

  // CPA FAR
  public static final ExamModel cpaFar=new ExamModel(9,"CPA_FAR","CPA_FAR_SubAid","CPA FAR","CPA FAR");
  public static final ExamModel[] cpaFarExams={cpaFar};

  // CPA AUD
  public static final ExamModel cpaAud=new ExamModel(9,"CPA_AUD","CPA_AUD_SubAid","CPA AUD","CPA AUD");
  public static final ExamModel[] cpaAudExams={cpaAud};

  // CPA BEC
  public static final ExamModel cpaBec=new ExamModel(9,"CPA_BEC","CPA_BEC_SubAid","CPA BEC","CPA BEC");
  public static final ExamModel[] cpaBecExams={cpaBec};

  // CPA REG
  public static final ExamModel cpaReg=new ExamModel(9,"CPA_REG","CPA_REG_SubAid","CPA REG","CPA REG");
  public static final ExamModel[] cpaRegExams={cpaReg};

  // CompTIA Security+
  public static final ExamModel compTiaSecurity=new ExamModel(9,"CompTIA_Security","CompTIA_Security_SubAid","CompTIA Security+","CompTIA Security+");
  public static final ExamModel[] compTiaSecurityExams={compTiaSecurity};

  // CompTIA Network+
  public static final ExamModel compTiaNetwork=new ExamModel(9,"CompTIA_Network","CompTIA_Network_SubAid","CompTIA Network+","CompTIA Network+");
  public static final ExamModel[] compTiaNetworkExams={compTiaNetwork};

  // PMP
  public static final ExamModel pmp=new ExamModel(9,"P_M_P","P_M_P_SubAid","PMP","PMP");
  public static final ExamModel[] pmpExams={pmp};

  // TEAS
  public static final ExamModel teas=new ExamModel(9,"T_E_A_S","T_E_A_S_SubAid","TEAS","TEAS");
  public static final ExamModel[] teasExams={teas};

  // HESI A2
  public static final ExamModel hesi=new ExamModel(9,"H_E_S_I","H_E_S_I_SubAid","HESI A2","HESI A2");
  public static final ExamModel[] hesiExams={hesi};

  // NAVY (ASVAB Navy)
  public static final ExamModel navy=new ExamModel(9,"N_A_V_Y","N_A_V_Y_SubAid","ASVAB Navy","ASVAB Navy");
  public static final ExamModel[] navyExams={navy};

  /**
   * Static, although the constructor writes it through this. saveExam and loadSavedExam call
   * getSharedPreferences on it, so they throw NullPointerException until an ExamConfig has been
   * constructed. Each new instance replaces it for all callers.
   */
  public static Context context;

  /**
   * Order matters: context is set first because resolveExam reads preferences through it. On a
   * first run nothing is saved, so cna is saved and applied; later runs apply the saved exam
   * instead. applyExam then calls resolveExam again inside its branch.
   */
  public ExamConfig(Context context) {
    this.context = context;
    currentExam = resolveExam(cna);
    // applyExam receives the resolved model, whose exam code selects the branch. A saved code that
    // no case matches leaves every derived field at its initial value.
    applyExam(currentExam);
  }


  /**
   * Returns the saved model when both its exam code and sub-exam code are non-empty. Otherwise it
   * saves the four strings of the given default and returns the default itself. Example: with
   * empty preferences, resolveExam(cna) writes cna's codes and names and returns cna. On the next
   * call the saved codes are non-empty, so a new ExamModel loaded from preferences is returned.
   * The parameter shadows the static currentExam field, which this method never assigns.
   */
  public static ExamModel resolveExam(ExamModel currentExam) {
    ExamModel savedExam = loadSavedExam();
    // A saved exam code without a sub-exam code, or the reverse, counts as nothing saved and is
    // overwritten with the default.
    if ("".equals(savedExam.s2_ExamCode) || "".equals(savedExam.s3_SubExamCode)) {
      saveExam(currentExam.s2_ExamCode,  currentExam.s3_SubExamCode,  currentExam.s4_ExamName, currentExam.s5_SubExamName);
      return currentExam;
    }
    return savedExam;
  }

  /**
   * Writes the four strings under fixed keys in the private "ExamModel" preferences, the same name
   * and keys loadSavedExam reads. Saving an empty exam or sub-exam code makes resolveExam treat
   * the selection as unsaved next time.
   */
  public static void saveExam(String saveExamCode, String saveSubCode, String saveExamName, String saveSubName) {
    SharedPreferences.Editor editor;
    SharedPreferences spExam = context.getSharedPreferences("ExamModel", Context.MODE_PRIVATE);
    editor = spExam.edit();
    editor.putString("examCode", saveExamCode);
    editor.putString("subExamCode", saveSubCode);
    editor.putString("examName", saveExamName);
    editor.putString("subExamName", saveSubName);
    // commit() writes synchronously, and its boolean success result is not checked.
    editor.commit();
  }

  /**
   * Always returns a new ExamModel, never null. Any key missing from preferences comes back as an
   * empty string, which is exactly what resolveExam tests for. Only the four string fields are
   * set; the rest keep whatever ExamModel's no-argument constructor leaves.
   */
  public static ExamModel loadSavedExam() {
    ExamModel loadedExam = new ExamModel();
    String loadExamCode = "";
    String loadSubCode = "";
    String loadExamName = "";
    String loadSubName = "";
    SharedPreferences spExam = context.getSharedPreferences("ExamModel", Context.MODE_PRIVATE);
    if (spExam != null) {
      loadExamCode = spExam.getString("examCode", loadExamCode);
      loadSubCode = spExam.getString("subExamCode", loadSubCode);
      loadExamName = spExam.getString("examName", loadExamName);
      loadSubName = spExam.getString("subExamName", loadSubName);

    }

    // The setters run outside the null check, so the returned model always carries the four
    // strings, which are empty when nothing was loaded.
    loadedExam.setS2_ExamCode(loadExamCode);
    loadedExam.setS3_SubExamCode(loadSubCode);
    loadedExam.setS4_ExamName(loadExamName);
    loadedExam.setS5_SubExamName(loadSubName);

    return loadedExam;
  }

  /**
   * Returns without changing anything for a null exam or an empty exam code, and also for a code
   * that no case matches, since the switch has no default. Each branch accepts the top-level
   * category code from examList and the code of its model constant. It then sets the sub-exam
   * array, names, paths, counts, version files, offline flag, currentExam and finally the two
   * filters.
   */
  public static void applyExam(ExamModel exam) {
    if (exam == null) {return;}
    if (exam.s2_ExamCode.equals("")) { return; }

    // A String switch compares with equals, so matching is case-sensitive; a lower-case code falls
    // through every case.
    switch(exam.s2_ExamCode) {
      // Example: a code of "PublicServant" lands here and sets syncDataPath to
      // "/Res/CivilServantRes/Data/SyncData". dataVersionUrl becomes that path plus
      // "/DataVersionServer.txt"; this group's version files carry no name suffix, unlike the
      // others.
      case "CivilServant":
      case "PublicServant":
        examModels=civilServantList;
        examName="PublicServant";
        examCode="CivilServant";
        serverVerifyPath="/Res/CivilServantRes/ServerVerifyFile.html";
        syncDataPath="/Res/CivilServantRes/Data/SyncData";
        paperQuestionCount=130;
        batchSize=25;
        retryCount=3;
        initDataVersionFile="InitDataVersion.txt";
        // Built after syncDataPath is set; swapping the two lines would build the URL from the
        // previous exam's path.
        dataVersionUrl=syncDataPath+"/DataVersionServer.txt";
        offlineMode=false;
        // When a selection is already saved, resolveExam returns it rather than civilServant. So
        // here, and in every branch below, currentExam and the filters follow whatever saveExam
        // last stored, not the code that chose the branch.
        currentExam = resolveExam(civilServant);
        // Must follow the currentExam assignment: both builders read currentExam, so calling them
        // first would build the filters from the previous exam.
        examFilter=buildSubExamClause();
        examCodeFilter=buildExamCodeClause();
        break;
      case "Teacher":
      case "PreschoolTeacher":
      case "PrimaryTeacher":
      case "MiddleTeacher":
        examModels=teacherExams;
        examName="Teacher";
        examCode="Teacher";
        serverVerifyPath="/Res/TeacherRes/ServerVerifyFile.html";
        syncDataPath="/Res/TeacherRes/Data/SyncData";
        paperQuestionCount=33;
        batchSize=25;
        retryCount=3;
        // From here on every group appends a form of its own name to both version file names.
        initDataVersionFile="InitDataVersionTeacher.txt";
        dataVersionUrl=syncDataPath+"/DataVersionServerTeacher.txt";
        offlineMode=false;
        currentExam = resolveExam(primaryTeacher);
        examFilter=buildSubExamClause();
        examCodeFilter=buildExamCodeClause();
        break;
      case "Accountant":
      case "JuniorAccountant":
      case "MediumAccountant":
        examModels=accountantExams;
        examName="Accountant";
        examCode="Accountant";
        serverVerifyPath="/Res/AccountantRes/ServerVerifyFile.html";
        syncDataPath="/Res/AccountantRes/Data/SyncData";
        paperQuestionCount=60;
        batchSize=25;
        retryCount=3;
        initDataVersionFile="InitDataVersionAccountant.txt";
        dataVersionUrl=syncDataPath+"/DataVersionServerAccountant.txt";
        offlineMode=false;
        currentExam = resolveExam(mediumAccountant);
        examFilter=buildSubExamClause();
        examCodeFilter=buildExamCodeClause();
        break;
      case "COC":
      case "COCLevelOne":
      case "COCLevelTwo":
        examModels=cocExams;
        examName="COC";
        examCode="COC";
        serverVerifyPath="/Res/COCRes/ServerVerifyFile.html";
        syncDataPath="/Res/COCRes/Data/SyncData";
        paperQuestionCount=33;
        batchSize=25;
        retryCount=3;
        initDataVersionFile="InitDataVersionCOC.txt";
        dataVersionUrl=syncDataPath+"/DataVersionServerCOC.txt";
        // One of only two branches that set offlineMode to true; the other is Phar.
        offlineMode=true;
        currentExam = resolveExam(cocLevelOne);
        examFilter=buildSubExamClause();
        examCodeFilter=buildExamCodeClause();
        break;
      case "CollegeET":
      case "CET":
        examModels=cetExams;
        examName="CollegeET";
        // examCode is "CET" while examName is "CollegeET", one of the two branches where the pair
        // differs.
        examCode="CET";
        serverVerifyPath="/Res/CollegeETRes/ServerVerifyFile.html";
        syncDataPath="/Res/CollegeETRes/Data/SyncData";
        paperQuestionCount=56;
        batchSize=25;
        retryCount=3;
        initDataVersionFile="InitDataVersionCollegeET.txt";
        dataVersionUrl=syncDataPath+"/DataVersionServerCollegeET.txt";
        offlineMode=false;
        currentExam = resolveExam(cet);
        examFilter=buildSubExamClause();
        examCodeFilter=buildExamCodeClause();
        break;
      case "Phar":
      case "Pharmacy":
      case "ChinesePharmacy":
      case "PharmacyPub":
        examModels=pharmacyList;
        examName="Phar";
        examCode="Phar";
        serverVerifyPath="/Res/PharRes/ServerVerifyFile.html";
        syncDataPath="/Res/PharRes/Data/SyncData";
        paperQuestionCount=120;
        // Phar is the only branch with a batch size of 50.
        batchSize=50;
        retryCount=3;
        initDataVersionFile="InitDataVersionPhar.txt";
        dataVersionUrl=syncDataPath+"/DataVersionServerPhar.txt";
        offlineMode=true;
        currentExam = resolveExam(pharmacy);
        examFilter=buildSubExamClause();
        examCodeFilter=buildExamCodeClause();
        break;
      case "NCLEXRN":
      case "NCLEX_RN":
        examModels=nclexRnExams;
        // Branches with this line mark the exam as paid; the other branches do not assign paidExam
        // at all.
        paidExam=true;
        examName="NCLEXRN";
        examCode="NCLEXRN";
        serverVerifyPath="/Res/NCLEXRNRes/ServerVerifyFile.html";
        syncDataPath="/Res/NCLEXRNRes/Data/SyncData";
        paperQuestionCount=60;
        batchSize=25;
        retryCount=3;
        initDataVersionFile="InitDataVersionNCLEXRN.txt";
        dataVersionUrl=syncDataPath+"/DataVersionServerNCLEXRN.txt";
        offlineMode=false;
        currentExam = resolveExam(nclexRn);
        examFilter=buildSubExamClause();
        examCodeFilter=buildExamCodeClause();
        break;
      case "NCLEXPN":
      case "NCLEX_PN":
        examModels=nclexPnExams;
        paidExam=true;
        examName="NCLEXPN";
        examCode="NCLEXPN";
        serverVerifyPath="/Res/NCLEXPNRes/ServerVerifyFile.html";
        syncDataPath="/Res/NCLEXPNRes/Data/SyncData";
        paperQuestionCount=60;
        batchSize=25;
        retryCount=3;
        initDataVersionFile="InitDataVersionNCLEXPN.txt";
        dataVersionUrl=syncDataPath+"/DataVersionServerNCLEXPN.txt";
        offlineMode=false;
        currentExam = resolveExam(nclexPn);
        examFilter=buildSubExamClause();
        examCodeFilter=buildExamCodeClause();
        break;
      case "FNP":
      case "F_N_P":
        examModels=fnpExams;
        paidExam=true;
        examName="FNP";
        examCode="FNP";
        serverVerifyPath="/Res/FNPRes/ServerVerifyFile.html";
        syncDataPath="/Res/FNPRes/Data/SyncData";
        paperQuestionCount=60;
        batchSize=25;
        retryCount=3;
        initDataVersionFile="InitDataVersionFNP.txt";
        dataVersionUrl=syncDataPath+"/DataVersionServerFNP.txt";
        offlineMode=false;
        currentExam = resolveExam(fnp);
        examFilter=buildSubExamClause();
        examCodeFilter=buildExamCodeClause();
        break;
      case "NBDEI":
      case "N_B_D_E_I":
        examModels=nbdeIExams;
        paidExam=true;
        examName="NBDEI";
        examCode="NBDEI";
        serverVerifyPath="/Res/NBDEIRes/ServerVerifyFile.html";
        syncDataPath="/Res/NBDEIRes/Data/SyncData";
        paperQuestionCount=60;
        batchSize=25;
        retryCount=3;
        initDataVersionFile="InitDataVersionNBDEI.txt";
        dataVersionUrl=syncDataPath+"/DataVersionServerNBDEI.txt";
        offlineMode=false;
        currentExam = resolveExam(nbdeI);
        examFilter=buildSubExamClause();
        examCodeFilter=buildExamCodeClause();
        break;
      case "NBDEII":
      case "NBDE_II":
        examModels=nbdeIIExams;
        paidExam=true;
        examName="NBDEII";
        examCode="NBDEII";
        serverVerifyPath="/Res/NBDEIIRes/ServerVerifyFile.html";
        syncDataPath="/Res/NBDEIIRes/Data/SyncData";
        paperQuestionCount=60;
        batchSize=25;
        retryCount=3;
        initDataVersionFile="InitDataVersionNBDEII.txt";
        dataVersionUrl=syncDataPath+"/DataVersionServerNBDEII.txt";
        offlineMode=false;
        currentExam = resolveExam(nbdeII);
        examFilter=buildSubExamClause();
        examCodeFilter=buildExamCodeClause();
        break;
      case "USMLE1":
      case "USMLE_1":
        examModels=usmle1Exams;
        paidExam=true;
        examName="USMLE1";
        examCode="USMLE1";
        serverVerifyPath="/Res/USMLE1Res/ServerVerifyFile.html";
        syncDataPath="/Res/USMLE1Res/Data/SyncData";
        paperQuestionCount=60;
        batchSize=25;
        retryCount=3;
        initDataVersionFile="InitDataVersionUSMLE1.txt";
        dataVersionUrl=syncDataPath+"/DataVersionServerUSMLE1.txt";
        offlineMode=false;
        currentExam = resolveExam(usmle1);
        examFilter=buildSubExamClause();
        examCodeFilter=buildExamCodeClause();
        break;
      case "USMLE2":
      case "USMLE_2":
        examModels=usmle2Exams;
        examName="USMLE2";
        examCode="USMLE2";
        serverVerifyPath="/Res/USMLE2Res/ServerVerifyFile.html";
        syncDataPath="/Res/USMLE2Res/Data/SyncData";
        paperQuestionCount=60;
        batchSize=25;
        retryCount=3;
        initDataVersionFile="InitDataVersionUSMLE2.txt";
        dataVersionUrl=syncDataPath+"/DataVersionServerUSMLE2.txt";
        offlineMode=false;
        currentExam = resolveExam(usmle2);
        examFilter=buildSubExamClause();
        examCodeFilter=buildExamCodeClause();
        break;
      case "PTCB":
      case "P_T_C_B":
        examModels=ptcbExams;
        paidExam=true;
        examName="PTCB";
        examCode="PTCB";
        serverVerifyPath="/Res/PTCBRes/ServerVerifyFile.html";
        syncDataPath="/Res/PTCBRes/Data/SyncData";
        paperQuestionCount=60;
        batchSize=25;
        retryCount=3;
        initDataVersionFile="InitDataVersionPTCB.txt";
        dataVersionUrl=syncDataPath+"/DataVersionServerPTCB.txt";
        offlineMode=false;
        currentExam = resolveExam(ptcb);
        examFilter=buildSubExamClause();
        examCodeFilter=buildExamCodeClause();
        break;
      case "RealEstate":
      case "Real_Estate":
        examModels=realEstateExams;
        paidExam=true;
        examName="RealEstate";
        examCode="RealEstate";
        serverVerifyPath="/Res/RealEstateRes/ServerVerifyFile.html";
        syncDataPath="/Res/RealEstateRes/Data/SyncData";
        paperQuestionCount=60;
        batchSize=25;
        retryCount=3;
        initDataVersionFile="InitDataVersionRealEstate.txt";
        dataVersionUrl=syncDataPath+"/DataVersionServerRealEstate.txt";
        offlineMode=false;
        currentExam = resolveExam(realEstate);
        examFilter=buildSubExamClause();
        examCodeFilter=buildExamCodeClause();
        break;
      case "ASVAB":
      case "AS_VAB":
        examModels=asvabExams;
        paidExam=true;
        examName="ASVAB";
        examCode="ASVAB";
        serverVerifyPath="/Res/ASVABRes/ServerVerifyFile.html";
        syncDataPath="/Res/ASVABRes/Data/SyncData";
        paperQuestionCount=60;
        batchSize=25;
        retryCount=3;
        initDataVersionFile="InitDataVersionASVAB.txt";
        dataVersionUrl=syncDataPath+"/DataVersionServerASVAB.txt";
        offlineMode=false;
        currentExam = resolveExam(asvab);
        examFilter=buildSubExamClause();
        examCodeFilter=buildExamCodeClause();
        break;
      case "PreMedical":
      case "Pre_Medical":
        examModels=preMedicalExams;
        paidExam=true;
        examName="PreMedical";
        examCode="PreMedical";
        serverVerifyPath="/Res/PreMedicalRes/ServerVerifyFile.html";
        syncDataPath="/Res/PreMedicalRes/Data/SyncData";
        paperQuestionCount=60;
        batchSize=25;
        retryCount=3;
        initDataVersionFile="InitDataVersionPreMedical.txt";
        dataVersionUrl=syncDataPath+"/DataVersionServerPreMedical.txt";
        offlineMode=false;
        currentExam = resolveExam(preMedical);
        examFilter=buildSubExamClause();
        examCodeFilter=buildExamCodeClause();
        break;
      case "MCAT":
      case "M_C_A_T":
        examModels=mcatExams;
        paidExam=true;
        examName="MCAT";
        examCode="MCAT";
        serverVerifyPath="/Res/MCATRes/ServerVerifyFile.html";
        syncDataPath="/Res/MCATRes/Data/SyncData";
        paperQuestionCount=60;
        batchSize=25;
        retryCount=3;
        initDataVersionFile="InitDataVersionMCAT.txt";
        dataVersionUrl=syncDataPath+"/DataVersionServerMCAT.txt";
        offlineMode=false;
        currentExam = resolveExam(mcat);
        examFilter=buildSubExamClause();
        examCodeFilter=buildExamCodeClause();
        break;
      case "AirForce":
      case "Air_Force":
        examModels=airForceExams;
        paidExam=true;
        examName="AirForce";
        examCode="AirForce";
        serverVerifyPath="/Res/AirForceRes/ServerVerifyFile.html";
        syncDataPath="/Res/AirForceRes/Data/SyncData";
        paperQuestionCount=60;
        batchSize=25;
        retryCount=3;
        initDataVersionFile="InitDataVersionAirForce.txt";
        dataVersionUrl=syncDataPath+"/DataVersionServerAirForce.txt";
        offlineMode=false;
        currentExam = resolveExam(airForce);
        examFilter=buildSubExamClause();
        examCodeFilter=buildExamCodeClause();
        break;
      case "CMA":
      case "C_M_A":
        examModels=cmaExams;
        paidExam=true;
        examName="CMA";
        examCode="CMA";
        serverVerifyPath="/Res/CMARes/ServerVerifyFile.html";
        syncDataPath="/Res/CMARes/Data/SyncData";
        paperQuestionCount=60;
        batchSize=25;
        retryCount=3;
        initDataVersionFile="InitDataVersionCMA.txt";
        dataVersionUrl=syncDataPath+"/DataVersionServerCMA.txt";
        offlineMode=false;
        currentExam = resolveExam(cma);
        examFilter=buildSubExamClause();
        examCodeFilter=buildExamCodeClause();
        break;
      case "CNA":
      case "C_N_A":
        examModels=cnaExams;
        paidExam=true;
        examName="CNA";
        examCode="CNA";
        serverVerifyPath="/Res/CNARes/ServerVerifyFile.html";
        syncDataPath="/Res/CNARes/Data/SyncData";
        paperQuestionCount=60;
        batchSize=25;
        retryCount=3;
        initDataVersionFile="InitDataVersionCNA.txt";
        dataVersionUrl=syncDataPath+"/DataVersionServerCNA.txt";
        offlineMode=false;
        // cna is also the constructor's fallback, so on a first run the constructor hands cna to
        // applyExam, this branch is chosen, and resolveExam returns the just-saved cna again.
        currentExam = resolveExam(cna);
        examFilter=buildSubExamClause();
        examCodeFilter=buildExamCodeClause();
        break;
      case "EMT":
      case "E_M_T":
        examModels=emtExams;
        examName="EMT";
        examCode="EMT";
        serverVerifyPath="/Res/EMTRes/ServerVerifyFile.html";
        syncDataPath="/Res/EMTRes/Data/SyncData";
        paperQuestionCount=60;
        batchSize=25;
        retryCount=3;
        initDataVersionFile="InitDataVersionEMT.txt";
        dataVersionUrl=syncDataPath+"/DataVersionServerEMT.txt";
        offlineMode=false;
        currentExam = resolveExam(emt);
        examFilter=buildSubExamClause();
        examCodeFilter=buildExamCodeClause();
        break;
      case "ACLS":
      case "A_C_L_S":
        examModels=aclsExams;
        examName="ACLS";
        examCode="ACLS";
        serverVerifyPath="/Res/ACLSRes/ServerVerifyFile.html";
        syncDataPath="/Res/ACLSRes/Data/SyncData";
        paperQuestionCount=60;
        batchSize=25;
        retryCount=3;
        initDataVersionFile="InitDataVersionACLS.txt";
        dataVersionUrl=syncDataPath+"/DataVersionServerACLS.txt";
        offlineMode=false;
        currentExam = resolveExam(acls);
        examFilter=buildSubExamClause();
        examCodeFilter=buildExamCodeClause();
        break;
      // The case labels, examName, examCode and resource paths all keep the "APuls" spelling used
      // by the constant and by examList.
      case "CompTIAAPuls":
      case "CompTIA_APuls":
        examModels=compTiaAPlusExams;
        examName="CompTIAAPuls";
        examCode="CompTIAAPuls";
        serverVerifyPath="/Res/CompTIAAPulsRes/ServerVerifyFile.html";
        syncDataPath="/Res/CompTIAAPulsRes/Data/SyncData";
        paperQuestionCount=60;
        batchSize=25;
        retryCount=3;
        initDataVersionFile="InitDataVersionCompTIAAPuls.txt";
        dataVersionUrl=syncDataPath+"/DataVersionServerCompTIAAPuls.txt";
        offlineMode=false;
        currentExam = resolveExam(compTiaAPlus);
        examFilter=buildSubExamClause();
        examCodeFilter=buildExamCodeClause();
        break;
      case "CDL":
      case "C_D_L":
        examModels=cdlExams;
        examName="CDL";
        examCode="CDL";
        serverVerifyPath="/Res/CDLRes/ServerVerifyFile.html";
        syncDataPath="/Res/CDLRes/Data/SyncData";
        paperQuestionCount=60;
        batchSize=25;
        retryCount=3;
        initDataVersionFile="InitDataVersionCDL.txt";
        dataVersionUrl=syncDataPath+"/DataVersionServerCDL.txt";
        offlineMode=false;
        currentExam = resolveExam(cdl);
        examFilter=buildSubExamClause();
        examCodeFilter=buildExamCodeClause();
        break;
      case "CPAFAR":
      case "CPA_FAR":
        examModels=cpaFarExams;
        examName="CPAFAR";
        examCode="CPAFAR";
        serverVerifyPath="/Res/CPAFARRes/ServerVerifyFile.html";
        syncDataPath="/Res/CPAFARRes/Data/SyncData";
        paperQuestionCount=60;
        batchSize=25;
        retryCount=3;
        initDataVersionFile="InitDataVersionCPAFAR.txt";
        dataVersionUrl=syncDataPath+"/DataVersionServerCPAFAR.txt";
        offlineMode=false;
        currentExam = resolveExam(cpaFar);
        examFilter=buildSubExamClause();
        examCodeFilter=buildExamCodeClause();
        break;
      case "CPAAUD":
      case "CPA_AUD":
        examModels=cpaAudExams;
        examName="CPAAUD";
        examCode="CPAAUD";
        serverVerifyPath="/Res/CPAAUDRes/ServerVerifyFile.html";
        syncDataPath="/Res/CPAAUDRes/Data/SyncData";
        paperQuestionCount=60;
        batchSize=25;
        retryCount=3;
        initDataVersionFile="InitDataVersionCPAAUD.txt";
        dataVersionUrl=syncDataPath+"/DataVersionServerCPAAUD.txt";
        offlineMode=false;
        currentExam = resolveExam(cpaAud);
        examFilter=buildSubExamClause();
        examCodeFilter=buildExamCodeClause();
        break;
      case "CPABEC":
      case "CPA_BEC":
        examModels=cpaBecExams;
        examName="CPABEC";
        examCode="CPABEC";
        serverVerifyPath="/Res/CPABECRes/ServerVerifyFile.html";
        syncDataPath="/Res/CPABECRes/Data/SyncData";
        paperQuestionCount=60;
        batchSize=25;
        retryCount=3;
        initDataVersionFile="InitDataVersionCPABEC.txt";
        dataVersionUrl=syncDataPath+"/DataVersionServerCPABEC.txt";
        offlineMode=false;
        currentExam = resolveExam(cpaBec);
        examFilter=buildSubExamClause();
        examCodeFilter=buildExamCodeClause();
        break;
      case "CPAREG":
      case "CPA_REG":
        examModels=cpaRegExams;
        examName="CPAREG";
        examCode="CPAREG";
        serverVerifyPath="/Res/CPAREGRes/ServerVerifyFile.html";
        syncDataPath="/Res/CPAREGRes/Data/SyncData";
        paperQuestionCount=60;
        batchSize=25;
        retryCount=3;
        initDataVersionFile="InitDataVersionCPAREG.txt";
        dataVersionUrl=syncDataPath+"/DataVersionServerCPAREG.txt";
        offlineMode=false;
        currentExam = resolveExam(cpaReg);
        examFilter=buildSubExamClause();
        examCodeFilter=buildExamCodeClause();
        break;
      case "CompTIASecurity":
      case "CompTIA_Security":
        examModels=compTiaSecurityExams;
        examName="CompTIASecurity";
        examCode="CompTIASecurity";
        serverVerifyPath="/Res/CompTIASecurityRes/ServerVerifyFile.html";
        syncDataPath="/Res/CompTIASecurityRes/Data/SyncData";
        paperQuestionCount=60;
        batchSize=25;
        retryCount=3;
        initDataVersionFile="InitDataVersionCompTIASecurity.txt";
        dataVersionUrl=syncDataPath+"/DataVersionServerCompTIASecurity.txt";
        offlineMode=false;
        currentExam = resolveExam(compTiaSecurity);
        examFilter=buildSubExamClause();
        examCodeFilter=buildExamCodeClause();
        break;
      case "CompTIANetwork":
      case "CompTIA_Network":
        examModels=compTiaNetworkExams;
        examName="CompTIANetwork";
        examCode="CompTIANetwork";
        serverVerifyPath="/Res/CompTIANetworkRes/ServerVerifyFile.html";
        syncDataPath="/Res/CompTIANetworkRes/Data/SyncData";
        paperQuestionCount=60;
        batchSize=25;
        retryCount=3;
        initDataVersionFile="InitDataVersionCompTIANetwork.txt";
        dataVersionUrl=syncDataPath+"/DataVersionServerCompTIANetwork.txt";
        offlineMode=false;
        currentExam = resolveExam(compTiaNetwork);
        examFilter=buildSubExamClause();
        examCodeFilter=buildExamCodeClause();
        break;
      case "PMP":
      case "P_M_P":
        examModels=pmpExams;
        examName="PMP";
        examCode="PMP";
        serverVerifyPath="/Res/PMPRes/ServerVerifyFile.html";
        syncDataPath="/Res/PMPRes/Data/SyncData";
        paperQuestionCount=60;
        batchSize=25;
        retryCount=3;
        initDataVersionFile="InitDataVersionPMP.txt";
        dataVersionUrl=syncDataPath+"/DataVersionServerPMP.txt";
        offlineMode=false;
        currentExam = resolveExam(pmp);
        examFilter=buildSubExamClause();
        examCodeFilter=buildExamCodeClause();
        break;
      case "TEAS":
      case "T_E_A_S":
        examModels=teasExams;
        examName="TEAS";
        examCode="TEAS";
        serverVerifyPath="/Res/TEASRes/ServerVerifyFile.html";
        syncDataPath="/Res/TEASRes/Data/SyncData";
        paperQuestionCount=60;
        batchSize=25;
        retryCount=3;
        initDataVersionFile="InitDataVersionTEAS.txt";
        dataVersionUrl=syncDataPath+"/DataVersionServerTEAS.txt";
        offlineMode=false;
        currentExam = resolveExam(teas);
        examFilter=buildSubExamClause();
        examCodeFilter=buildExamCodeClause();
        break;
      case "HESI":
      case "H_E_S_I":
        examModels=hesiExams;
        examName="HESI";
        examCode="HESI";
        serverVerifyPath="/Res/HESIRes/ServerVerifyFile.html";
        syncDataPath="/Res/HESIRes/Data/SyncData";
        paperQuestionCount=60;
        batchSize=25;
        retryCount=3;
        initDataVersionFile="InitDataVersionHESI.txt";
        dataVersionUrl=syncDataPath+"/DataVersionServerHESI.txt";
        offlineMode=false;
        currentExam = resolveExam(hesi);
        examFilter=buildSubExamClause();
        examCodeFilter=buildExamCodeClause();
        break;
      case "NAVY":
      case "N_A_V_Y":
        examModels=navyExams;
        paidExam=true;
        examName="NAVY";
        examCode="NAVY";
        serverVerifyPath="/Res/NAVYRes/ServerVerifyFile.html";
        syncDataPath="/Res/NAVYRes/Data/SyncData";
        paperQuestionCount=60;
        batchSize=25;
        retryCount=3;
        initDataVersionFile="InitDataVersionNavy.txt";
        dataVersionUrl=syncDataPath+"/DataVersionServerNAVY.txt";
        offlineMode=false;
        currentExam = resolveExam(navy);
        examFilter=buildSubExamClause();
        examCodeFilter=buildExamCodeClause();
        break;

    }
  }

  /**
   * Builds a condition, starting with a space, from currentExam's codes. Example: exam code "A"
   * with sub code "" gives " s2_ExamCode='A'", and with sub code "B" gives " s2_ExamCode='A' AND
   * s3_SubExamCode='B'". Only an empty sub-exam code drops the second part.
   */
  public static String buildSubExamClause() {
    return "".equals(currentExam.s3_SubExamCode) ? " s2_ExamCode='" + currentExam.s2_ExamCode + "'" :
            " s2_ExamCode='" + currentExam.s2_ExamCode + "'" + " AND s3_SubExamCode='" + currentExam.s3_SubExamCode + "'";
  }

  /**
   * Produces the same text as the first form of buildSubExamClause and ignores the sub-exam code,
   * so it matches every sub-exam under the active exam code.
   */
  public static String buildExamCodeClause() {
    return   " s2_ExamCode='" + currentExam.s2_ExamCode + "'";
  }

  /**
   * Declared before the fields that read its key. Static fields initialize in textual order, so
   * moving it below them would leave encryptionHelper null when they run.
   */
  public static CryptoHelper encryptionHelper = new CryptoHelper();
  /**
   * Decrypted once at class load with AppUtils.desDecrypt and the helper's key. If that call
   * throws, the class fails to initialize and every later use of ExamConfig fails. Unlike the next
   * two fields it is not final, so it can be reassigned.
   */
  public static String imageBaseUrl= AppUtils.desDecrypt(encryptionHelper.key, "0WfjYDSKPXjcwMHYTDCbDim7tRigZHSs");
  /**
   * Decrypts the same ciphertext with the same key as imageBaseUrl, but is final.
   */
  public static final String decodedTextB= AppUtils.desDecrypt(encryptionHelper.key, "0WfjYDSKPXjcwMHYTDCbDim7tRigZHSs");
  /**
   * A further constant decrypted at class load from its own ciphertext with the same key.
   */
  public static final  String decodedTextC= AppUtils.desDecrypt(encryptionHelper.key, "0WfjYDSKPXhsKUKKPWgwRg+mbdTljkSS3vLgnVgXcPyfyUbZS3vLVuuWwsxwQT/I");

}
