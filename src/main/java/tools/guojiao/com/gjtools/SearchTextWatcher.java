/*
 * Adapts TextWatcher to a single callback. Only afterTextChanged reports, passing the full trimmed
 * text on every edit. Typing "a", "b" and then a space reports "a", "ab" and "ab".
 */
package tools.guojiao.com.gjtools;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 搜索框文字变化监听：每次输入变化后把当前文字（去掉首尾空白）交给监听者。
 */
public class SearchTextWatcher implements TextWatcher {

    public interface OnSearchTextChangeListener {
        void onTextChange(String searchText);
    }

    private final OnSearchTextChangeListener listener;

    public SearchTextWatcher(OnSearchTextChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // A null listener turns the watcher into a no-op.
        if (listener != null) {
            listener.onTextChange(s == null ? "" : s.toString().trim());
        }
    }
}
