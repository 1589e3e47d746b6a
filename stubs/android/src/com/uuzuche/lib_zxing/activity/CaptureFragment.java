// Stand-in for android-zxingLibrary (package com.uuzuche.lib_zxing, not on any registry): the scanner
// fragment, on androidx. There is no camera: the picture the "camera" sees is the newest image the
// user already has (the shared DCIM and Pictures folders and this app's own Pictures folder). When
// the fragment resumes it decodes that image once and reports the code, or failure (no image, or no
// code in it), to the AnalyzeCallback. The view is the layout given by CodeUtils.setFragmentArgs, or
// an empty black frame.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.util.Locale;

public class CaptureFragment extends Fragment {

    private static final int MAX_DEPTH = 3;

    private CodeUtils.AnalyzeCallback analyzeCallback;
    private boolean analyzed;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        int layoutId = arguments == null ? 0 : arguments.getInt(CodeUtils.LAYOUT_ID, 0);
        if (layoutId != 0) {
            return inflater.inflate(layoutId, container, false);
        }
        FrameLayout frame = new FrameLayout(inflater.getContext());
        frame.setBackgroundColor(Color.BLACK);
        return frame;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (analyzed) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (analyzed || !isResumed()) {
                    return;
                }
                analyzed = true;
                File newest = newestImage();
                CodeUtils.analyzeBitmap(newest == null ? null : newest.getAbsolutePath(), analyzeCallback);
            }
        });
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    private File newestImage() {
        File[] folders = {
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)};
        File newest = null;
        for (File folder : folders) {
            newest = newest(folder, 0, newest);
        }
        return newest;
    }

    private static File newest(File folder, int depth, File best) {
        File[] files = folder == null ? null : folder.listFiles();
        if (files == null) {
            return best;
        }
        for (File file : files) {
            if (file.getName().startsWith(".")) {
                continue;
            }
            if (file.isDirectory()) {
                if (depth < MAX_DEPTH) {
                    best = newest(file, depth + 1, best);
                }
            } else if (isImage(file.getName()) && (best == null || file.lastModified() > best.lastModified())) {
                best = file;
            }
        }
        return best;
    }

    private static boolean isImage(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        return lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png")
                || lower.endsWith(".webp") || lower.endsWith(".gif") || lower.endsWith(".bmp");
    }
}
