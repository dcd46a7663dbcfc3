/*
 * Fills a TagsFlowLayout with one styled TextView for each TagsFlow entry, removing the tags that
 * were there before. A tap on a tag is sent to TagClickListener with that entry.
 */
package onemap.peldavio.com.gjonemap.billboard;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peldavio.ui.flowlayout.TagsFlowLayout;

import java.util.List;

import tools.guojiao.com.gjtools.StringUtils;
import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.common.entity.TagsFlow;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;

/**
 * 标签流布局控制器
 */
public class TagsFlowController {

    private final Context context;
    private final TagsFlowLayout flowLayout;
    /**
     * One params object is shared by every tag added, so all tags wrap their content and have no
     * margins set here.
     */
    private final ViewGroup.MarginLayoutParams layoutParams;

    public interface TagClickListener {
        void onTagClick(TagsFlow tag);
    }

    /**
     * 点击事件
     */
    private final TagClickListener listener;

    public TagsFlowController(Context context, TagsFlowLayout layout, TagClickListener listener) {
        this.context = context;
        this.flowLayout = layout;
        this.listener = listener;

        this.layoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT
        );
    }

    /**
     * 只有点击时 更新导航流布局
     *
     * @param tagList 标签列表
     */
    public void setTags(List<TagsFlow> tagList) {
        // A null or empty list returns before removeAllViews, so the tags already shown stay in
        // place.
        if (tagList == null || tagList.size() <= 0) {
            return;
        }

        if (flowLayout == null || context == null) {
            return;
        }

        LoggerUtils.logD("TagsFlowController", "只有点击时 更新导航流布局 list:" + tagList);

        int count = tagList.size();
        flowLayout.removeAllViews();
        for (int i = 0; i < count; i++) {
            TextView textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(14f);

            textView.setText(tagList.get(i).getContent());

            textView.setBackgroundResource(R.drawable.shape_tag_item_bg);
            textView.setTextColor(context.getResources().getColor(R.color.color_CCFFFFFF));

            // 添加流布局每个标签
            flowLayout.addView(textView, layoutParams);

            // 点击
            int index = i;
            // The loop index is captured and the entry is read from the same list at tap time. The
            // bounds check covers a list that has shrunk since, and entries with null or empty
            // content are ignored.
            textView.setOnClickListener(v -> {
                if (index >= tagList.size()) {
                    return;
                }

                TagsFlow selectTag = tagList.get(index);
                if (selectTag == null) {
                    return;
                }

                String key = selectTag.getContent();
                if (StringUtils.isEmpty(key)) {
                    return;
                }

                if (this.listener != null) {
                    this.listener.onTagClick(selectTag);
                }
            });
        }
    }
}
