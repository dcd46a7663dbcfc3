/*
 * Forwards address book page loads to one AddressBookModel and returns results only through
 * AddressBookCallback, since both load methods are void. Each request object builds its own model,
 * which both methods then share.
 */
package onemap.peldavio.com.gjonemap.repository;

import android.content.Context;

import java.util.List;

import onemap.peldavio.com.gjonemap.common.entity.AddressBook;
import onemap.peldavio.com.gjonemap.common.model.AddressBookModel;

/**
 * @desc: 通信录数据请求
 */
public class AddressBookRequest {

    /**
     * 回调接口，用于返回通信录数据或错误信息
     */
    public interface AddressBookCallback {
        void onFailure(String message);
        void onSuccess(List<AddressBook> list);
    }

    /**
     * This model is created with the instance and never reassigned, so the main and road loads on
     * one object reach the same model.
     */
    private final AddressBookModel addressBookModel = new AddressBookModel();

    /**
     * 加载主通信录数据
     *
     * @param context    上下文
     * @param callback   请求结果回调
     */
    public void loadMainAddressBook(Context context, int page, int pageSize, AddressBookCallback callback) {
        addressBookModel.requestMainAddressBook(context, page, pageSize, callback);
    }

    /**
     * 加载道路通信录数据
     *
     * @param context    上下文
     * @param callback   请求结果回调
     */
    public void loadRoadAddressBook(Context context, int lxId, int page, AddressBookCallback callback) {
        // Unlike the main list, the road list is scoped by lxId and is given no page size.
        addressBookModel.requestRoadAddressBook(context, lxId, page, callback);
    }
}
