/*
 * Binds a list of ResponsibleRoute entries to rows of the recview_item_main_element layout.
 * onCreateViewHolder inflates a row, and RouteViewHolder looks up its four TextViews once.
 * onBindViewHolder then fills those views from the route at the given position. The list is held
 * by reference and can be swapped through setRoutes, which forces a full rebind. getItemCount
 * reads the current list directly, so the list passed to the constructor must not be null.
 */
package onemap.peldavio.com.gjonemap.maintain.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import tools.guojiao.com.gjtools.StringUtils;
import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.maintain.entity.ResponsibleRoute;

public class MainResponsibleRouteAdapter extends RecyclerView.Adapter<MainResponsibleRouteAdapter.RouteViewHolder> {
    private final LayoutInflater inflater;

    /**
     * Assigned by reference, not copied, and replaced only through setRoutes.
     */
    private List<ResponsibleRoute> routes;

    public MainResponsibleRouteAdapter(Context context, List<ResponsibleRoute> routes) {
        this.inflater = LayoutInflater.from(context);
        this.routes = routes;
    }

    @Override
    public void onBindViewHolder(RouteViewHolder holder, int position) {
        ResponsibleRoute route = routes.get(position);
        // Each empty field gets a fallback so a reused row never keeps the previous route's text.
        // The name falls back to an empty string, the two counts to "0次" and the mileage to "0Km".
        // For example, patrol times "12" is shown as "12次".
        holder.routeNameView.setText(StringUtils.isEmpty(route.getRouteName()) ? "" : route.getRouteName());
        holder.taskTimesView.setText(StringUtils.isEmpty(route.getTaskTimes()) ? "0次" : route.getTaskTimes() + "次");
        holder.patrolTimesView.setText(StringUtils.isEmpty(route.getPatrolTimes()) ? "0次" : route.getPatrolTimes() + "次");
        holder.patrolMileageView.setText(StringUtils.isEmpty(route.getPatrolMileage()) ? "0Km" : route.getPatrolMileage() + "Km");
    }

    @Override
    public int getItemCount() {
        return routes.size();
    }

    @NonNull
    @Override
    public RouteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView attach the view itself while the
        // parent's layout params are still applied.
        View view = inflater.inflate(R.layout.recview_item_main_element, parent, false);
        return new RouteViewHolder(view);
    }

    public void setRoutes(List<ResponsibleRoute> routes) {
        // A null or empty list is ignored and the old rows stay on screen, so this method cannot
        // clear the adapter.
        if (routes != null && routes.size() != 0) {
            this.routes = routes;
            notifyDataSetChanged();
        }
    }

    static class RouteViewHolder extends RecyclerView.ViewHolder {
        private final TextView routeNameView;
        private final TextView taskTimesView;
        private final TextView patrolTimesView;
        private final TextView patrolMileageView;

        public RouteViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder, so binding does no view searches.
            routeNameView = itemView.findViewById(R.id.tv_routeName);
            taskTimesView = itemView.findViewById(R.id.tv_task_times);
            patrolTimesView = itemView.findViewById(R.id.tv_patrol_times);
            patrolMileageView = itemView.findViewById(R.id.tv_patrol_mileage);
        }
    }
}
