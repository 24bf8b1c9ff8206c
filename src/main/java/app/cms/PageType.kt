/*
 * Page kinds; RecommendProductRepo maps each one to a tracking label.
 */
package app.cms

enum class PageType {
    MainPage, HiddenPage, CustomPage
}
