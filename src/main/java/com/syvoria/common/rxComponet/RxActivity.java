/*
 * Base activity that publishes lifecycle stages as integer codes on a BehaviorSubject, each after
 * the super call: 2 on create, 5 start, 6 resume, 7 pause, 8 stop and 10 destroy.
 */
package com.syvoria.common.rxComponet;

import android.os.Bundle;

import com.syvoria.common.ui.activity.BaseActivity;
import com.trello.rxlifecycle4.LifecycleTransformer;
import com.trello.rxlifecycle4.RxLifecycle;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

public class RxActivity extends BaseActivity {
    protected final  BehaviorSubject<Integer> lifecycleSubject = BehaviorSubject.create();

    /**
     * RxLifecycle ends a stream bound this way once the subject emits the given code; for example,
     * bindUntilEvent(7) stops it at the next onPause.
     */
    public final <T> LifecycleTransformer<T> bindUntilEvent(Integer event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject,event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(2);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        lifecycleSubject.onNext(10);
    }

    @Override
    public void onPause() {
        super.onPause();
        lifecycleSubject.onNext(7);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(6);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(5);
    }

    @Override
    public void onStop() {
        super.onStop();
        lifecycleSubject.onNext(8);
    }
}
