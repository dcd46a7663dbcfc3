/*
 * Callback that receives a clicked chart entry and its integer item index.
 */
package com.garbelix.chart;

public interface ChartClickListener {
    void onItemClick(ChartEntity chartEntity, int item);
}
