package com.torlanix.views

/** The register page's opt-ins as LoginClickListener reads them (OptionsCheckGroup.optionsStatus). */
class OptionsStatus(
    val isRequiredNotShowAgain: Boolean,
    val isRequiredChecked: Boolean,
    val isOptionalChecked: Boolean,
    val isOptionalBlocked: Boolean,
)
