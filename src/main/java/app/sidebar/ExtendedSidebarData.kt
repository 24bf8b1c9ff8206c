/*
 * Extends SidebarData without adding any members of its own.
 */
package app.sidebar

interface ExtendedSidebarData : SidebarData {
}
