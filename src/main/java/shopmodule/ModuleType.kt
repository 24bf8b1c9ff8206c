package shopmodule

/** A feature module a shop can switch on. */
enum class ModuleType {
    Referee,

    /** The shop-account (third-party) member login. */
    LocationMember,

    /** The shop's own VIP member module (the member zone). */
    MemberModule,
}
