package recommend

/**
 * One entry of a pick list handed to a click callback (e.g. a shipping area in its selector).
 */
class RecommendWrapper
