package com.torlanix.data.model.px

/** The outcome of switching the member's retail store (location). */
enum class AvailableLocationReturnCode {
    Success,
    SuccessWithStoreChanged,
    NoDeliveryStore,
    Failed,
    Unknown,
}
