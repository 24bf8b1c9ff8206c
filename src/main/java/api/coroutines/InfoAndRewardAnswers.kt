package api.coroutines

import com.torlanix.data.model.infomodule.albumlist.AlbumModuleDataList
import com.torlanix.data.model.reward.RewardPointDetailDatum
import com.torlanix.data.model.reward.RewardPointGiftList

// The answer types the api.coroutines wrappers name, on the built models.

/** One page of albums (AlbumListLambda). */
typealias AlbumList = ReturnCodeResponse<List<AlbumModuleDataList>>

/** A reward point activity with its gifts (RewardPointDetailLambda). */
typealias RewardPoint = ReturnCodeResponse<RewardPointDetailDatum>

/** The gifts of a reward point activity (RewardPointListLambda). */
typealias RewardPointList = ReturnCodeResponse<List<RewardPointGiftList>>

/** The member's card and level in one answer (getComplexMemberInfo); no file reads a field of it. */
class ComplexMemberInfo
