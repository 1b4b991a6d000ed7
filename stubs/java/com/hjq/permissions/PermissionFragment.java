// Part of the stand-in for com.hjq.permissions (library not served by any registry): the headless
// Fragment through which XXPermissions asks the platform and hears its answer.
package com.hjq.permissions;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Added to the activity for one request and removed when it is answered. Missing runtime
 * permissions go to the platform dialog in one go; then each missing special permission opens its
 * settings page in turn. In settings-page mode (startPermissionActivity with a callback) it opens
 * one page and reports whether everything is granted when the user comes back.
 */
public final class PermissionFragment extends Fragment {

    private List<String> permissions;
    private IPermissionInterceptor interceptor;
    private OnPermissionCallback callback;
    private OnPermissionPageCallback pageCallback;
    private final ArrayDeque<String> specialQueue = new ArrayDeque<>();
    private final ActivityResultLauncher<String[]> dialogLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(), result -> nextSpecial());
    private final ActivityResultLauncher<Intent> pageLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> afterPage());

    static void request(FragmentActivity activity, List<String> permissions,
                        IPermissionInterceptor interceptor, OnPermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = new ArrayList<>(permissions);
        fragment.interceptor = interceptor;
        fragment.callback = callback;
        fragment.attach(activity);
    }

    static void openSettings(FragmentActivity activity, List<String> permissions,
                             OnPermissionPageCallback pageCallback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = new ArrayList<>(permissions);
        fragment.pageCallback = pageCallback;
        fragment.attach(activity);
    }

    private void attach(FragmentActivity activity) {
        activity.getSupportFragmentManager().beginTransaction().add(this, null).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (permissions == null) {
            // Recreated by the system after its request was lost with the old activity.
            detach();
            return;
        }
        if (pageCallback != null) {
            pageLauncher.launch(XXPermissions.settingsIntent(requireContext(), permissions));
            return;
        }
        List<String> runtime = new ArrayList<>();
        for (String permission : permissions) {
            if (XXPermissions.granted(requireContext(), permission)) {
                continue;
            }
            if (XXPermissions.isSpecial(permission)) {
                specialQueue.add(permission);
            } else {
                runtime.add(XXPermissions.platformName(permission));
            }
        }
        if (runtime.isEmpty()) {
            nextSpecial();
        } else {
            dialogLauncher.launch(runtime.toArray(new String[0]));
        }
    }

    private void nextSpecial() {
        if (permissions == null) {
            return;
        }
        String special = specialQueue.poll();
        if (special == null) {
            report();
        } else {
            pageLauncher.launch(XXPermissions.settingsIntent(requireContext(),
                    Collections.singletonList(special)));
        }
    }

    private void afterPage() {
        if (permissions == null) {
            return;
        }
        if (pageCallback == null) {
            nextSpecial();
            return;
        }
        boolean allGranted = XXPermissions.allGranted(requireContext(), permissions);
        OnPermissionPageCallback pageCallback = this.pageCallback;
        detach();
        if (allGranted) {
            pageCallback.onGranted();
        } else {
            pageCallback.onDenied();
        }
    }

    /** Splits the request into granted and refused ones as the platform now sees them. */
    private void report() {
        FragmentActivity activity = requireActivity();
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean doNotAskAgain = false;
        for (String permission : permissions) {
            if (XXPermissions.granted(activity, permission)) {
                granted.add(permission);
                continue;
            }
            denied.add(permission);
            // The platform shows no rationale for a refused permission once the user chose
            // "don't ask again"; special permissions can only be granted on their settings page.
            if (XXPermissions.isSpecial(permission) || !ActivityCompat.shouldShowRequestPermissionRationale(
                    activity, XXPermissions.platformName(permission))) {
                doNotAskAgain = true;
            }
        }
        detach();
        if (!granted.isEmpty()) {
            interceptor.grantedPermissionRequest(activity, permissions, granted, denied.isEmpty(), callback);
        }
        if (!denied.isEmpty()) {
            interceptor.deniedPermissionRequest(activity, permissions, denied, doNotAskAgain, callback);
        }
        interceptor.finishPermissionRequest(activity, permissions, false, callback);
    }

    private void detach() {
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
