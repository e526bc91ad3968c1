/*
 * Fragment counterpart of RxActivity using the same BehaviorSubject scheme. It emits 1 on attach,
 * 4 after activity creation, 5 start, 6 resume, 7 pause, 8 stop, 9 when the view is destroyed, 10
 * destroy and 11 detach. Stages shared with RxActivity use the same codes, and each emission
 * follows the super call. Because the subject is a BehaviorSubject, a late subscriber first
 * receives the latest stage.
 */
package com.syvoria.common.rxComponet;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import com.trello.rxlifecycle4.LifecycleTransformer;
import com.trello.rxlifecycle4.RxLifecycle;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

public class RxFragment extends Fragment {
    protected final BehaviorSubject<Integer> lifecycleSubject = BehaviorSubject.create();

    /**
     * Completes a stream bound this way when the given code is emitted; for instance, 9 ends it as
     * the view is torn down.
     */
    public <T> LifecycleTransformer<T> bindUntilEvent(Integer event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject,event);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // onAttach(Context) calls this for an activity host, so attach is emitted once.
        this.lifecycleSubject.onNext(1);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Non-activity hosts never reach onAttach(Activity), so they emit the attach code here.
        if (!(context instanceof Activity)) this.lifecycleSubject.onNext(1);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.lifecycleSubject.onNext(4);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.lifecycleSubject.onNext(10);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.lifecycleSubject.onNext(9);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.lifecycleSubject.onNext(11);
    }

    @Override
    public void onPause() {
        super.onPause();
        this.lifecycleSubject.onNext(7);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.lifecycleSubject.onNext(6);
    }

    @Override
    public void onStart() {
        super.onStart();
        this.lifecycleSubject.onNext(5);
    }

    @Override
    public void onStop() {
        super.onStop();
        this.lifecycleSubject.onNext(8);
    }
}
