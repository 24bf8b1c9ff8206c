/*
 * Read-only contract for one recommended info item, covering its identity, text fields, publish
 * date, type and media URLs.
 */
package app.infomodule

interface InfoModuleRecommend {
    val id: Int
    val title: String
    val subtitle: String
    val publishDate: String
    val type: String
    val videoUrl: String
    val imageUrl: String
}
