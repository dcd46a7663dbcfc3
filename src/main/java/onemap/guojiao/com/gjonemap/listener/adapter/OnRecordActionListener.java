/*
 * Takes BaseUploadModel, so one implementation can serve lists of any of its subtypes, with the
 * row position passed alongside.
 */
package onemap.guojiao.com.gjonemap.listener.adapter;

import onemap.peldavio.com.gjonemap.maintain.model.BaseUploadModel;

/**
 * 已上传/未上传记录列表的操作：整行（详情）、上报、编辑、删除
 */
public interface OnRecordActionListener {
    void onItemClick(int position, BaseUploadModel record);

    void onUploadClick(int position, BaseUploadModel record);

    void onEditClick(int position, BaseUploadModel record);

    void onDeleteClick(int position, BaseUploadModel record);
}
