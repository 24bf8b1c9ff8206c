/*
 * Holds one process-wide list of store tree rows that the adapter and the dialog reach through
 * getInstance. The getter returns the live list itself, so changes made through it are seen by
 * every holder.
 */
package storetree;

import com.torlanix.data.model.newo2o.CityAreaListDataList;

import java.util.ArrayList;

/** The store tree's rows, shared by the tree's adapter and its dialog. */
public final class CityAreaManager {
    private static final CityAreaManager INSTANCE = new CityAreaManager();

    private ArrayList<CityAreaListDataList> storeItems = new ArrayList<>();

    public static CityAreaManager getInstance() {
        return INSTANCE;
    }

    public ArrayList<CityAreaListDataList> getStoreItems() {
        return storeItems;
    }

    /**
     * This replaces the reference, and anyone holding the old list keeps the old rows.
     */
    public void setStoreItems(ArrayList<CityAreaListDataList> storeItems) {
        this.storeItems = storeItems;
    }
}
