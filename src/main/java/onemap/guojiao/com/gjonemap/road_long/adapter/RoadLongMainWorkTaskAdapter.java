/*
 * Binds ModelRoadLongTask items to item_main_work_task rows, with text taken from the task's
 * getWtjl() and getOperationjl() records and dates formatted as "yyyy-MM-dd HH:mm". The status
 * label's wording depends on the viewer. convert compares the stored ModelUser's user id and
 * getLzjbdw() id with the operation's user, jbdw user and unit ids, so one status code can read
 * differently from row to row. The same user-id test then decides whether ll_report or ll_todo is
 * offered and styles ll_locate. Five click areas forward the item to the RoadLongTaskCallback
 * supplied at construction.
 */
package onemap.guojiao.com.gjonemap.road_long.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.callback8.RoadLongTaskCallback;
import onemap.peldavio.com.gjonemap.model.ModelUser;
import onemap.guojiao.com.gjonemap.road_long.model.ModelRoadLongTask;

import tools.guojiao.com.gjtools.DateUtils;
import tools.guojiao.com.gjtools.StringUtils;

public class RoadLongMainWorkTaskAdapter extends BaseQuickAdapter<ModelRoadLongTask, BaseViewHolder> {

    private RoadLongTaskCallback listener;
    /**
     * convert reads getUser_id and getLzjbdw().getId() from this user, so both must be set before
     * rows bind.
     */
    private ModelUser user;

