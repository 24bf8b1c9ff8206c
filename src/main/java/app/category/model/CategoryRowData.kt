package app.category.model

/** Row data markers of the category view holders. */
class CopyRightData

class EmptyData

class RecommendAData

/** Recommendation slot A's state: [isLoading] while its products are read. */
class RecommendAUiState(val isLoading: Boolean)
