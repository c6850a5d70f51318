package com.solterix.seafarer.trainning.base;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import unnamed.NightModeUtil;
import unnamed.arv;
import unnamed.azg;
import unnamed.azh;
import unnamed.azj;
import unnamed.azk;
import unnamed.azo;
import unnamed.bcr;
import unnamed.cep;
import unnamed.kg;
import unnamed.le;

/**
 * 类的用途:
 * "暗黑模式"下的activity基类
 */
public class BaseNightActivity extends AppCompatActivity implements azg<azk>,le {

    /**
     * Emits each azk lifecycle event as it happens. h(), a(event) and i() are all built on it, so
     * every callback below must keep sending to it.
     */
    private final cep<azk> lifecycleSubject = cep.b();

    @Override
    @CheckResult
    @NonNull
    public final bcr<azk> h() {
        return lifecycleSubject.v();
    }

    @Override
    @CheckResult
    @NonNull
    public final <T> azh<T> a(@NonNull azk event) {
        return azj.a(lifecycleSubject, event);
    }

    @Override
    @CheckResult
    @NonNull
    public final <T> azh<T> i() {
        return azo.a(lifecycleSubject);
    }

    /**
     * kg.a is applied to the layout inflater before super.onCreate, so it runs ahead of anything
     * the framework does in onCreate.
     */
    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        kg.a(getLayoutInflater());
        super.onCreate(savedInstanceState);
        arv.e(this);
        // The color passed to arv.a follows night mode: #202124 at night, #ffffff otherwise. a()
        // repeats this so it can be applied again later.
        if (NightModeUtil.isNightMode()){
            arv.a(this, Color.parseColor("#202124"), 0);
        }else{
            arv.a(this, Color.parseColor("#ffffff"), 0);

        }
        // CREATE, START and RESUME are sent after the super call, so observers see the activity
        // already in that state.
        lifecycleSubject.a_(azk.CREATE);

    }

    @CallSuper
    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.a_(azk.START);
    }

    @Override
    @CallSuper
    public void onResume() {
        super.onResume();
        lifecycleSubject.a_(azk.RESUME);

    }

    @Override
    @CallSuper
    public void onPause() {
        // PAUSE, STOP and DESTROY are sent before the super call, so observers react before the
        // framework tears down.
        lifecycleSubject.a_(azk.PAUSE);
        super.onPause();
    }

    @Override
    @CallSuper
    public void onStop() {
        lifecycleSubject.a_(azk.STOP);
        super.onStop();
    }

    @Override
    @CallSuper
    public void onDestroy() {
        lifecycleSubject.a_(azk.DESTROY);
        super.onDestroy();
    }

    @Override
    public void a() {
        if (NightModeUtil.isNightMode()){
            arv.a(this, Color.parseColor("#202124"), 0);
        }else{
            arv.a(this, Color.parseColor("#ffffff"), 0);
        }
    }
}
