/*
 * One implementing object receives both the view tap and the delete tap.
 */
package onemap.guojiao.com.gjonemap.listener.adapter;

/**
 * 图片列表的点击：查看与删除，参数为图片位置
 */
public interface ImageClickListener {
    void onImageClick(int position);

    void onDeleteClick(int position);
}
