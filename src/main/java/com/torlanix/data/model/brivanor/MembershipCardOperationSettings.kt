/*
 * Maps the shop's card-operation settings through Gson: Data lists OperationSettings, each naming
 * its operation type, its input-check rule, a hint and CustomColumn extras.
 */
package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName

/** The shop's membership card operations: which are on, their check rule, hint and extra columns. */
class MembershipCardOperationSettings(
    @SerializedName("ReturnCode") val returnCode: String? = null,
    @SerializedName("Message") val message: String? = null,
    @SerializedName("Data") val data: List<OperationSetting>? = null,
) {
    /**
     * enablePointsTransferPopup is nullable, so a missing key stays null, not false.
     */
    class OperationSetting(
        @SerializedName("OperationType") val operationType: MembershipCardOperationType? = null,
        @SerializedName("RuleType") val ruleType: MembershipCardOperationValidateRule? = null,
        @SerializedName("RuleTypeValue") val ruleTypeValue: String? = null,
        @SerializedName("OperationHint") val operationHint: String? = null,
        @SerializedName("EnablePointsTransferPopup") val enablePointsTransferPopup: Boolean? = null,
        @SerializedName("CustomColumns") val customColumns: List<CustomColumn>? = null,
    )

    /**
     * Every parameter has a default, so Kotlin emits a no-arg constructor and Gson leaves missing
     * keys as empty strings and priority 0.
     */
    class CustomColumn(
        @SerializedName("ColumnName") val columnName: String = "",
        @SerializedName("Value") val value: String = "",
        @SerializedName("Priority") val priority: Int = 0,
    )
}
