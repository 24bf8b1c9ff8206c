package com.torlanix.data.model.login

/** A password length range: at least [minNumber] and at most [maxNumber] characters. */
data class RegexNumbers(val minNumber: Int, val maxNumber: Int)
