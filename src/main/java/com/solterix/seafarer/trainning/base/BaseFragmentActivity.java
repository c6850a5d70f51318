/*
 * Same startup and teardown as the plain activity base, built on the support FragmentActivity so
 * it can host support fragments. onCreate animates, registers in ActivityStack, inflates
 * getLayoutId, whitens the status bar, binds with ButterKnife and calls initView, initData and
 * initListener in order. onDestroy unbinds, hides the loading dialog, calls DaoManager.closeAll
 * and removes the activity from the stack. Each lifecycle callback is forwarded to an optional
 * LifecycleListener after the framework call, and there are no navigation helpers or intent key.
 */
package com.solterix.seafarer.trainning.base;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solterix.seafarer.trainning.MyApplication;
import com.solterix.seafarer.trainning.R;
import com.trello.rxlifecycle2.components.support.RxFragmentActivity;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

import unnamed.BaseModel;
import unnamed.ActivityStack;
import unnamed.DaoManager;
import unnamed.LifecycleListener;
import unnamed.LoadingDialog;
import unnamed.StatusBarHelper;

public abstract class BaseFragmentActivity extends RxFragmentActivity implements EasyPermissions.PermissionCallbacks, BaseModel {
    /**
     * Assigned in onCreate; showLoading builds its dialog on it, so it needs onCreate to have run.
     */
    protected Activity activity;
    protected Unbinder unbinder;
    /**
     * Activity的生命周期分发
     */
    public LifecycleListener lifecycleListener;
    /**
     * 吐司
     */
    private Toast toast;

    /**
     * 请求对话框
     */
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //全局过度动画
        overridePendingTransition(R.anim.in_right_to_left, R.anim.admin_no);
        if (null != lifecycleListener) {
            lifecycleListener.onCreate(savedInstanceState);
        }
        //将新建的activity添加到集合中
        ActivityStack.getInstance().pushActivity(this);
        // Inflation must come before ButterKnife.bind, which finds the bound views in this layout.
        setContentView(getLayoutId());
        StatusBarHelper.initStatusBar(this);
        StatusBarHelper.setStatusBarColor(this, Color.parseColor("#ffffff"),  0);
        this.activity = this;
        unbinder= ButterKnife.bind(this);
        // Runs after binding so initView sees populated fields.
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (null != lifecycleListener) {
            lifecycleListener.onStart();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (null != lifecycleListener) {
            lifecycleListener.onRestart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != lifecycleListener) {
            lifecycleListener.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != lifecycleListener) {
            lifecycleListener.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (null != lifecycleListener) {
            lifecycleListener.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != lifecycleListener) {
            lifecycleListener.onDestroy();
        }
        if (unbinder!=null){
            unbinder.unbind();
        }
        // Dismisses a dialog that is still showing; does nothing when none exists.
        hideLoading();
        //关闭所有数据库连接
        DaoManager.closeAll();
        //移除activity
        ActivityStack.getInstance().removeActivity(this);
    }

    @Override
    public void finish() {
        super.finish();
        // Sets the exit animation after finishing; 0 gives the returning screen no animation.
        overridePendingTransition(0, R.anim.out_left_to_right);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // super runs first so FragmentActivity can pass the result on to its fragments before
        // EasyPermissions reports it to this activity's callbacks.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode,permissions,grantResults,this);
    }

    public void setLifecycleListener(LifecycleListener lifecycleListener) {
        this.lifecycleListener = lifecycleListener;
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    /**
     * toast显示提示
     */
    public void showToast(String msg) {
        if (TextUtils.isEmpty(msg)) return;
        // Reuses one Toast built on the application context; empty messages are ignored.
        if (toast==null){
            toast=Toast.makeText(MyApplication.getContext(),msg,Toast.LENGTH_SHORT);
        }else {
            toast.setText(msg);
        }
        toast.show();
    }

    /**
     * 显示请求对话框
     */
    public void showLoading() {
        if (loadingDialog==null){
            // Built on first use and reused afterwards.
            loadingDialog=new LoadingDialog(activity,true);
        }
        loadingDialog.show();
    }

    /**
     * 隐藏请求对话框
     */
    public void hideLoading() {
        // Does nothing if the dialog was never created or is already hidden.
        if (loadingDialog!=null&&loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Empty; subclasses override these two to handle permission outcomes.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }
}
