// Part of the stand-in for RxPermissions (com.tbruyelle.rxpermissions2): the headless fragment that
// asks Android for the missing permissions and hands back one Permission per requested name.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PermissionRequestFragment extends Fragment {

    interface Results {
        void onResults(List<Permission> permissions);
    }

    private static final class Request {
        final String[] names;
        final Results results;

        Request(String[] names, Results results) {
            this.names = names;
            this.results = results;
        }
    }

    private final ArrayDeque<Request> queue = new ArrayDeque<>();
    private Request inFlight;

    private final ActivityResultLauncher<String[]> launcher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(), this::onAnswered);

    void request(String[] names, Results results) {
        queue.add(new Request(names, results));
        next();
    }

    private void next() {
        while (inFlight == null && !queue.isEmpty()) {
            Request request = queue.poll();
            List<String> missing = new ArrayList<>();
            for (String name : request.names) {
                if (!isGranted(name)) missing.add(name);
            }
            if (missing.isEmpty()) {
                request.results.onResults(outcome(request.names));
            } else {
                inFlight = request;
                launcher.launch(missing.toArray(new String[0]));
            }
        }
    }

    /**
     * The answers map is never read: each name's state is checked again through ContextCompat
     * after the dialog, whereas RxPermissions reads each result from the grant results Android
     * hands back to its fragment.
     */
    private void onAnswered(Map<String, Boolean> answers) {
        Request request = inFlight;
        inFlight = null;
        if (request != null) request.results.onResults(outcome(request.names));
        next();
    }

    private List<Permission> outcome(String[] names) {
        List<Permission> list = new ArrayList<>();
        for (String name : names) {
            boolean granted = isGranted(name);
            list.add(new Permission(name, granted, !granted && shouldShowRequestPermissionRationale(name)));
        }
        return list;
    }

    private boolean isGranted(String name) {
        return ContextCompat.checkSelfPermission(requireContext(), name) == PackageManager.PERMISSION_GRANTED;
    }
}
