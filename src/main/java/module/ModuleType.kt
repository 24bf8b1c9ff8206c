package module

/** The shop modules that add entries to the side menu. */
enum class ModuleType {
    LocationWizard,
    Article,
    Album,
    Video,
    FacebookPage,
}
