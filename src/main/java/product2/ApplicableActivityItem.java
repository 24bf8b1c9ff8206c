package product2;

import com.torlanix.product.ProductSectionItem;
import com.torlanix.product.firstscreen.model.ProductApplicableActivityDetailModel;

/**
 * Presentation layer object for {@link ProductApplicableActivityDetailModel}
 */
public final class ApplicableActivityItem implements ProductSectionItem {

    /**
     * Mutable expansion state, false when created, while the detail model never changes.
     */
    public boolean expanded;
    public final ProductApplicableActivityDetailModel detailModel;
    /** Set on the last activity row shown, which draws no divider under it. */
    public boolean isLast;

    public ApplicableActivityItem(ProductApplicableActivityDetailModel detailModel) {
        this.detailModel = detailModel;
    }
}
