package quanelor

/** The forgotten cards could not be fetched: the card manager goes back to its list (PopBackStackLambda). */
class FetchCardsFailed
