/*
 * Base class for fragments that builds its view once in onCreate, through createView, ButterKnife
 * binding and the init hooks. onCreateView hands back that same view after detaching it from any
 * earlier parent. Visibility is tracked for lazy loading: resetState arms needLazyLoad, and the
 * first time the fragment is visible with a view, onFirstVisible fires once before
 * onVisibleChanged(true). Later hides and shows only toggle onVisibleChanged. Visibility comes
 * from setUserVisibleHint and is checked again in onViewCreated, and lifecycle callbacks go to an
 * optional LifecycleListener.
 */
package com.solterix.seafarer.trainning.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solterix.seafarer.trainning.MyApplication;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

import unnamed.BaseModel;
import unnamed.LifecycleListener;

public abstract class BaseFragment extends RxFragment implements EasyPermissions.PermissionCallbacks, BaseModel {

	protected Context context;
	/**
	 * Built in onCreate and cleared by resetState; while it is null, setUserVisibleHint ignores
	 * hints and isViewCreated returns false.
	 */
	protected View rootView;
	protected Unbinder unbinder;

	/**
	 * Fragment的生命周期分发
	 */
	public LifecycleListener lifecycleListener;

	/**
	 * Records whether onVisibleChanged(true) was last reported, so a hide fires
	 * onVisibleChanged(false) only after a show.
	 */
	private boolean visibleToUser;
	private boolean useCachedView;
	/**
	 * True until onFirstVisible has fired; re-armed by resetState in onCreate and onDestroy.
	 */
	private boolean needLazyLoad;

	/**
	 * 吐司
	 */
	private Toast toast;

	/**
	 * 创建View
	 */
	protected abstract View createView();

	protected abstract void initView();

	protected abstract void initData();

	protected abstract void initListener();

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		if (null != lifecycleListener) {
			lifecycleListener.onAttach(activity);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Resetting first makes a re-created fragment start its lazy-load cycle again.
		resetState();
		if (null != lifecycleListener) {
			lifecycleListener.onCreate(savedInstanceState);
		}
		context = getActivity();
		// Without a host activity the view is not built and rootView stays null.
		if (null == context) {
			return;
		}

		rootView = createView();
		unbinder= ButterKnife.bind(this, rootView);
		initView();
		initData();
		initListener();
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (null != lifecycleListener) {
			lifecycleListener.onCreateView(inflater, container, savedInstanceState);
		}
		//重复使用View时需要remove掉原父View和子View的引用,避免父View替换多个View对象却共用一个子View实例
		if (rootView.getParent() != null) {
			((ViewGroup) rootView.getParent()).removeView(rootView);
		}
		// Returns the view built in onCreate; the inflater is not used to inflate anything here.
		return rootView;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		//view首次显示时调用，主要是实现Fragment懒加载机制
		if (needLazyLoad) {
			// Reached until the fragment was first reported visible. Adopts the given view and, if
			// already visible, fires onFirstVisible once before onVisibleChanged(true).
			this.rootView = view;
			if (getUserVisibleHint()) {
				if (needLazyLoad) {
					onFirstVisible();
					needLazyLoad = false;
				}
				onVisibleChanged(true);
				visibleToUser = true;
			}
		}
		// useCachedView defaults to true, so super receives the stored rootView, normally the same
		// view onCreateView returned.
		super.onViewCreated(useCachedView ? this.rootView : view, savedInstanceState);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (null != lifecycleListener) {
			lifecycleListener.onActivityCreated(savedInstanceState);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		if (null != lifecycleListener) {
			lifecycleListener.onStart();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (null != lifecycleListener) {
			lifecycleListener.onResume();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (null != lifecycleListener) {
			lifecycleListener.onPause();
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		if (null != lifecycleListener) {
			lifecycleListener.onStop();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (null != lifecycleListener) {
			lifecycleListener.onDestroyView();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clears rootView and re-arms lazy loading, so isViewCreated returns false afterwards.
		resetState();
		if (null != lifecycleListener) {
			lifecycleListener.onDestroy();
		}
		if (unbinder!=null){
			unbinder.unbind();
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		if (null != lifecycleListener) {
			lifecycleListener.onDetach();
		}
	}

	/**
	 * 界面上的视图是否已经初始化
	 */
	public boolean isViewCreated() {
		return rootView != null;
	}

	/**
	 * 是否对用户可见时触发该方法
	 */
	protected void onVisibleChanged(boolean isVisible) {
	}

	/**
	 * 只有第一次创建View时调用，需要注意isViewCreated()
	 */
	protected void onFirstVisible() {
	}

	/**
	 * 是否可以使用之前创建的View
	 */
	protected void setUseCachedView(boolean use) {
		// resetState overwrites this with true in onCreate, so it only has effect when called
		// after that; it chooses which view onViewCreated passes to super.
		this.useCachedView = use;
	}

	protected boolean isVisibleToUser() {
		return visibleToUser;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Hints that arrive before onCreate builds the view are dropped; onViewCreated handles a
		// fragment that is already visible by then.
		if (null == rootView) {
			return;
		}

		// In a pager, the first show calls onFirstVisible and then onVisibleChanged(true), and
		// swiping away calls onVisibleChanged(false). Coming back calls only
		// onVisibleChanged(true), and a repeated true hint reports true again.
		if (needLazyLoad && isVisibleToUser) {
			onFirstVisible();
			needLazyLoad = false;
		}
		if (isVisibleToUser) {
			onVisibleChanged(true);
			visibleToUser = true;
			return;
		}
		if (visibleToUser) {
			visibleToUser = false;
			onVisibleChanged(false);
		}
	}

	private void resetState() {
		needLazyLoad = true;
		visibleToUser = false;
		rootView = null;
		useCachedView = true;
	}

	public void setLifecycleListener(LifecycleListener lifecycleListener) {
		this.lifecycleListener = lifecycleListener;
	}

	/**
	 * toast显示提示
	 */
	public void showToast(String msg) {
		if (TextUtils.isEmpty(msg)) return;
		// One Toast per fragment is reused, so a new message replaces the shown text; null or
		// empty messages are skipped.
		if (toast==null){
			toast=Toast.makeText(MyApplication.getContext(),msg,Toast.LENGTH_SHORT);
		}else {
			toast.setText(msg);
		}
		toast.show();
	}

	/**
	 * Empty by default; subclasses override these to react to EasyPermissions results.
	 */
	@Override
	public void onPermissionsGranted(int requestCode, List<String> perms) {

	}

	@Override
	public void onPermissionsDenied(int requestCode, List<String> perms) {

	}
}
