package virtualproduct

/** Which virtual product list the virtual product page shows. */
enum class VirtualProductType {
    EVoucherList,
    NFTList,
    EVoucherDescription,
    NFTDescription,
}
