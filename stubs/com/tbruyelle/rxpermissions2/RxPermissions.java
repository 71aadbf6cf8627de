// Stand-in for RxPermissions (com.github.tbruyelle:rxpermissions), which no registry here serves: asks for runtime
// permissions through a headless child fragment of the caller's fragment and answers as an RxJava 2 Observable.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.AsyncSubject;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final Fragment fragment;

    public RxPermissions(Fragment fragment) {
        this.fragment = fragment;
    }

    /** One Permission for all of them: granted when every one is; rationale when any denied one may be asked again. */
    public Observable<Permission> requestEachCombined(String... permissions) {
        return Observable.defer(() -> {
            boolean allGranted = true;
            for (String permission : permissions) {
                allGranted &= ContextCompat.checkSelfPermission(fragment.requireContext(), permission)
                        == PackageManager.PERMISSION_GRANTED;
            }
            String name = TextUtils.join(", ", permissions);
            if (allGranted) {
                return Observable.just(new Permission(name, true, false));
            }
            return requester().request(permissions).map(results -> {
                boolean granted = true;
                boolean rationale = false;
                for (String permission : permissions) {
                    if (!Boolean.TRUE.equals(results.get(permission))) {
                        granted = false;
                        rationale |= fragment.shouldShowRequestPermissionRationale(permission);
                    }
                }
                return new Permission(name, granted, rationale);
            });
        });
    }

    private RequestFragment requester() {
        FragmentManager manager = fragment.getChildFragmentManager();
        Fragment found = manager.findFragmentByTag(TAG);
        if (found instanceof RequestFragment) {
            return (RequestFragment) found;
        }
        RequestFragment requester = new RequestFragment();
        manager.beginTransaction().add(requester, TAG).commitNow();
        return requester;
    }

    public static class RequestFragment extends Fragment {
        private AsyncSubject<Map<String, Boolean>> pending;
        private final ActivityResultLauncher<String[]> launcher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), results -> {
                    AsyncSubject<Map<String, Boolean>> subject = pending;
                    pending = null;
                    if (subject != null) {
                        subject.onNext(results);
                        subject.onComplete();
                    }
                });

        /** An AsyncSubject keeps the answer for a subscriber that comes after it. */
        Observable<Map<String, Boolean>> request(String[] permissions) {
            AsyncSubject<Map<String, Boolean>> subject = AsyncSubject.create();
            // Only one request is kept pending here, so a second call before the first answers
            // leaves the first subject without an answer; RxPermissions instead keeps one subject
            // per permission name and shares it between overlapping requests.
            pending = subject;
            launcher.launch(permissions);
            return subject;
        }
    }
}
