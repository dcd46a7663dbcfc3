// Stand-in for LFilePicker (com.leon.lfilepickerlibrary): browses folders and returns the picked paths in extra "paths".
package com.leon.lfilepickerlibrary.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class LFilePickerActivity extends Activity {
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_MULTI_MODE = "multi_mode";
    public static final String EXTRA_MAX_NUM = "max_num";
    public static final String EXTRA_START_PATH = "start_path";
    public static final String EXTRA_NOT_FOUND = "not_found";
    public static final String EXTRA_IS_GREATER = "is_greater";
    public static final String EXTRA_FILE_SIZE = "file_size";
    public static final String EXTRA_CHOOSE_FILE = "choose_file";
    public static final String EXTRA_FILTER = "filter";
    /** Result extra: ArrayList of the picked absolute paths. */
    public static final String RESULT_PATHS = "paths";

    private final List<File> entries = new ArrayList<>();
    private final ArrayList<String> picked = new ArrayList<>();
    private File current;
    private File root;
    private TextView pathText;
    private Button doneButton;
    private ArrayAdapter<String> adapter;

    private boolean multiMode;
    private int maxNum;
    private String notFound;
    private boolean isGreater;
    private long fileSize;
    private boolean chooseFile;
    private String[] filter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        multiMode = intent.getBooleanExtra(EXTRA_MULTI_MODE, true);
        maxNum = intent.getIntExtra(EXTRA_MAX_NUM, Integer.MAX_VALUE);
        notFound = intent.getStringExtra(EXTRA_NOT_FOUND);
        isGreater = intent.getBooleanExtra(EXTRA_IS_GREATER, true);
        fileSize = intent.getLongExtra(EXTRA_FILE_SIZE, 0);
        chooseFile = intent.getBooleanExtra(EXTRA_CHOOSE_FILE, true);
        filter = intent.getStringArrayExtra(EXTRA_FILTER);

        root = Environment.getExternalStorageDirectory();
        String start = intent.getStringExtra(EXTRA_START_PATH);
        current = start != null && new File(start).isDirectory() ? new File(start) : root;

        float density = getResources().getDisplayMetrics().density;
        int pad = (int) (10 * density);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(intent.getStringExtra(EXTRA_TITLE));
        title.setTextSize(18);
        title.setTextColor(Color.WHITE);
        title.setBackgroundColor(0xFF3F51B5);
        title.setPadding(pad, pad, pad, pad);
        pathText = new TextView(this);
        pathText.setPadding(pad, pad / 2, pad, pad / 2);
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onEntryClicked(entries.get(position));
            }
        });
        doneButton = new Button(this);
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!chooseFile) {
                    picked.clear();
                    picked.add(current.getAbsolutePath());
                }
                if (picked.isEmpty()) {
                    Toast.makeText(LFilePickerActivity.this, notFound, Toast.LENGTH_SHORT).show();
                    return;
                }
                finishWith(picked);
            }
        });
        doneButton.setVisibility(multiMode || !chooseFile ? View.VISIBLE : View.GONE);
        layout.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.addView(pathText);
        layout.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        layout.addView(doneButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 0));
        ((LinearLayout.LayoutParams) doneButton.getLayoutParams()).gravity = Gravity.CENTER_HORIZONTAL;
        setContentView(layout);
        show(current);
    }

    private void onEntryClicked(File entry) {
        if (entry == null) {
            show(current.getParentFile());
        } else if (entry.isDirectory()) {
            show(entry);
        } else if (!multiMode) {
            ArrayList<String> one = new ArrayList<>();
            one.add(entry.getAbsolutePath());
            finishWith(one);
        } else if (picked.remove(entry.getAbsolutePath())) {
            show(current);
        } else if (picked.size() >= maxNum) {
            Toast.makeText(this, "最多可以选择" + maxNum + "个文件", Toast.LENGTH_SHORT).show();
        } else {
            picked.add(entry.getAbsolutePath());
            show(current);
        }
    }

    private void finishWith(ArrayList<String> paths) {
        Intent data = new Intent();
        data.putStringArrayListExtra(RESULT_PATHS, paths);
        setResult(RESULT_OK, data);
        finish();
    }

    /** Lists a folder: "..", then its folders, then the files that pass the filters. */
    private void show(File folder) {
        if (folder == null) {
            return;
        }
        current = folder;
        pathText.setText(folder.getAbsolutePath());
        doneButton.setText(chooseFile ? "选中(" + picked.size() + ")" : "选择此文件夹");
        entries.clear();
        List<String> labels = new ArrayList<>();
        if (folder.getParentFile() != null && !folder.equals(root.getParentFile())) {
            entries.add(null);
            labels.add("..");
        }
        File[] files = folder.listFiles();
        if (files != null) {
            Arrays.sort(files, new Comparator<File>() {
                @Override
                public int compare(File a, File b) {
                    if (a.isDirectory() != b.isDirectory()) {
                        return a.isDirectory() ? -1 : 1;
                    }
                    return a.getName().compareToIgnoreCase(b.getName());
                }
            });
            for (File file : files) {
                if (file.isDirectory()) {
                    entries.add(file);
                    labels.add(file.getName() + "/");
                } else if (chooseFile && accepts(file)) {
                    entries.add(file);
                    labels.add((picked.contains(file.getAbsolutePath()) ? "✓ " : "") + file.getName()
                            + "  (" + file.length() / 1024 + "K)");
                }
            }
        }
        adapter.clear();
        adapter.addAll(labels);
        adapter.notifyDataSetChanged();
    }

    private boolean accepts(File file) {
        if (fileSize > 0 && (isGreater ? file.length() <= fileSize : file.length() > fileSize)) {
            return false;
        }
        if (filter == null || filter.length == 0) {
            return true;
        }
        String name = file.getName().toLowerCase(Locale.ROOT);
        for (String ending : filter) {
            if (name.endsWith("." + ending.toLowerCase(Locale.ROOT))) {
                return true;
            }
        }
        return false;
    }
}
