/*
 * Shows the splash layout and asks for the permissions in UserDataUtil.PERMISSIONS through
 * EasyPermissions when initData runs. Whether the user grants or denies them, it opens
 * HomeActivity and closes itself, and it shows a failure toast only on denial.
 */
package com.solterix.seafarer.trainning.ui;

import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.base.BaseActivity;
import com.solterix.seafarer.trainning.ui.home.home.HomeActivity;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

import unnamed.UserDataUtil;

public class SplashActivity extends BaseActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {


    }

    @Override
    public void initData() {
        // Request code 110 is passed back to both callbacks below, and neither of them checks it.
        EasyPermissions.requestPermissions(this, "为了正常使用，请获取所需权限!", 110, UserDataUtil.PERMISSIONS);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        navigateTo(HomeActivity.class);
        // Finishing after navigation removes the splash from the back stack, so Back from home
        // does not return here.
        finish();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        super.onPermissionsDenied(requestCode, perms);
        showToast("授权失败");
        navigateTo(HomeActivity.class);
        finish();
    }
}
