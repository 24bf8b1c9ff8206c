package com.torlanix.product.secondscreen

import androidx.lifecycle.LiveData

/**
 * What [JaldaBexFragment] asks of the activity that hosts it (optional): whether the page's
 * bottom button shows, so the second screen's list keeps clear of it.
 */
interface SecondScreenHost {
    val bottomButtonVisible: LiveData<Boolean>
}
