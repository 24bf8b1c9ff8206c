package productcard

import com.torlanix.graphql.api.telreMex.Android_getTelreMexByIdQuery

/** A category's page as the server sent it: its sale pages and the order it was read in. */
class CategoryInfo(val cardStates: List<Android_getTelreMexByIdQuery.SalePage>, val pagingToken: String?)
