package referee

/** The member's referee (an employee) for the member zone: name, code, QR code. */
class RefereeProfileResult(
    val refereeName: String = "",
    val refereeEmployeeCode: String = "",
    val qrcodeUrl: String = "",
    val hasReferee: Boolean = false,
)
