/*
 * Copies the target fields of a layout entry's target info (action, id, position, property, type)
 * unchanged into nullable strings.
 */
package data.layout

import com.torlanix.data.model.layout.LayoutTemplateData

class TargetInfoData(bffLayoutTargetInfo: LayoutTemplateData.TargetInfo) {
    val targetAct: String? = bffLayoutTargetInfo.targetAct
    val targetId: String? = bffLayoutTargetInfo.targetId
    val targetPosition: String? = bffLayoutTargetInfo.targetPosition
    val targetProperty: String? = bffLayoutTargetInfo.targetProperty
    val targetType: String? = bffLayoutTargetInfo.targetType
}
