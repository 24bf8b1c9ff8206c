package runtime

/** What a callback that gives nothing back returns (MemberLevelViewUpdater). */
object NoResult
