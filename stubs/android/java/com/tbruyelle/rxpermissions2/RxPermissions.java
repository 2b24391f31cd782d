// Stands in for RxPermissions (RxJava 2): requests runtime permissions through the activity's result registry, one Permission per name.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class RxPermissions {
    private static final AtomicInteger SEQ = new AtomicInteger();
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) { this.activity = activity; }

    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Permission>() {
            @Override
            public void subscribe(final ObservableEmitter<Permission> emitter) {
                final List<String> ask = new ArrayList<>();
                for (String p : permissions) {
                    // Names already granted are emitted before the ones that must be asked, so the
                    // order can differ from the arguments; RxPermissions itself emits in argument
                    // order.
                    if (ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED) emitter.onNext(new Permission(p, true, false));
                    else ask.add(p);
                }
                if (ask.isEmpty()) {
                    emitter.onComplete();
                    return;
                }
                final ActivityResultLauncher<?>[] holder = new ActivityResultLauncher<?>[1];
                // Uses the activity's result registry instead of RxPermissions' headless fragment.
                ActivityResultLauncher<String[]> launcher = activity.getActivityResultRegistry().register(
                        "rxpermissions#" + SEQ.incrementAndGet(), new ActivityResultContracts.RequestMultiplePermissions(),
                        new ActivityResultCallback<Map<String, Boolean>>() {
                            @Override
                            public void onActivityResult(Map<String, Boolean> result) {
                                holder[0].unregister();
                                for (String p : ask) {
                                    boolean granted = Boolean.TRUE.equals(result.get(p))
                                            || ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED;
                                    emitter.onNext(new Permission(p, granted, !granted && ActivityCompat.shouldShowRequestPermissionRationale(activity, p)));
                                }
                                emitter.onComplete();
                            }
                        });
                holder[0] = launcher;
                launcher.launch(ask.toArray(new String[0]));
            }
        });
    }
}
