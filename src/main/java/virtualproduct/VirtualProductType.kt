package virtualproduct

/** Which virtual product list the virtual product page shows (issue #16 gap). */
enum class VirtualProductType {
    EVoucherList,
    NFTList,
    EVoucherDescription,
    NFTDescription,
}
