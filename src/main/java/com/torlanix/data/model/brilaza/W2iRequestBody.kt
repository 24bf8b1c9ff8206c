package com.torlanix.data.model.brilaza

import com.google.gson.annotations.SerializedName

/** Word-to-item recommendation: products for the search keywords or tags [words]. */
class W2iRequestBody(
    @SerializedName("Words") val words: List<String>,
) : BrilazaRequestBody()
