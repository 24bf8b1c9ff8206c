package app.model

/** The member zone's employee-referral row when the referee profile can't be read (issue #16 gap). */
class EmployeeReferralInfoItem(val type: Int)
