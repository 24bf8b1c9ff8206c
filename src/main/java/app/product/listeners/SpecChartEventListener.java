/*
 * Opens the spec chart when the spec-chart bar is tapped. It hands the fragment's chart data to
 * the fragment's chart listener.
 */
package app.product.listeners;

import app.ui.click.ItemClickListener;

import com.torlanix.product.SpecChartListener;
import com.torlanix.product.data.SpecChartViewData;
import com.torlanix.product.firstscreen.ProductFirstScreenFragment;

import itemmodel.SpecChartOptionsBarModel;

public final class SpecChartEventListener implements ItemClickListener<SpecChartOptionsBarModel> {

    public final ProductFirstScreenFragment fragment;

    public SpecChartEventListener(ProductFirstScreenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int pos, SpecChartOptionsBarModel item) {
        ProductFirstScreenFragment fragment = this.fragment;
        SpecChartViewData specChartData = fragment.specChartData;
        SpecChartListener chartListener = fragment.chartListener;
        // With no chart listener the tap does nothing. The chart data is passed exactly as the
        // fragment holds it, with no null check of its own.
        if (chartListener != null) {
            chartListener.showSpecChart(specChartData);
        }
    }
}
