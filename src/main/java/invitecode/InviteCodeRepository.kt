/*
 * Declares an empty repository class that the view model creates.
 */
package invitecode

class InviteCodeRepository
