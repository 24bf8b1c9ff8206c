package modules

/** The shop modules the device info lists. */
enum class ModuleType {
    CyteRo,
    Article,
    Album,
    Video,
    FacebookPage,
    LocationWizard,
    LocationMember,
    Referee,
    MemberModule,
    OfficialShopUrl,
}