    public RoadLongMainWorkTaskAdapter(List<ModelRoadLongTask> data, ModelUser user, RoadLongTaskCallback listener) {
        super(R.layout.item_main_work_task, data);

        this.user = user;
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ModelRoadLongTask item) {
        // Each link of the chain is null-checked before the area name is used. Area "X" gives
        // "X存在的问题"; if any link is missing, txt_area keeps its current text.
        TextView txt_area = helper.getView(R.id.txt_area);
        if(item.getWtjl() != null && item.getWtjl().getXz() != null && !StringUtils.isEmpty(item.getWtjl().getXz().getArea_name())) {
            txt_area.setText(item.getWtjl().getXz().getArea_name() + "存在的问题");
        }
        // The same guarded chain supplies the getJiebdw unit name for txt_dept; a missing link
        // leaves the view unchanged.
        if(item.getOperationjl() != null && item.getOperationjl().getJiebdw() != null && !StringUtils.isEmpty(item.getOperationjl().getJiebdw().getJbdw_name()))
            helper.setText(R.id.txt_dept, item.getOperationjl().getJiebdw().getJbdw_name());
        // Level types "高", "中" and "低" pick the corner5_rectangle red, metalorange and blue
        // drawables. Any other non-empty value is shown as text but keeps the view's current
        // background.
        if(item.getWtjl() != null && !StringUtils.isEmpty(item.getWtjl().getLevel_type())) {
            TextView txt_level = helper.getView(R.id.txt_sstype);
            txt_level.setText(item.getWtjl().getLevel_type());
            if("高".equals(item.getWtjl().getLevel_type())) {
                txt_level.setBackgroundResource(R.drawable.corner5_rectangle_red_text_white);
            } else if("中".equals(item.getWtjl().getLevel_type())) {
                txt_level.setBackgroundResource(R.drawable.corner5_rectangle_metalorange_text_white);
            } else if("低".equals(item.getWtjl().getLevel_type())) {
                txt_level.setBackgroundResource(R.drawable.corner5_rectangle_blue_text_white);
            }
        }
        // getJb_time fills txt_create_time and, like the other dates, is formatted only when
        // non-empty.
        if(!StringUtils.isEmpty(item.getJb_time())) {
            helper.setText(R.id.txt_create_time, DateUtils.formatDate(item.getJb_time(), "yyyy-MM-dd HH:mm"));
        }
        // Visibility is set in both branches so a recycled row matches its new item.
        LinearLayout donell = helper.getView(R.id.ll_doneTime);
        if(!StringUtils.isEmpty(item.getDone_time())) {
            helper.setText(R.id.txt_done_time, DateUtils.formatDate(item.getDone_time(), "yyyy-MM-dd HH:mm"));
            donell.setVisibility(View.VISIBLE);
        } else {
            donell.setVisibility(View.GONE);
        }
        if(item.getWtjl() != null && !StringUtils.isEmpty(item.getWtjl().getContent())) {
            helper.setText(R.id.txt_content, item.getWtjl().getContent());
        }

        // ll_locate, ll_report and ll_todo call onTaskUpdated, ll_del_edit calls onTaskAdded and
        // ll_edit calls onTaskRemoved, each with this row's item.
        LinearLayout locate = helper.getView(R.id.ll_locate);
        locate.setOnClickListener(v -> {
            listener.onTaskUpdated(item);
        });
        LinearLayout del_edit = helper.getView(R.id.ll_del_edit);
        del_edit.setOnClickListener(v -> {
            listener.onTaskAdded(item);
        });
        LinearLayout edit = helper.getView(R.id.ll_edit);
        edit.setOnClickListener(v -> {
            listener.onTaskRemoved(item);
        });
        LinearLayout report = helper.getView(R.id.ll_report);
        report.setOnClickListener(v -> {
            listener.onTaskUpdated(item);
        });
        LinearLayout tojob = helper.getView(R.id.ll_todo);
        tojob.setOnClickListener(v -> {
            listener.onTaskUpdated(item);
        });
        // Both action areas start hidden; the block at the end of convert shows one of them.
        report.setVisibility(View.GONE);
        tojob.setVisibility(View.GONE);

        // The green styling is applied before any text, so every row shares it whatever its
        // status. Statuses "1", "2", "9" and unlisted codes set no text and leave the label's
        // current text.
        TextView txt_status = helper.getView(R.id.txt_status);
        txt_status.setBackgroundResource(R.drawable.green_text1_login);
        txt_status.setTextColor(Color.parseColor("#17A621"));

        // The first split compares getJiaobdw_id with getJbdw_id. When they are equal, the
        // viewer's user id picks the wording; when they differ, the viewer's getLzjbdw() id does.
        // convert needs a non-null getOperationjl() from here on.
        if(item.getOperationjl().getJiaobdw_id().equals(item.getOperationjl().getJbdw_id())) {
            // This branch is taken when the viewer is the operation's user at status 3, 4 or 5, or
            // its getJbdw_user_id at status 7 or 8. Here 3 reads "已接办", 5 "审核中" and 7 "待接办".
            // Example: viewer "u1", operation user "u1", status "4" gives "已拒收".
            if((user.getUser_id().equals(item.getOperationjl().getUser_id()) && ("3".equals(item.getOperationjl().getStatus())
                    || "4".equals(item.getOperationjl().getStatus()) || "5".equals(item.getOperationjl().getStatus())))//处理中、拒收或审核中
                    || (user.getUser_id().equals(item.getOperationjl().getJbdw_user_id()) && ("7".equals(item.getOperationjl().getStatus()) || "8".equals(item.getOperationjl().getStatus())))) {//待接办
                // The outer test excludes statuses "1" and "2", which set no text in any branch.
                if(!("1".equals(item.getOperationjl().getStatus()) || "2".equals(item.getOperationjl().getStatus()))) {
                    if("3".equals(item.getOperationjl().getStatus())) {
                        txt_status.setText("已接办");
                    } else if("4".equals(item.getOperationjl().getStatus())) {
                        txt_status.setText("已拒收");
                    } else if("5".equals(item.getOperationjl().getStatus())) {
                        txt_status.setText("审核中");
                    } else if("6".equals(item.getOperationjl().getStatus())) {
                        txt_status.setText("已销号");
                    } else if("7".equals(item.getOperationjl().getStatus())) {
                        txt_status.setText("待接办");
                    } else if("8".equals(item.getOperationjl().getStatus())) {
                        txt_status.setText("未通过");
                    } else if("9".equals(item.getOperationjl().getStatus())) {
                    }
                }
            } else {
                // For other viewers the codes read 3 "处理中", 5 "待审核" and 7 "已交办"; 4, 6 and 8 read
                // as in the branch above. Example: viewer "u2", operation user "u1", status "7"
                // gives "已交办".
                if(!("1".equals(item.getOperationjl().getStatus()) || "2".equals(item.getOperationjl().getStatus()))) {
                    if("3".equals(item.getOperationjl().getStatus())) {
                        txt_status.setText("处理中");
                    } else if("4".equals(item.getOperationjl().getStatus())) {
                        txt_status.setText("已拒收");
                    } else if("5".equals(item.getOperationjl().getStatus())) {
                        txt_status.setText("待审核");
                    } else if("6".equals(item.getOperationjl().getStatus())) {
                        txt_status.setText("已销号");
                    } else if("7".equals(item.getOperationjl().getStatus())) {
                        txt_status.setText("已交办");
                    } else if("8".equals(item.getOperationjl().getStatus())) {
                        txt_status.setText("未通过");
                    } else if("9".equals(item.getOperationjl().getStatus())) {
                    }
                }
            }
        } else {
            // With differing unit ids, a viewer whose getLzjbdw() id equals the operation's
            // getJbdw_id gets the first wording set ("已接办", "审核中", "待接办").
            if(user.getLzjbdw().getId().equals(item.getOperationjl().getJbdw_id())) {
                if(!("1".equals(item.getOperationjl().getStatus()) || "2".equals(item.getOperationjl().getStatus()))) {
                    if("3".equals(item.getOperationjl().getStatus())) {
                        txt_status.setText("已接办");
                    } else if("4".equals(item.getOperationjl().getStatus())) {
                        txt_status.setText("已拒收");
                    } else if("5".equals(item.getOperationjl().getStatus())) {
                        txt_status.setText("审核中");
                    } else if("6".equals(item.getOperationjl().getStatus())) {
                        txt_status.setText("已销号");
                    } else if("7".equals(item.getOperationjl().getStatus())) {
                        txt_status.setText("待接办");
                    } else if("8".equals(item.getOperationjl().getStatus())) {
                        txt_status.setText("未通过");
                    } else if("9".equals(item.getOperationjl().getStatus())) {
                    }
                }
            } else {
                // Any other viewer gets the second set ("处理中", "待审核", "已交办"). Example: a
                // getLzjbdw() id that differs from getJbdw_id, with status "5", gives "待审核".
                if(!("1".equals(item.getOperationjl().getStatus()) || "2".equals(item.getOperationjl().getStatus()))) {
                    if("3".equals(item.getOperationjl().getStatus())) {
                        txt_status.setText("处理中");
                    } else if("4".equals(item.getOperationjl().getStatus())) {
                        txt_status.setText("已拒收");
                    } else if("5".equals(item.getOperationjl().getStatus())) {
                        txt_status.setText("待审核");
                    } else if("6".equals(item.getOperationjl().getStatus())) {
                        txt_status.setText("已销号");
                    } else if("7".equals(item.getOperationjl().getStatus())) {
                        txt_status.setText("已交办");
                    } else if("8".equals(item.getOperationjl().getStatus())) {
                        txt_status.setText("未通过");
                    } else if("9".equals(item.getOperationjl().getStatus())) {
                    }
                }
            }
        }

        // This is the same rule the record list uses. A missing operation, or another user's
        // operation, shows ll_report. The viewer's own operation shows ll_report only at status
        // "3", and ll_todo with the corner10_blue_white background otherwise. Example: own
        // operation at status "7" shows ll_todo.
        if(StringUtils.isNull(item.getOperationjl()) || !user.getUser_id().equals(item.getOperationjl().getUser_id())) {
            report.setVisibility(View.VISIBLE);
            tojob.setVisibility(View.GONE);
            locate.setBackgroundResource(2131558430);
        } else {
            if("3".equals(item.getOperationjl().getStatus())) {
                report.setVisibility(View.VISIBLE);
                tojob.setVisibility(View.GONE);
                locate.setBackgroundResource(2131558430);
            } else {
                report.setVisibility(View.GONE);
                tojob.setVisibility(View.VISIBLE);
                locate.setBackgroundResource(R.drawable.corner10_blue_white);
            }
        }
    }
}
