/*
 * Prepares app-wide state once per process before any screen opens: it builds the exam
 * configuration, runs ChooseAppModelAct.syncExamData, then loads the first UserInfo row into
 * TopicConfig.userInfo, creating a default row when the table is empty.
 */
package com.selsavik.cna;

import android.app.Application;

import com.selsavik.cna.models.tbmodel.UserInfoModel;
import com.selsavik.cna.tab.home.chooseexam.ChooseAppModelAct;

import app.database.DatabaseAccessor;
import app.exam.ExamConfig;
import app.exam.TopicConfig;
import app.reset.DatabaseResetter;

import java.util.List;

public class CnaApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs first because the steps below, resetDefaults included, read exam settings and
        // ExamConfig.context.
        new ExamConfig(this);
        ChooseAppModelAct.syncExamData(this);

        DatabaseAccessor accessor = new DatabaseAccessor(this, 11);
        List<UserInfoModel> users = accessor.queryUserInfos("select * from UserInfo order by s1_Id");
        if (users.size() > 0) {
            TopicConfig.userInfo = users.get(0);
        } else {
            // Writes through the accessor's own database, so it must run before accessor.close().
            new DatabaseResetter(accessor.database).resetDefaults();
        }
        accessor.close();
    }
}
