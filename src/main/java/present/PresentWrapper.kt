package present

/** What a queued after-login pop-up carries to its show action. */
interface PresentWrapper
