package memberdata

/** The member zone's member as its card shows it (issue #16 gap): the employee the member is. */
class VipMemberItem(val employee: Employee) : items.MemberZoneDataItem {
    class Employee(val employeeName: String?, val employeeCode: String?, val employeeReferralCode: String?)
}
