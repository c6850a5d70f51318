/*
 * A screen with the activity_sprint_details layout and empty setup hooks; its start helper builds
 * an intent for SprintActivity, so calling it opens the sprint screen with the given category id.
 */
package com.solterix.seafarer.trainning.ui.sprint;

import android.app.Activity;
import android.content.Intent;

import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.base.BaseActivity;

public class SprintDetailsActivity extends BaseActivity {

    /**
     * The intent targets SprintActivity, not this class, and carries the id as "catid" with
     * REORDER_TO_FRONT.
     */
    public static void start(Activity context, long catId) {
        Intent intent = new Intent(context, SprintActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("catid", catId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sprint_details;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {
    }

}
