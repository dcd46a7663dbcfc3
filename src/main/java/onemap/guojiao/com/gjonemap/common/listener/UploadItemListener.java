package onemap.guojiao.com.gjonemap.common.listener;

import onemap.peldavio.com.gjonemap.road_long.model.BaseUploadModel;

/**
 * The row and buttons of a record to upload: the row (its detail), 编辑, 删除, 上传.
 */
public interface UploadItemListener {
    void onItemClick(int position, BaseUploadModel item);

    void onEditClick(int position, BaseUploadModel item);

    void onDeleteClick(int position, BaseUploadModel item);

    void onUploadClick(int position, BaseUploadModel item);
}
