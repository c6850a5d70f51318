/*
 * Base class for plain activities with one fixed startup sequence. onCreate plays the enter
 * animation, registers the activity in ActivityStack, inflates the subclass layout and paints the
 * status bar white. It then binds views with ButterKnife and calls initView, initData and
 * initListener in that order. Each lifecycle callback runs the framework method first and then
 * forwards to an optional LifecycleListener. onDestroy unbinds views, dismisses the loading
 * dialog, calls DaoManager.closeAll and removes the activity from the stack, and all subclasses
 * share the navigation helpers, one reused toast and a lazily built loading dialog.
 */
package com.solterix.seafarer.trainning.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solterix.seafarer.trainning.MyApplication;
import com.solterix.seafarer.trainning.R;
import com.trello.rxlifecycle2.components.RxActivity;

import java.io.Serializable;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

import unnamed.BaseModel;
import unnamed.ActivityStack;
import unnamed.DaoManager;
import unnamed.LifecycleListener;
import unnamed.LoadingDialog;
import unnamed.StatusBarHelper;

public abstract class BaseActivity extends RxActivity implements EasyPermissions.PermissionCallbacks, BaseModel {
    /**
     * Extra key under which both data-carrying navigation helpers store their payload; the
     * receiving screen must read the extra with this same key.
     */
    public static final String INTENT_TAG="intentTag";
    /**
     * Set to this in onCreate; navigateTo, navigateToWithData and showLoading use it, so they
     * depend on onCreate having run.
     */
    protected Activity activity;
    /**
     * Filled by ButterKnife.bind in onCreate and released in onDestroy; the null check there
     * covers an activity destroyed before binding.
     */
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

        // Dispatch happens only when a listener was set through setLifecycleListener before this
        // point; the same null check guards every forwarded callback.
        if (null != lifecycleListener) {
            lifecycleListener.onCreate(savedInstanceState);
        }

        //将新建的activity添加到集合中
        ActivityStack.getInstance().pushActivity(this);
        // The layout must be inflated before ButterKnife.bind, which looks up the bound views in
        // it, and before the init hooks use those views.
        setContentView(getLayoutId());

        StatusBarHelper.initStatusBar(this);
        // Every subclass gets a white status bar; a subclass wanting another colour has to set it
        // again after super.onCreate.
        StatusBarHelper.setStatusBarColor(this, Color.parseColor("#ffffff"),  0);

        this.activity = this;
        unbinder= ButterKnife.bind(this);
        // The hooks run after binding, so bound fields are already populated in initView.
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
        // Dismisses a dialog that is still showing so it does not outlive the destroyed activity.
        hideLoading();
        //关闭所有数据库连接
        DaoManager.closeAll();
        //移除activity
        ActivityStack.getInstance().removeActivity(this);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish to set the exit animation; 0 means the screen that reappears
        // gets no animation.
        overridePendingTransition(0, R.anim.out_left_to_right);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands results to EasyPermissions, which reports them back through onPermissionsGranted
        // and onPermissionsDenied on this activity.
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
     * 界面跳转
     */
    public void navigateTo(Class<?> clazz){
        Intent intent=new Intent();
        intent.setClass(activity,clazz);
        startActivity(intent);
    }

    /**
     * 带数据跳转
     */
    public void navigateToWithData(Class<?> clazz,Object object){
        Intent intent=new Intent();
        intent.setClass(activity,clazz);
        // The cast requires a Serializable object; any other type throws ClassCastException here,
        // while null is stored as a null extra.
        intent.putExtra(INTENT_TAG, (Serializable) object);
        startActivity(intent);
    }

    /**
     * 界面跳转有返回参数
     * @param requestCode 请求保重的code
     */
    public void navigateForResult(Class<?> clazz,int requestCode){
        Intent intent=new Intent();
        intent.setClass(this,clazz);
        // The result comes back to onActivityResult with this requestCode.
        startActivityForResult(intent,requestCode);
    }

    /**
     * 带数据跳转，有返回参数
     */
    public void navigateForResultWithData(Class<?> clazz,Object object,int requestCode){
        Intent intent=new Intent();
        intent.setClass(this,clazz);
        intent.putExtra(INTENT_TAG, (Serializable) object);
        startActivityForResult(intent,requestCode);
    }

    /**
     * toast显示提示
     */
    public void showToast(String msg) {
        if (TextUtils.isEmpty(msg)) return;
        // One Toast is reused, so a second message replaces the current text instead of queueing
        // another; it is built on the application context.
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
        // Created on the first call with the activity as its window and reused after that.
        if (loadingDialog==null){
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
     * Empty by default; subclasses override this and onPermissionsDenied to react to
     * EasyPermissions results.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }
}
