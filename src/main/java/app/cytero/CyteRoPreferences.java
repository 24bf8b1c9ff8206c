/*
 * Wraps the app's default SharedPreferences for the e-coupon feature. It keeps a boolean flag
 * recording that the first download was picked, and a promotion list stored as JSON that Gson
 * reads back. toIdMap is static and needs no instance. getPrefs and getShopCyteRoList expose the
 * same preferences and saved list under other names.
 */
package app.cytero;

import android.content.Context;
import android.content.SharedPreferences;

import json.GsonProvider;
import app.prefs.DefaultPreferences;

import com.torlanix.data.model.cytero.CyteRoDetail;
import com.torlanix.data.model.cytero.CyteRoShopCyteRo;
import com.torlanix.data.model.cytero.CyteRoShopCyteRoList;

import java.util.HashMap;
import java.util.List;

public final class CyteRoPreferences {

    public SharedPreferences preferences;

    private static final String PREFERENCE_CYTERO_IS_FIRST_DOWNLOAD_PICKED = "com.cytero.is.firstdownload.picked";

    private static final String PREFERENCE_ECOUPONSHARE_PROMOTION = "com.ecouponshare.promotion";

    public CyteRoPreferences(Context context) {
        preferences = DefaultPreferences.get(context);
    }

    /**
     * Flattens every shop's coupon details into one map keyed by the id's string form, with the id
     * itself as value. For example, a detail with Id 42 becomes "42" → 42, and duplicate ids
     * collapse into one entry. Null details are skipped, but ShopCyteRoList and each CyteRoList
     * are iterated unchecked.
     */
    public static HashMap toIdMap(CyteRoShopCyteRoList cyteRoShopCyteRoList) {
        HashMap pickedIdMap = new HashMap<>();

        final List<CyteRoShopCyteRo> shopCyteRoList = cyteRoShopCyteRoList.ShopCyteRoList;

        for (CyteRoShopCyteRo cyteRoShopCyteRo : shopCyteRoList) {
            final List<CyteRoDetail> cyteRoList = cyteRoShopCyteRo.CyteRoList;

            for (CyteRoDetail cyteRoDetail : cyteRoList) {
                if (cyteRoDetail != null) {
                    pickedIdMap.put(String.valueOf(cyteRoDetail.Id), cyteRoDetail.Id);
                }
            }
        }

        return pickedIdMap;
    }

    public void markFirstDownloadPicked() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(PREFERENCE_CYTERO_IS_FIRST_DOWNLOAD_PICKED, true);
        // commit writes synchronously before returning, unlike apply.
        editor.commit();
    }

    public CyteRoShopCyteRoList getSavedPromotions() {
        // Returns null when the key was never saved, instead of parsing the default value.
        if (preferences.contains(PREFERENCE_ECOUPONSHARE_PROMOTION)) {
            String savedMessage = preferences.getString(PREFERENCE_ECOUPONSHARE_PROMOTION, "");
            return GsonProvider.gson.fromJson(savedMessage, CyteRoShopCyteRoList.class);
        } else {
            return null;
        }
    }

    /**
     * Leaves preferences null, so every instance method that reads it needs the Context
     * constructor instead.
     */
    public CyteRoPreferences() {
    }


    /** First-download coupons are listed until the first download is picked (legacy coupon list). */
    public boolean isShowFirstDownloadData() {
        // An absent flag defaults to false, so the first-download data is shown until
        // markFirstDownloadPicked runs.
        return !preferences.getBoolean(PREFERENCE_CYTERO_IS_FIRST_DOWNLOAD_PICKED, false);
    }

    /** The preferences under the name app.callbacks.CyteRoDialogObserver reads (store.prefs). */
    public SharedPreferences getPrefs() {
        return preferences;
    }

    /** The saved promotion list under the name CyteRoDialogObserver reads; null when none was saved. */
    public CyteRoShopCyteRoList getShopCyteRoList() {
        return getSavedPromotions();
    }
}
