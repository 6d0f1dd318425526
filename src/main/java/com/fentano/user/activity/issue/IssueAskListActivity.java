/*
 * Overrides only the title and readIntent. Because reply_id stays null, the parent class leaves
 * reply_id and parent_id out of its requests.
 */
package com.fentano.user.activity.issue;

import android.content.Intent;

/**
 * 1对1大咖回复的问题：整个问题（"QID"）下的往来回复，与回答的回复列表同一界面，只是不限于某条回答。
 * "UID"/"U_NAME" 为提问者。
 */
public class IssueAskListActivity extends IssueCommentListActivity {

    @Override
    protected void initView() {
        super.initView();
        tv_title_center.setText("1对1回复");
    }

    @Override
    protected void readIntent(Intent intent) {
        thread_id = intent.getStringExtra("QID");
        uid = intent.getStringExtra("UID");
        u_name = intent.getStringExtra("U_NAME");
    }
}
