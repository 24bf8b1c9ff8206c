package shopmodule

/** A feature module a shop can switch on. */
enum class ModuleType {
    Referee,
    LocationMember,
}
