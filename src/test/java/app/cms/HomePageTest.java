package app.cms;

import static org.junit.Assert.assertEquals;

import app.cms.helper.AspectRatioCalculator;
import com.torlanix.data.model.cms.attribute.productA.CardEdgeScale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rules the home page's product A cards are sized by (the page itself is not in the build yet). */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    @Test
    public void cardRatioIsHeightOverWidthOfTheCmsRatioText() {
        assertEquals(0.75, AspectRatioCalculator.calculateRatio(new CardEdgeScale("4:3")), 1e-9);
        assertEquals(1.0, AspectRatioCalculator.calculateRatio(new CardEdgeScale("1:1")), 1e-9);
    }

    @Test
    public void malformedOrMissingRatioFallsBackToSquare() {
        assertEquals(1.0, AspectRatioCalculator.calculateRatio(null), 1e-9);
        assertEquals(1.0, AspectRatioCalculator.calculateRatio(new CardEdgeScale(null)), 1e-9);
        assertEquals(1.0, AspectRatioCalculator.calculateRatio(new CardEdgeScale("0:3")), 1e-9);
        assertEquals(1.0, AspectRatioCalculator.calculateRatio(new CardEdgeScale("1:2:3")), 1e-9);
        assertEquals(1.0, AspectRatioCalculator.calculateRatio(new CardEdgeScale("wide")), 1e-9);
    }
}
