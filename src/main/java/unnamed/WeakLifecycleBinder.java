/*
 * Links a view and a host screen to a listener that drops both when the host is destroyed or
 * detached. The constructor wraps each one in a WeakReference, then registers itself on the host
 * if the host is one of the three base screen types. Of all the lifecycle callbacks, only
 * onDestroy and onDetach act; the rest have empty bodies that subclasses may override. getView and
 * getHost read through the references and return null once these are released.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.solterix.seafarer.trainning.base.BaseActivity;
import com.solterix.seafarer.trainning.base.BaseFragment;
import com.solterix.seafarer.trainning.base.BaseFragmentActivity;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * 持有View与Host的弱引用，并注册为Host的生命周期监听；
 * 在onDestroy和onDetach时释放这两个引用。
 */

public class WeakLifecycleBinder<V, T> implements LifecycleListener {
    protected Reference<V> viewRef;
    protected Reference<T> hostRef;
    protected V view;
    protected T host;

    public WeakLifecycleBinder(V view, T host) {
        setView(view);
        setHost(host);
        // Registration comes after setHost because registerWithHost checks getHost(), which would
        // see a null reference if the order were swapped.
        registerWithHost(host);
    }

    private void registerWithHost(T host) {
        // A null host ends here, so no listener is set.
        if (getHost() == null) return;
        
        if (host instanceof BaseActivity) {
            ((BaseActivity) getHost()).setLifecycleListener(this);
        } else if (host instanceof BaseFragmentActivity) {
            ((BaseFragmentActivity) getHost()).setLifecycleListener(this);
        } else if (host instanceof BaseFragment) {
            ((BaseFragment) host).setLifecycleListener(this);
        }
    }

    private void setView(V view) {
        this.viewRef = new WeakReference<V>(view);
        this.view = this.viewRef.get();
    }

    private void setHost(T host) {
        this.hostRef = new WeakReference<T>(host);
        this.host = this.hostRef.get();
    }

    private void releaseViewRef() {
        // Acts only while the referent is still reachable. If it was already collected, viewRef
        // stays as an empty reference and getView still returns null.
        if (hasView()) {
            viewRef.clear();
            viewRef = null;
            view = null;
        }
    }

    private void releaseHostRef() {
        if (hasHost()) {
            hostRef.clear();
            hostRef = null;
            host = null;
        }
    }

    public V getView() {
        if (viewRef == null) return null;
        return viewRef.get();
    }

    public T getHost() {
        if (hostRef == null) return null;
        return hostRef.get();
    }

    public boolean hasView() {
        return (viewRef != null && viewRef.get() != null);
    }

    public boolean hasHost() {
        return (hostRef != null && hostRef.get() != null);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onAttach(Activity activity) {

    }

    @Override
    public void onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onDestroyView() {

    }

    @Override
    public void onDestroy() {
        // Releases both references; a later onDetach then finds them gone and does nothing.
        releaseViewRef();
        releaseHostRef();
    }

    @Override
    public void onDetach() {
        releaseViewRef();
        releaseHostRef();
    }
}
