/*
 * Holds one LocationList given at construction and returns that same reference from getResult; a
 * null given here is stored and returned as null.
 */
package location;

import com.torlanix.data.model.shoppingcart.v4.LocationList;

public final class LocationResultImpl implements LocationResult<LocationList> {

    public final LocationList locationList;

    public LocationResultImpl(LocationList locationList) {
        this.locationList = locationList;
    }

    @Override
    public final LocationList getResult() {
        return this.locationList;
    }
}
