package section

/** The header of a list's only section (shows nothing). */
class DefaultSectionHeader
