package quanelor

/** A forgotten card row (code, title, image, whether it is chosen for binding). */
typealias ForgottenCardItem = ForgottenMemberCardItemWrapper
