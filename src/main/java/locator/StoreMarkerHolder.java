/*
 * Pairs a map Marker with its location list data; both fields start null.
 */
package locator;

import com.google.android.gms.maps.model.Marker;
import com.torlanix.data.model.newo2o.LocationListDataList;

public final class StoreMarkerHolder {
    public LocationListDataList locationList;
    public Marker marker;
}
