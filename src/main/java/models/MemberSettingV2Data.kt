package models

import items.MemberZoneDataItem

/** The member zone's settings row. */
class MemberSettingV2Data : MemberZoneDataItem
