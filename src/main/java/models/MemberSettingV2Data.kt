package models

import items.MemberZoneDataItem

/** The member zone's settings row (issue #16 gap). */
class MemberSettingV2Data : MemberZoneDataItem
