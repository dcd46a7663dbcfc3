// Stand-in for LFilePicker (com.leon.lfilepickerlibrary): collects the options and starts LFilePickerActivity for a result.
package com.leon.lfilepickerlibrary;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.leon.lfilepickerlibrary.ui.LFilePickerActivity;

public class LFilePicker {
    private Fragment fragment;
    private int requestCode;
    private String title = "选择文件";
    private boolean multiMode = true;
    private int maxNum = Integer.MAX_VALUE;
    private String startPath;
    private String notFoundBooks = "请选择文件";
    private boolean isGreater = true;
    private long fileSize;
    private boolean chooseMode = true;
    private String[] fileFilter;

    public LFilePicker withSupportFragment(Fragment fragment) {
        this.fragment = fragment;
        return this;
    }

    public LFilePicker withRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public LFilePicker withTitle(String title) {
        this.title = title;
        return this;
    }

    /** true: several files may be picked; false: a tap picks one file and returns. */
    public LFilePicker withMutilyMode(boolean multiMode) {
        this.multiMode = multiMode;
        return this;
    }

    public LFilePicker withMaxNum(int maxNum) {
        this.maxNum = maxNum;
        return this;
    }

    public LFilePicker withStartPath(String startPath) {
        this.startPath = startPath;
        return this;
    }

    /** The message shown when the user confirms with nothing picked. */
    public LFilePicker withNotFoundBooks(String notFoundBooks) {
        this.notFoundBooks = notFoundBooks;
        return this;
    }

    /** With withFileSize: true lists files larger than the size, false files up to it. */
    public LFilePicker withIsGreater(boolean isGreater) {
        this.isGreater = isGreater;
        return this;
    }

    /** Size bound in bytes; 0 lists files of any size. */
    public LFilePicker withFileSize(long fileSize) {
        this.fileSize = fileSize;
        return this;
    }

    /** true picks files, false picks folders. */
    public LFilePicker withChooseMode(boolean chooseMode) {
        this.chooseMode = chooseMode;
        return this;
    }

    /** File name endings (without the dot) that are listed; null lists every file. */
    public LFilePicker withFileFilter(String[] fileFilter) {
        this.fileFilter = fileFilter;
        return this;
    }

    public void start() {
        if (fragment == null || fragment.getActivity() == null) {
            throw new IllegalStateException("LFilePicker needs withSupportFragment before start");
        }
        Intent intent = new Intent(fragment.getActivity(), LFilePickerActivity.class);
        intent.putExtra(LFilePickerActivity.EXTRA_TITLE, title);
        intent.putExtra(LFilePickerActivity.EXTRA_MULTI_MODE, multiMode);
        intent.putExtra(LFilePickerActivity.EXTRA_MAX_NUM, maxNum);
        intent.putExtra(LFilePickerActivity.EXTRA_START_PATH, startPath);
        intent.putExtra(LFilePickerActivity.EXTRA_NOT_FOUND, notFoundBooks);
        intent.putExtra(LFilePickerActivity.EXTRA_IS_GREATER, isGreater);
        intent.putExtra(LFilePickerActivity.EXTRA_FILE_SIZE, fileSize);
        intent.putExtra(LFilePickerActivity.EXTRA_CHOOSE_FILE, chooseMode);
        intent.putExtra(LFilePickerActivity.EXTRA_FILTER, fileFilter);
        fragment.startActivityForResult(intent, requestCode);
    }
}
