/*
 * Callback interface mirroring Android activity and fragment lifecycle methods. Every method
 * returns void, so a listener observes each step but cannot hand anything back to the host, such
 * as a view from onCreateView.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Lifecycle callbacks that BaseActivity, BaseFragmentActivity and BaseFragment pass on to the one
 * listener set on them. Activities use the activity callbacks only; fragments also send onAttach,
 * onCreateView, onActivityCreated, onDestroyView and onDetach.
 */
public interface LifecycleListener {

    void onCreate(Bundle savedInstanceState);

    void onAttach(Activity activity);

    void onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    void onActivityCreated(Bundle savedInstanceState);

    void onStart();

    void onRestart();

    void onResume();

    void onPause();

    void onStop();

    void onSaveInstanceState(Bundle outState);

    void onDestroyView();

    void onDestroy();

    void onDetach();
}
