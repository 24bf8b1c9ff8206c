package textmodel

/** A section title row ([title]). */
class SimpleHeaderModel(val title: String)

/** A bullet-point text row ([text]). */
class DottedTextModel(val text: String)
