/*
 * Orders free gifts by ascending total price, using the price type's natural order. Both arguments
 * must be FreeGift instances with non-null prices.
 */
package app.promotion.detail;

import com.torlanix.data.model.promotion.FreeGift;

import java.util.Comparator;

public final class FreeGiftPriceComparator implements Comparator {

    @Override
    public final int compare(Object o1, Object o2) {
        FreeGift gift1 = (FreeGift) o1;
        FreeGift gift2 = (FreeGift) o2;
        return gift1.TotalPrice.compareTo(gift2.TotalPrice);
    }
}
