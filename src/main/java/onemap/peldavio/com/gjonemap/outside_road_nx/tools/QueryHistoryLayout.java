/*
 * Wraps an inflated history layout holding a content container for item views and a hidden "more"
 * section with a button. Call setMoreListener before initView, because initView attaches the
 * listener to the button only once. Until initView runs, contentLayout and moreLayout are null. In
 * that state the count and child getters fail, while addToContent and clearContent do nothing.
 * addItem only records TextViews in a list that is capped unless showAll is set, and it reveals
 * the more section when the cap is hit.
 */
package onemap.peldavio.com.gjonemap.outside_road_nx.tools;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import onemap.peldavio.com.gjonemap.R;

public class QueryHistoryLayout extends LinearLayout {
    private LinearLayout contentLayout, moreLayout;
    private Button moreButton;
    private List<TextView> itemList = new ArrayList<>();
    private boolean showAll;
    private View.OnClickListener moreListener;
    public QueryHistoryLayout(Context context) {
        super(context);
    }
    public void initView(Context context){
        // The layout is inflated without a parent and then added, so the layout_* attributes of
        // its root are not resolved against this view.
        View view = LayoutInflater.from(context).inflate(R.layout.query_history_layout,null,false);
        moreButton = view.findViewById(R.id.more_btn);
        contentLayout = view.findViewById(R.id.history_layout);
        moreLayout = view.findViewById(R.id.more_layout);
        moreLayout.setVisibility(GONE);
        moreButton.setOnClickListener(moreListener);
        addView(view);
    }

    public void hideMoreLayout() {
        if (moreLayout != null) {
            moreLayout.setVisibility(GONE);
        }
    }

    public int getContentChildCount() {
        return contentLayout.getChildCount();
    }
    public List<TextView> getItemList(){
        return itemList;
    }
    public void setMoreListener(View.OnClickListener listener){
        this.moreListener = listener;
    }

    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
    }

    public QueryHistoryLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public QueryHistoryLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    public void addToContent(View view){
        if(contentLayout != null){
            contentLayout.addView(view);
        }
    }
    public void clearContent(){
        if(contentLayout != null){
            contentLayout.removeAllViews();
        }
    }
    public View getContentChildAt(int index){
        return contentLayout.getChildAt(index);
    }
    public boolean addItem(TextView textView){
        // The size check runs before adding, so up to eleven items are accepted. At size 10 the
        // item is added, and at size 11 the call is rejected and the more section is shown.
        if(!showAll && itemList.size() > 10){
            moreLayout.setVisibility(VISIBLE);
            return false;
        }
        itemList.add(textView);
        return true;
    }
}
