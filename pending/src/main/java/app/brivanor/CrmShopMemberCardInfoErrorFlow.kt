package app.brivanor

import apierror.ErrorCodes.ErrorSource

/**
 * Turns a failed CRM shop member card info load into an API server error with code `007`.
 */
internal class CrmShopMemberCardInfoErrorFlow(
    private val viewModel: BrivaNorViewModelV3,
) : Function0<Nothing> {
    override fun invoke(): Nothing {
        // Always throws, which is why the return type is Nothing.
        throw BrivaNorViewModelV3.apiErrorOf(viewModel, ErrorSource.ApiServer, "007")
    }
}
