/*
 * Checks where SalePageItemList inserts recommendation wrapper rows among products. The
 * EmbeddedRule's two numbers give the row of the first slot and the number of rows between slots,
 * counted in layout rows, so in the grid two products make one row. All positions are indices in
 * the combined list, with wrappers included.
 */
package app.category.ui;

import static org.junit.Assert.assertEquals;

import app.recommend.model.RecommendationResult;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import telremex.TelreMexRecommendProductAWrapper;

/** Where a sale-page list puts recommendation slot A: at its first row, then every interval rows. */
public class SalePageItemListTest {

    /**
     * Product ids run from `from` to `from + count - 1`, so consecutive pages get distinct ids.
     */
    private static ArrayList<ProductItem> products(int from, int count) {
        ArrayList<ProductItem> out = new ArrayList<>();
        for (int i = from; i < from + count; i++) {
            out.add(new ProductItem(new app.cart.viewmodel.ProductItem(i, "p" + i, Collections.emptyList(), "", BigDecimal.ONE)));
        }
        return out;
    }

    /**
     * Indices of wrapper rows within the combined item list.
     */
    private static List<Integer> wrappers(SalePageItemList list) {
        List<Integer> at = new ArrayList<>();
        for (int i = 0; i < list.getItems().size(); i++) if (list.getItems().get(i) instanceof WrapperItem) at.add(i);
        return at;
    }

    @Test
    public void slotGoesInAtItsFirstRowThenEveryInterval() {
        SalePageItemList list = new SalePageItemList(new ArrayList<>());
        // In the list layout each product is one row. With rule (2, 3): products at 0–1, slot at
        // 2, three products at 3–5, slot at 6, products at 7–9, slot at 10, and the last two
        // products at 11–12.
        list.setLayoutType(SalePageLayout.Type.LIST);
        list.setHeaderData(new TelreMexRecommendProductAWrapper(false, new RecommendationResult(), new TelreMexRecommendProductAWrapper.EmbeddedRule(2, 3)));
        list.addProducts(products(0, 10));
        assertEquals(List.of(2, 6, 10), wrappers(list));
        // The next page counts on from the last slot: three more rows, then the slot.
        list.addProducts(products(10, 3));
        // The first new product fills 13, after the two already at 11–12, making three rows since
        // the slot at 10; so the next slot lands at 14.
        assertEquals(List.of(2, 6, 10, 14), wrappers(list));
    }

    @Test
    public void gridCountsTwoProductsARowAndAShortListTakesTheSlotAtItsEndWhileLoading() {
        SalePageItemList grid = new SalePageItemList(new ArrayList<>());
        // No layout type is set, and the test treats this default as the grid. Row 1 comes after
        // the first two products at 0–1, so the slot sits at 2; with interval -1 no further slot
        // follows among the five products.
        grid.setHeaderData(new TelreMexRecommendProductAWrapper(false, new RecommendationResult(), new TelreMexRecommendProductAWrapper.EmbeddedRule(1, -1)));
        grid.addProducts(products(0, 5));
        assertEquals(List.of(2), wrappers(grid));

        SalePageItemList shortList = new SalePageItemList(new ArrayList<>());
        TelreMexRecommendProductAWrapper slot = new TelreMexRecommendProductAWrapper(false, new RecommendationResult(), new TelreMexRecommendProductAWrapper.EmbeddedRule(2, -1));
        shortList.setHeaderData(slot);
        // One product is short of the first slot row, 2, so addProducts places no slot here, and
        // addHeaderIfNeeded handles the end-of-list case.
        shortList.addProducts(products(0, 1));
        shortList.addHeaderIfNeeded();
        assertEquals("no products and not loading: no slot", List.of(), wrappers(shortList));
        // The flag is set on the same wrapper object passed to setHeaderData, so the list sees it
        // without being handed the data again.
        slot.setLoading(true);
        shortList.addHeaderIfNeeded();
        assertEquals(List.of(1), wrappers(shortList));
    }
}
