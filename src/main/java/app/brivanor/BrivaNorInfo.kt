package app.brivanor

import com.torlanix.data.model.brivanor.LineJoiningRewardInfoData

/** The member zone's LINE binding info (ShowLineBindingDialogLambda): the joining reward. */
class BrivaNorInfo(val lineJoiningRewardInfo: LineJoiningRewardInfoData?)
