/*
 * Gives access to a LocationList; the type parameter T is not used by getResult, which always
 * returns LocationList.
 */
package location;

import com.torlanix.data.model.shoppingcart.v4.LocationList;

public interface LocationResult<T> {

    LocationList getResult();
}
