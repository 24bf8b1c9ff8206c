package app.model

/** The member zone's employee-referral row when the referee profile can't be read. */
class EmployeeReferralInfoItem(val type: Int)
