package com.torlanix.data.model.referee

import api.coroutines.ReturnCodeResponse

/** The answer of GetIsHasReferee: whether the member already has a referee. */
typealias IsHasRefereeInfo = ReturnCodeResponse<Boolean>
